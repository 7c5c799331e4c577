/*
 * Shows a rejected purchase-request record and lets the user change the quantity and supplier of
 * its products row by row, then resubmit the record for approval or delete it. The launcher puts
 * the record id in the intent, init reads it, initData asks the presenter for the details, and
 * queryDetailSuccess fills the two lists behind the product and approval-log adapters. Tapping a
 * row's quantity runs onProductNumClick, which sets shared fields (currentIndex, selected
 * supplier, currentNum, bounds, tips). The quantity dialog, the supplier bottom sheet and
 * editRecordSuccess all read these fields. Submit and delete both post a refresh event for the
 * record list and close the screen on success.
 */
package com.torravio.ui.activity.purchase.record;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.luck.picture.lib.decoration.RecycleViewDivider;
import com.luck.picture.lib.tools.ScreenUtils;
import com.torravio.R;
import com.torravio.adapter.GRecordCommentAdapter;
import com.torravio.adapter.part.ProductEditNumAdapter;
import com.torravio.commom.LoadingType;
import com.torravio.model.bean.RecordCommentBean;
import com.torravio.model.bean.RecordProductBean;
import com.torravio.model.response.RecordDetailResponse;
import com.torravio.ui.presenter.RecordRejectAtPresenter;
import com.torravio.ui.view.RecordRejectAtView;
import com.torravio.widget.SupplierListBottomDelegate;
import com.torravio.widget.SupplierNumDialog;
import com.zxl.baselib.ui.base.BaseActivity;
import com.zxl.baselib.util.ui.ResHelper;
import com.zxl.baselib.util.ui.UIUtils;
import com.zxl.baselib.widget.NiceNestedScrollView;
import com.zxl.baselib.widget.YCLoadingView;

import java.util.ArrayList;
import java.util.List;

/**
 * 请购
 */

public class RecordRejectActivity extends BaseActivity<RecordRejectAtView, RecordRejectAtPresenter> implements RecordRejectAtView, ProductEditNumAdapter.RecordProductListener {
    /**
     * Backs the product adapter; filled by a successful detail query and edited in place by
     * editRecordSuccess, so currentIndex must always index into it.
     */
    private List<RecordProductBean> mRecordProductBeans = new ArrayList<>();


    /**
     * Backs the approval-log adapter; filled from response.getAuditLogs() on success.
     */
    private List<RecordCommentBean> mRecordCommentBeans = new ArrayList<>();
    /**
     * Intent extra key shared by show() and init().
     */
    private static final String ID = "id";
    private long mID;// 请购id
    @BindView(R.id.ivToolbarNavigation)
    ImageView ivToolbarNavigation;
    @BindView(R.id.vToolbarDivision)
    View vToolbarDivision;
    @BindView(R.id.tvToolbarTitle)
    TextView tvToolbarTitle;
    @BindView(R.id.tvDel)
    TextView tvDel;
    @BindView(R.id.tvEnsure)
    TextView tvEnsure;
    @BindView(R.id.llEditState)
    LinearLayout llEditState;
    @BindView(R.id.tvEnsureSubmit)
    TextView tvEnsureSubmit;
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
    @BindView(R.id.llApproveTitle)
    LinearLayout llApproveTitle;
    @BindView(R.id.rvApprove)
    RecyclerView rvApprove;
    @BindView(R.id.ivImage)
    ImageView ivImage;
    @BindView(R.id.rlApproveEmpty)
    RelativeLayout rlApproveEmpty;
    @BindView(R.id.bottom)
    RelativeLayout bottom;
    @BindView(R.id.scrollView)
    NiceNestedScrollView scrollView;
    @BindView(R.id.btnNextRefresh)
    TextView btnNextRefresh;
    @BindView(R.id.llErrorNetwork)
    LinearLayout llErrorNetwork;
    @BindView(R.id.ycLoading)
    YCLoadingView ycLoading;

    private ProductEditNumAdapter mProductEditNumAdapter;//商品数据
    private GRecordCommentAdapter mGRecordCommentAdapter;

    private SupplierListBottomDelegate.Builder mSupplierBuilder;
    /**
     * Rebuilt on each showSupplierNum call; editRecordSuccess dismisses whichever instance was
     * built last.
     */
    private SupplierNumDialog mSupplierNumDialog;

    /**
     * Position of the row being edited, set in onProductNumClick and read by the submit request,
     * the supplier list and the success callback.
     */
    private int currentIndex;
    /**
     * Quantity text shown in the dialog; it is saved from the dialog before switching to the
     * supplier list, so the reopened dialog keeps what the user typed.
     */
    private String currentNum;
    /**
     * Lower bound of the dialog's purchase range, with mInnerRecommend as the upper bound; both
     * are clamped at 0 in onProductNumClick.
     */
    private int mInnerSmall;
    private int mInnerRecommend;
    private String tips;//最低安全值提示
    private String selectSupplierId;
    private String selectSupplierName;
    /**
     * Quantity last confirmed in the dialog, kept so editRecordSuccess can write it into the row
     * once the server accepts it.
     */
    private int selectNum;


    /**
     * Starts this screen for the given record id; the id is stored under ID so init can read it
     * back.
     */
    public static void show(Activity activity, long id) {
        Intent intent = new Intent(activity, RecordRejectActivity.class);
        intent.putExtra(ID, id);
        activity.startActivity(intent);
    }

    @Override
    protected void init() {
        // Without the id extra the screen closes; the -1 default is not reached on this branch
        // because hasExtra was checked first.
        if (getIntent() != null && getIntent().hasExtra(ID)) {
            mID = getIntent().getLongExtra(ID, -1);
        } else finish();
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_record_reject;
    }

    @Override
    protected RecordRejectAtPresenter createPresenter() {
        return new RecordRejectAtPresenter(this);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        tvToolbarTitle.setText("记录详情");
        initAdapter();
    }

    /**
     * Both lists sit inside the nested scroll view, so nested scrolling is off and auto-measure is
     * on, letting each RecyclerView take its full height while the outer view scrolls.
     */
    private void initAdapter() {
        // 商品
        final LinearLayoutManager manager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        manager.setSmoothScrollbarEnabled(true);
        manager.setAutoMeasureEnabled(true);
        rvOrderDetail.setHasFixedSize(true);
        rvOrderDetail.setNestedScrollingEnabled(false);
        rvOrderDetail.setLayoutManager(manager);
        // The activity is passed as the row listener, so quantity taps reach onProductNumClick.
        mProductEditNumAdapter = new ProductEditNumAdapter(this, mRecordProductBeans, this);
        mProductEditNumAdapter.setNumShow(false);
        rvOrderDetail.setAdapter(mProductEditNumAdapter);
        // 审批
        final LinearLayoutManager managerComment = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        managerComment.setSmoothScrollbarEnabled(true);
        managerComment.setAutoMeasureEnabled(true);
        rvApprove.setHasFixedSize(true);
        rvApprove.setNestedScrollingEnabled(false);
        rvApprove.setLayoutManager(managerComment);
        // Adds a 0.5dp divider in borderColorBase to the approval-log list.
        rvApprove.addItemDecoration(new RecycleViewDivider(this, LinearLayoutManager.HORIZONTAL,
                ScreenUtils.dip2px(this, 0.5f),
                ContextCompat.getColor(this, R.color.borderColorBase)));
        mGRecordCommentAdapter = new GRecordCommentAdapter(R.layout.item_comment_record_approve, mRecordCommentBeans);
        rvApprove.setAdapter(mGRecordCommentAdapter);

    }

    @Override
    protected void initData() {
        // Shows the spinner and hides the content and error views before the request; the
        // presenter answers through queryDetailSuccess or queryDetailFailure.
        setLoadingState(LoadingType.LOADING);
        mPresenter.queryRecordDetail(mID);
    }

    @Override
    protected void initListener() {
        ivToolbarNavigation.setOnClickListener(view -> finish());
        // Retry from the network-error view reruns the same load with the same id.
        btnNextRefresh.setOnClickListener(view -> initData());
        //进入编辑状态
        tvEnsure.setOnClickListener(view -> {
            // Entering edit mode hides llEditState and shows the submit button; nothing on this
            // screen switches it back.
            mProductEditNumAdapter.setEditType();
            llEditState.setVisibility(View.GONE);
            tvEnsureSubmit.setVisibility(View.VISIBLE);
        });
        //提交审核
        tvEnsureSubmit.setOnClickListener(view -> mPresenter.submitToApprove(mID));
        //删除数据
        tvDel.setOnClickListener(view -> mPresenter.deleteApprove(mID));
    }


    /**
     * 请购申请回调
     */
    private void recallBackData(int num) {
        // Keeps the confirmed quantity for editRecordSuccess; the request uses the id of the row
        // at currentIndex and the supplier chosen so far.
        selectNum = num;
        mPresenter.submitRecord(mRecordProductBeans.get(currentIndex)
                .getId(), selectSupplierId, num);
    }

    /**
     * 供应商与数量弹窗
     */
    private void showSupplierNum() {
        // Builds a new dialog from the shared fields each time, so values changed in the supplier
        // sheet (currentNum, selectSupplierName) show when it reopens. Confirm goes to
        // recallBackData; the supplier link saves the typed quantity first and then opens the
        // supplier list.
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
     * 供应商列表
     */
    private void showSupplierBottom() {
        // The bottom sheet is built once and reused. Its dismiss listener reopens the quantity
        // dialog, and its confirm listener only records the choice in selectSupplierId and
        // selectSupplierName for that dialog to show.
        if (mSupplierBuilder == null) {
            mSupplierBuilder = new SupplierListBottomDelegate.Builder(this)
                    .setDismissListener(this::showSupplierNum)
                    .setEnsureListener((supplierID, supplierName) -> {
                        selectSupplierId = supplierID;
                        selectSupplierName = supplierName;
                    })
                    .create();
        }
        // On each show it is reloaded with the suppliers of the row at currentIndex and preselects
        // the current supplier id.
        mSupplierBuilder.setData(mRecordProductBeans.get(currentIndex).getSuppliers())
                .setSelectSupplier(selectSupplierId)
                .show();
    }

    /**
     * Switches among three views shown one at a time: spinner, content (scroll view plus bottom
     * bar) and network error. The bottom bar is toggled together with the scroll view, so the
     * action buttons are hidden whenever the content is. A view's visibility is changed only when
     * it differs from the target state.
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

    /**
     * 请求接口数据成功
     */
    @Override
    public void queryDetailSuccess(RecordDetailResponse response) {
        setLoadingState(LoadingType.SUCCESS);
        tvTag.setText(response.getExamineStatusName());
        tvTag.setBackground(ResHelper.getDrawable(R.drawable.tag_order_reject));
        // The empty-approval placeholder is hidden only when logs exist; otherwise it keeps its
        // layout visibility.
        if (response.getAuditLogs().size() != 0) rlApproveEmpty.setVisibility(View.GONE);
        // Buyer and department are formatted into one line by order_detail_name_dept.
        tvBuyerName.setText(getString(R.string.order_detail_name_dept,
                response.getBuyer(),
                response.getDepartment()));
        tvTime.setText(response.getCreateTime());
        // Rows are appended to the same list objects the adapters hold, so a data-changed notice
        // is enough to show them.
        mRecordProductBeans.addAll(response.getRecords());
        mProductEditNumAdapter.notifyDataSetChanged();
        mRecordCommentBeans.addAll(response.getAuditLogs());
        mGRecordCommentAdapter.notifyDataSetChanged();
    }

    /**
     * 失败
     */
    @Override
    public void queryDetailFailure(String err) {
        // Hides the spinner and the content and shows the retry view.
        setLoadingState(LoadingType.ERROR);
        UIUtils.showToast(err);
    }

    /**
     * 请购修改成功
     */
    @Override
    public void editRecordSuccess() {
        // Reads the same currentIndex and selection fields that onProductNumClick and the dialogs
        // set, so they must not change between the request and this callback.
        RecordProductBean bean = mRecordProductBeans.get(currentIndex);
        bean.setPurchaseNum(selectNum);
        bean.setSupplierId(selectSupplierId);
        bean.setSupplierName(selectSupplierName);
        // The payload asks the adapter to redraw only that row's quantity and supplier rather than
        // fully rebind it.
        mProductEditNumAdapter.notifyItemChanged(currentIndex, ProductEditNumAdapter.JUST_REFRESH_NUM_SUPPLIER);
        // The dialog closes only after the server accepts the change; editRecordFailure does not
        // dismiss it.
        mSupplierNumDialog.dismiss();
        UIUtils.showToast("修改成功");
    }

    @Override
    public void editRecordFailure(String err) {
        UIUtils.showToast(err);
    }

    /**
     * 提交审核成功
     */
    @Override
    public void submitToApproveSuccess() {
        UIUtils.showToast("提交审批成功");
        // Tells the record list screen to reload before this screen closes; deleteSuccess does the
        // same.
        mRxManager.post(GoodsRecordActivity.REFRESH_RECORD_LIST, true);
        finish();

    }

    @Override
    public void submitToApproveFailure(String err) {
        UIUtils.showToast(err);
    }

    /**
     * 删除成功
     */
    @Override
    public void deleteSuccess() {
        UIUtils.showToast("删除成功");
        mRxManager.post(GoodsRecordActivity.REFRESH_RECORD_LIST, true);
        finish();
    }

    @Override
    public void deleteFailure(String err) {
        UIUtils.showToast(err);
    }

    /**
     * 修改数量------->
     */
    @Override
    public void onProductNumClick(int position) {
        // Called when a row's quantity is tapped. It loads that row's current supplier and
        // quantity into the edit fields and works out the allowed purchase range. Example:
        // alarmMax 100, alarmMin 20, inventory 30 gives recommend 70 and small -10, which is
        // clamped to 0, so the tip shows 0 to 70. Both bounds are clamped at 0.
        currentIndex = position;
        RecordProductBean bean = mRecordProductBeans.get(currentIndex);
        // The selection starts from the row's saved supplier, so confirming without opening the
        // supplier list keeps that supplier.
        selectSupplierId = String.valueOf(bean.getSupplierId());
        selectSupplierName = bean.getSupplierName();
        mInnerRecommend = bean.getAlarmMax() - bean.getInventoryNumber();
        if (mInnerRecommend < 0) mInnerRecommend = 0;
        mInnerSmall = bean.getAlarmMin() - bean.getInventoryNumber();
        if (mInnerSmall < 0) mInnerSmall = 0;
        // A zero upper bound means inventory already sits at or above alarmMax, so a fixed "no room in
        // stock" tip replaces the range text.
        if (mInnerRecommend == 0) {
            tips = "库存无法存放";
        } else tips = getString(R.string.apply_tips, mInnerSmall, mInnerRecommend);
        currentNum = String.valueOf(bean.getPurchaseNum());
        showSupplierNum();
    }


}
