/*
 * Shows the detail of one pending purchase request, identified by a long id passed in the
 * launching Intent, and lets the approver reject it, pass it, or change one line item's quantity
 * and supplier. The id is read in init, the list is set up in initView, and initData shows the
 * loading panel and asks the presenter for the record. The presenter answers through the view
 * callbacks, which fill the header, list and total and switch between the loading, content and
 * error panels. Editing an item starts in onProductNumClick, which fixes currentIndex and the
 * allowed range, then passes between a quantity dialog and a supplier sheet until a quantity is
 * confirmed and submitted. A successful reject or pass posts a refresh event and closes the
 * screen.
 */
package com.torravio.ui.activity.purchase.approve;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.Spanned;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.torravio.R;
import com.torravio.adapter.part.OrderTwiceAdapter;
import com.torravio.commom.CompanyType;
import com.torravio.commom.LoadingType;
import com.torravio.model.bean.RecordProductBean;
import com.torravio.model.cache.UserCache;
import com.torravio.model.response.RecordDetailResponse;
import com.torravio.ui.presenter.ApproveWaitDetailAtPresenter;
import com.torravio.ui.view.ApproveWaitDetailAtView;
import com.torravio.widget.RejectReasonDialog;
import com.torravio.widget.SpannableMoney;
import com.torravio.widget.SupplierListBottomDelegate;
import com.torravio.widget.SupplierNumDialog;
import com.zxl.baselib.ui.base.BaseActivity;
import com.zxl.baselib.util.formatter.BigDecimalUtils;
import com.zxl.baselib.util.ui.ResHelper;
import com.zxl.baselib.util.ui.UIUtils;
import com.zxl.baselib.widget.NiceNestedScrollView;
import com.zxl.baselib.widget.YCLoadingView;

import java.util.ArrayList;
import java.util.List;

/**
 * ================================================
 * <p>
 * 采购申请未审批部门详情
 * <p>
 * ================================================
 */


public class WaitApprovePassDetailActivity extends BaseActivity<ApproveWaitDetailAtView, ApproveWaitDetailAtPresenter> implements ApproveWaitDetailAtView,
        OrderTwiceAdapter.RecordProductListener {
    /**
     * Intent extra key written by show() and read back by init().
     */
    private static final String ID = "id";

    /**
     * Starts this screen for the given record id, carried as a long extra.
     */
    public static void show(Activity activity, long id) {
        Intent intent = new Intent(activity, WaitApprovePassDetailActivity.class);
        intent.putExtra(ID, id);
        activity.startActivity(intent);
    }

    @BindView(R.id.ivToolbarNavigation)
    ImageView ivToolbarNavigation;
    @BindView(R.id.vToolbarDivision)
    View vToolbarDivision;
    @BindView(R.id.tvToolbarTitle)
    TextView tvToolbarTitle;
    @BindView(R.id.tvTotalNumMoney)
    TextView tvTotalNumMoney;
    @BindView(R.id.tvTag)
    TextView tvTag;
    @BindView(R.id.tvBuyerNameTitle)
    TextView tvBuyerNameTitle;
    @BindView(R.id.tvBuyerName)
    TextView tvBuyerName;
    @BindView(R.id.tvTimeTitle)
    TextView tvTimeTitle;
    @BindView(R.id.tvTime)
    TextView tvTime;
    @BindView(R.id.rvOrderDetail)
    RecyclerView rvOrderDetail;
    @BindView(R.id.tvReject)
    TextView tvReject;
    @BindView(R.id.scrollView)
    NiceNestedScrollView scrollView;
    @BindView(R.id.tvPassEmail)
    TextView tvPassEmail;
    @BindView(R.id.bottom)
    RelativeLayout bottom;
    @BindView(R.id.btnNextRefresh)
    TextView btnNextRefresh;
    @BindView(R.id.llErrorNetwork)
    LinearLayout llErrorNetwork;
    @BindView(R.id.ycLoading)
    YCLoadingView ycLoading;
    @BindView(R.id.rlEmailDetail)
    RelativeLayout rlEmailDetail;

    /**
     * Kept in a field so rejectRecordSuccess can dismiss the dialog after the server accepts the
     * rejection.
     */
    private RejectReasonDialog mReasonDialog;
    private OrderTwiceAdapter mOrderTwiceAdapter;
    /**
     * The list is owned by the activity and handed to the adapter, so appending to it and calling
     * notify refreshes the rows; currentIndex indexes into it.
     */
    private List<RecordProductBean> mRecordProductBeans = new ArrayList<>();
    //存放这一单的总商品个数
    private int totalProduct;
    /**
     * Kept so editRecordSuccess can dismiss the quantity dialog once the edit is saved.
     */
    private SupplierNumDialog mSupplierNumDialog;
    /**
     * Created once, on first use in showSupplierBottom, and reused; only its data and preselected
     * supplier change per call.
     */
    private SupplierListBottomDelegate.Builder mSupplierBuilder;

    //传入的记录id
    private long mID;
    /**
     * Quantity text shown in the quantity dialog; seeded from the item on each click and updated
     * with the typed value before the supplier sheet opens, so it survives the round trip.
     */
    private String currentNum;
    /**
     * Position of the item being edited; set in onProductNumClick and read by recallBackData,
     * showSupplierBottom and editRecordSuccess.
     */
    private int currentIndex;
    //当前选中的供应商
    private String selectSupplierId;
    /**
     * Written by the supplier sheet together with selectSupplierId; both reach the item only after
     * the server accepts the edit.
     */
    private String selectSupplierName;

    //采购的三方平台：领用或者直接发送 按钮的显示
    private boolean mIsAllThreePart = true;

    /**
     * Upper and lower bounds for the quantity, computed per item in onProductNumClick and both
     * clamped to at least 0.
     */
    private int mInnerRecommend;
    private int mInnerSmall;

    /**
     * Quantity last confirmed in the dialog, held until editRecordSuccess writes it into the item.
     */
    private int selectNum;

    //显示的提示文案
    private String tips;

    /**
     * Without the extra the screen finishes; getLongExtra falls back to -1 if the stored value is
     * not a long.
     */
    @Override
    protected void init() {
        if (getIntent() != null && getIntent().hasExtra(ID)) {
            mID = getIntent().getLongExtra(ID, -1);
        } else {
            finish();
        }
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_wait_approve_detail;
    }

    @Override
    protected ApproveWaitDetailAtPresenter createPresenter() {
        return new ApproveWaitDetailAtPresenter(this);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        tvToolbarTitle.setText("审批详情");
        // The adapter is in place before any data arrives, so queryDetailSuccess only has to
        // append and notify.
        initAdapter();
        setLookEmail();
    }

    /**
     * 仅公司类型为 12 时显示邮箱详情入口
     */
    private void setLookEmail() {
        if (UserCache.getCompanyType() == 12) {
            rlEmailDetail.setVisibility(View.VISIBLE);
        } else {
            rlEmailDetail.setVisibility(View.GONE);
        }
    }

    private void initAdapter() {
        LinearLayoutManager manager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        manager.setSmoothScrollbarEnabled(true);
        manager.setAutoMeasureEnabled(true);
        rvOrderDetail.setHasFixedSize(true);
        // With nested scrolling off, the list moves with the enclosing NiceNestedScrollView
        // instead of scrolling on its own.
        rvOrderDetail.setNestedScrollingEnabled(false);
        rvOrderDetail.setLayoutManager(manager);
        mOrderTwiceAdapter = new OrderTwiceAdapter(this, mRecordProductBeans, this);
        mOrderTwiceAdapter.justSetType();
        rvOrderDetail.setAdapter(mOrderTwiceAdapter);
    }

    @Override
    protected void initData() {
        // Also used as the retry action of btnNextRefresh, which re-enters the loading state and
        // repeats the query.
        setLoadingState(LoadingType.LOADING);
        mPresenter.queryRecordDetail(mID);
    }

    /**
     * Leaves exactly one of three panels visible: the loading view, the content (scroll view plus
     * bottom bar), or the network error panel. Each view is touched only when it is not already in
     * the target state, and the bottom bar always follows the scroll view.
     */
    private void setLoadingState(LoadingType loadingType) {
        switch (loadingType) {
            case LOADING:
                if (ycLoading.getVisibility() == View.GONE) {
                    ycLoading.setVisibility(View.VISIBLE);
                }
                if (scrollView.getVisibility() == View.VISIBLE) {
                    scrollView.setVisibility(View.GONE);
                    bottom.setVisibility(View.GONE);
                }

                if (llErrorNetwork.getVisibility() == View.VISIBLE) {
                    llErrorNetwork.setVisibility(View.GONE);
                }
                break;
            case SUCCESS:
                if (ycLoading.getVisibility() == View.VISIBLE) {
                    ycLoading.setVisibility(View.GONE);
                }
                if (scrollView.getVisibility() == View.GONE) {
                    scrollView.setVisibility(View.VISIBLE);
                    bottom.setVisibility(View.VISIBLE);
                }
                if (llErrorNetwork.getVisibility() == View.VISIBLE) {
                    llErrorNetwork.setVisibility(View.GONE);
                }
                break;
            case ERROR:
                if (ycLoading.getVisibility() == View.VISIBLE) {
                    ycLoading.setVisibility(View.GONE);
                }
                if (scrollView.getVisibility() == View.VISIBLE) {
                    scrollView.setVisibility(View.GONE);
                    bottom.setVisibility(View.GONE);
                }
                if (llErrorNetwork.getVisibility() == View.GONE) {
                    llErrorNetwork.setVisibility(View.VISIBLE);
                }
                break;
                default:
                    break;
        }
    }

    @Override
    protected void initListener() {
        ivToolbarNavigation.setOnClickListener(v -> finish());
        tvReject.setOnClickListener(v -> showRejectDialog());
        // Sends only the record id; which toast follows depends on mIsAllThreePart.
        tvPassEmail.setOnClickListener(v -> mPresenter.passRecord(mID));
        btnNextRefresh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initData();
            }
        });
        rlEmailDetail.setOnClickListener(v -> EmailDetailActivity.show(this, mID));
    }


    /**
     * Builds a new dialog on each call from currentNum, the range, the supplier name and the tips.
     * Confirming goes to recallBackData. Jumping to the supplier list stores the typed text first,
     * and the sheet's dismiss listener calls this method again, so the dialog reopens showing the
     * newly chosen supplier.
     */
    private void showSupplierNum() {
        mSupplierNumDialog = new SupplierNumDialog.Builder(this)
                .setBuyNum(currentNum)
                .setBuyRange(mInnerSmall, mInnerRecommend)
                .setSupplierName(selectSupplierName)
                .setTipsString(tips)
                .setEnsureListener(this::recallBackData)
                .setJumpSupplierListener(numStr -> {
                    currentNum = numStr;
                    showSupplierBottom();
                })
                .build();
        mSupplierNumDialog.show();
    }

    /**
     * The quantity is kept in selectNum, and the item id, supplier id and quantity are submitted;
     * the local item changes only in editRecordSuccess.
     */
    private void recallBackData(int innerNum) {
        selectNum = innerNum;
        //保存
        mPresenter.submitRecord(mRecordProductBeans.get(currentIndex).getId(), selectSupplierId, innerNum);
    }

    /**
     * 显示供应商界面
     */
    private void showSupplierBottom() {
        if (mSupplierBuilder == null) {
            // Dismissing the sheet reopens the quantity dialog, so picking a supplier always
            // returns the user to it.
            mSupplierBuilder = new SupplierListBottomDelegate.Builder(this).setDismissListener(this::showSupplierNum)
                    .setEnsureListener((supplierID, supplierName) -> {
                        selectSupplierId = supplierID;
                        selectSupplierName = supplierName;
                    })
                    .create();
        }
        // Each time the sheet opens it loads the current item's suppliers and preselects the
        // chosen one.
        mSupplierBuilder.setData(mRecordProductBeans.get(currentIndex).getSuppliers()).setSelectSupplier(selectSupplierId).show();
    }


    private void showRejectDialog() {
        mReasonDialog = new RejectReasonDialog.Builder(this)
                .setRejectListener(new RejectReasonDialog.RejectReasonListener() {
                    @Override
                    public void onReject(String reason) {
                        // The reason typed in the dialog is sent with the record id.
                        mPresenter.rejectRecord(mID, reason);
                    }
                })
                .create();
        mReasonDialog.show();
    }


    @Override
    public void queryDetailSuccess(RecordDetailResponse response) {
        setLoadingState(LoadingType.SUCCESS);

        tvTag.setText(response.getExamineStatusName());
        tvTag.setBackground(ResHelper.getDrawable(R.drawable.tag_order_submit));
        tvBuyerName.setText(getString(R.string.order_detail_name_dept, response.getBuyer(), response.getDepartment()));
        tvTime.setText(response.getCreateTime());
        // Rows are appended to the existing list and the adapter is told the whole set changed.
        mRecordProductBeans.addAll(response.getRecords());
        mOrderTwiceAdapter.notifyDataSetChanged();
        // Must be set before setTotalMoney, which prints this row count in the summary.
        totalProduct = mRecordProductBeans.size();
        setTotalMoney(response.getTotalMoney());
        setBottomState();
    }


    /**
     * The money is formatted to two decimals and the styled span runs from len + 1 characters
     * before the end, covering the amount and the one character before it. For example, "12.50"
     * has len 5, so in a 20-character summary the span covers 14 to 20. The span lands on the
     * amount only when the formatted resource string ends with it.
     */
    private void setTotalMoney(double money) {
        String totalMoney = BigDecimalUtils.keep2Decimal(money);
        //金额长度
        int len = totalMoney.length();
        SpannableString spannableString = new SpannableString(ResHelper.getString(R.string.down_order_sum, String.valueOf(totalProduct), totalMoney));
        int totalLength = spannableString.length();
        spannableString.setSpan(new SpannableMoney(this), totalLength - len - 1, totalLength, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvTotalNumMoney.setText(spannableString);
    }


    /**
     * The button text is replaced only when every item is third-party; otherwise it keeps its
     * layout text.
     */
    private void setBottomState() {
        checkIsAllThreePart();
        if (mIsAllThreePart) {
            tvPassEmail.setText("通过");
        }
    }

    /**
     * The flag becomes false at the first item whose flag equals CompanyType.NOT_THIRD_PART.value;
     * for example, flags [third, not-third] stop at i = 1. An empty list sets it to true.
     */
    private void checkIsAllThreePart() {
        if (mRecordProductBeans.size() != 0) {
            for (int i = 0; i < mRecordProductBeans.size(); i++) {
                int thirdFlag = mRecordProductBeans.get(i).getIsThirdFlag();
                if (thirdFlag == CompanyType.NOT_THIRD_PART.value) {
                    mIsAllThreePart = false;
                    break;
                }
            }
        } else {
            mIsAllThreePart = true;
        }
    }

    @Override
    public void queryDetailFailure(String err) {

        setLoadingState(LoadingType.ERROR);
        UIUtils.showToast(err);
    }

    /**
     * Writes the confirmed quantity and supplier into the item at currentIndex, refreshes only
     * that row, closes the quantity dialog and shows the new total sent back by the server.
     */
    @Override
    public void editRecordSuccess(double totalMoney) {
        //编辑完成之后 总的钱要改变
        RecordProductBean bean = mRecordProductBeans.get(currentIndex);
        bean.setPurchaseNum(selectNum);
        bean.setSupplierId(selectSupplierId);
        bean.setSupplierName(selectSupplierName);
        // The payload lets the adapter rebind only the quantity and supplier parts of the row.
        mOrderTwiceAdapter.notifyItemChanged(currentIndex, OrderTwiceAdapter.JUST_REFRESH_NUM_SUPPLIER);
        mSupplierNumDialog.dismiss();
        UIUtils.showToast("修改成功");
        setTotalMoney(totalMoney);
    }

    @Override
    public void editRecordFailure(String err) {
        UIUtils.showToast(err);
    }

    @Override
    public void rejectRecordFailure(String err) {
        UIUtils.showToast(err);
    }

    @Override
    public void rejectRecordSuccess() {
        UIUtils.showToast("驳回成功");
        mReasonDialog.dismiss();
        // The REFRESH_APPROVE_DATA event goes out through mRxManager before the screen closes, so
        // listening screens can reload.
        mRxManager.post("REFRESH_APPROVE_DATA", true);
        finish();
    }

    @Override
    public void passRecordFailure(String err) {
        UIUtils.showToast(err);
    }

    @Override
    public void passRecordSuccess() {
        // The flag was computed in setBottomState when the detail loaded.
        if (mIsAllThreePart) {
            UIUtils.showToast("审批通过");
        } else {
            UIUtils.showToast("已发送");
        }
        // Same refresh event as after a rejection, then the screen closes.
        mRxManager.post("REFRESH_APPROVE_DATA", true);
        finish();
    }

    /**
     * Fixes the item being edited and derives the allowed range from its alarm limits minus stock.
     * For example, alarmMax 50, alarmMin 10 and inventory 30 give an upper bound of 20 and a lower
     * bound of -20, clamped to 0. With inventory 60 the upper bound clamps to 0, and a fixed tip
     * replaces the range text.
     */
    @Override
    public void onProductNumClick(int position) {
        currentIndex = position;
        RecordProductBean bean = mRecordProductBeans.get(currentIndex);
        // The supplier id is stored as a string so the sheet can preselect it.
        selectSupplierId = String.valueOf(bean.getSupplierId());
        selectSupplierName = bean.getSupplierName();
        //区间最大值
        mInnerRecommend = Math.max(0, bean.getAlarmMax() - bean.getInventoryNumber());
        mInnerSmall = bean.getAlarmMin() - bean.getInventoryNumber();
        //区间最小值不小于 0
        if (mInnerSmall < 0) {
            mInnerSmall = 0;
        }

        if (mInnerRecommend == 0) {
            tips = "库存无法存放";
        } else {
            //提示文案
            tips = getString(R.string.apply_tips, mInnerSmall, mInnerRecommend);
        }
        // The dialog starts from the item's current purchase quantity.
        currentNum = String.valueOf(bean.getPurchaseNum());
        showSupplierNum();
    }

    @Override
    public void onLookDetail() {
        // Opens the same email detail screen as the rlEmailDetail row.
        EmailDetailActivity.show(this, mID);
    }
}
