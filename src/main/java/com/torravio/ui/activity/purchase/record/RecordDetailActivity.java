/*
 * Shows the detail of one purchase record or approval, fetched by id. show() starts the screen
 * with the id and a record/approval flag. init() reads those extras and picks the title and
 * whether unit prices and the bottom total appear; initView() builds the product and audit-comment
 * lists from that choice, so init() has to run first. initData() switches to the loading panel and
 * asks the presenter for the detail. The presenter answers through queryDetailSuccess() or
 * queryDetailFailure(), which switch to the content or the error panel and fill the lists the
 * adapters already hold.
 */
package com.torravio.ui.activity.purchase.record;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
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
import com.torravio.adapter.GRecordProductAdapter;
import com.torravio.commom.LoadingType;
import com.torravio.commom.RecordStatus;
import com.torravio.model.bean.RecordCommentBean;
import com.torravio.model.bean.RecordProductBean;
import com.torravio.model.response.RecordDetailResponse;
import com.torravio.ui.presenter.RecordDetailAtPresenter;
import com.torravio.ui.view.RecordDetailAtView;
import com.torravio.widget.SpannableMoney;
import com.zxl.baselib.ui.base.BaseActivity;
import com.zxl.baselib.util.formatter.BigDecimalUtils;
import com.zxl.baselib.util.ui.ResHelper;
import com.zxl.baselib.util.ui.UIUtils;
import com.zxl.baselib.widget.NiceNestedScrollView;
import com.zxl.baselib.widget.YCLoadingView;

import java.util.ArrayList;
import java.util.List;

/**
 * 记录/审批详情
 */
public class RecordDetailActivity extends BaseActivity<RecordDetailAtView, RecordDetailAtPresenter>
        implements RecordDetailAtView {

    @BindView(R.id.ivToolbarNavigation)
    ImageView ivToolbarNavigation;
    @BindView(R.id.tvToolbarTitle)
    TextView tvToolbarTitle;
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
    @BindView(R.id.vToolbarDivision)
    View vToolbarDivision;
    @BindView(R.id.scrollView)
    NiceNestedScrollView scrollView;
    @BindView(R.id.btnNextRefresh)
    TextView btnNextRefresh;
    @BindView(R.id.llErrorNetwork)
    LinearLayout llErrorNetwork;
    @BindView(R.id.ycLoading)
    YCLoadingView ycLoading;
    @BindView(R.id.bottom)
    RelativeLayout bottom;
    @BindView(R.id.tvTotalNumMoney)
    TextView tvTotalNumMoney;

    //成员变量
    private static final String ID = "id";
    /**
     * Extra key for the flag: true opens the record view, false opens the approval view.
     */
    private static final String IS_RECORD = "is_record";
    private long mID;
    /**
     * True only for approval details; it turns on the adapter's unit price and the bottom total
     * bar.
     */
    private boolean isShowSingle;
    private String title;
    private GRecordProductAdapter mGRecordProductAdapter;//商品适配器
    /**
     * The adapter holds this same list instance, so results are added to it and the adapter
     * notified; assigning a new list would leave the adapter showing stale data.
     */
    private List<RecordProductBean> mRecordProductBeans = new ArrayList<>();//商品列表
    private GRecordCommentAdapter mGRecordCommentAdapter;//审批适配器
    private List<RecordCommentBean> mRecordCommentBeans = new ArrayList<>();//审批批注列表

    /**
     * 切换Activity方式（传入Activity对象）
     */
    public static void show(Activity activity, long id, boolean isRecord) {
        Intent intent = new Intent(activity, RecordDetailActivity.class);
        // Both keys are read back by init(); the id is sent as a long, so getLongExtra returns it.
        intent.putExtra(ID, id);
        intent.putExtra(IS_RECORD, isRecord);
        activity.startActivity(intent);
    }

    //初始化Intent中传递的数据
    @Override
    protected void init() {
        // With no id extra there is nothing to load, so the screen closes instead of querying.
        if (getIntent() != null && getIntent().hasExtra(ID)) {
            // -1 is only the fallback getLongExtra gives when the stored extra is not a long.
            mID = getIntent().getLongExtra(ID, -1);
            boolean isRecord = getIntent().getBooleanExtra(IS_RECORD, false);
            if (isRecord) {
                title = "记录详情";
                isShowSingle = false;
            } else {
                title = "审批详情";
                isShowSingle = true;
            }
        } else {
            finish();
        }
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_record_detail;
    }

    @Override
    protected RecordDetailAtPresenter createPresenter() {
        return new RecordDetailAtPresenter(this);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // title comes from init(); it stays null if init() took the finish branch.
        tvToolbarTitle.setText(title);
        initAdapter();
    }

    /**
     * 初始化RecyclerView控制器
     */
    private void initAdapter() {
        //商品列表
        LinearLayoutManager manager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        manager.setSmoothScrollbarEnabled(true);
        manager.setAutoMeasureEnabled(true);//是当前recycleview高度包裹内容
        // Nested scrolling is off so the outer NiceNestedScrollView does all scrolling, and
        // auto-measure lets the list wrap its full content.
        rvOrderDetail.setHasFixedSize(true);
        rvOrderDetail.setNestedScrollingEnabled(false);
        rvOrderDetail.setLayoutManager(manager);
        mGRecordProductAdapter = new GRecordProductAdapter(R.layout.item_product_record_approve, mRecordProductBeans);
        // Must be set before data arrives, because the adapter decides per row whether to show the
        // unit price.
        mGRecordProductAdapter.setShowSinglePrice(isShowSingle);
        rvOrderDetail.setAdapter(mGRecordProductAdapter);

        //审批列表
        LinearLayoutManager managerComment = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        managerComment.setSmoothScrollbarEnabled(true);
        managerComment.setAutoMeasureEnabled(true);//是当前recycleview高度包裹内容
        rvApprove.setHasFixedSize(true);
        rvApprove.setNestedScrollingEnabled(false);
        rvApprove.setLayoutManager(managerComment);
        // A 0.5dp divider converted to pixels, in the border colour, between audit comments.
        rvApprove.addItemDecoration(new RecycleViewDivider(this, LinearLayoutManager.HORIZONTAL,
                ScreenUtils.dip2px(this, 0.5f),
                ContextCompat.getColor(this, R.color.borderColorBase)));
        mGRecordCommentAdapter = new GRecordCommentAdapter(R.layout.item_comment_record_approve, mRecordCommentBeans);
        rvApprove.setAdapter(mGRecordCommentAdapter);
    }

    @Override
    protected void initData() {
        // Shows the spinner and hides content and error before each request; the retry button
        // reruns this same path.
        setLoadingState(LoadingType.LOADING);
        mPresenter.queryRecordDetail(mID);
    }


    //控件监听器统一放在这里
    @Override
    protected void initListener() {
        ivToolbarNavigation.setOnClickListener(v -> finish());
        //视图：网络错误重新加载
        btnNextRefresh.setOnClickListener(v -> initData());
    }

    /**
     * Keeps exactly one of three panels visible: spinner for LOADING, scroll content for SUCCESS,
     * network-error panel for ERROR. Each view changes only when its current visibility differs.
     */
    private void setLoadingState(LoadingType loadingType) {
        switch (loadingType) {
            case LOADING:
                if (ycLoading.getVisibility() == View.GONE) {
                    ycLoading.setVisibility(View.VISIBLE);
                }
                if (scrollView.getVisibility() == View.VISIBLE) {
                    scrollView.setVisibility(View.GONE);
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
    public void queryDetailSuccess(RecordDetailResponse response) {
        setLoadingState(LoadingType.SUCCESS);
        //头部
        tvTag.setText(response.getExamineStatusName());
        // examineStatus is turned into a String to compare with RecordStatus's string code. When
        // waiting for approval, the whole audit section (title, list, empty placeholder) is
        // hidden.
        if (RecordStatus.WAIT_APPROVE.getStatus().equals(String.valueOf(response.getExamineStatus()))) {
            tvTag.setBackground(ResHelper.getDrawable(R.drawable.tag_order_submit));
            rvApprove.setVisibility(View.GONE);
            llApproveTitle.setVisibility(View.GONE);
            rlApproveEmpty.setVisibility(View.GONE);
        } else if (RecordStatus.HAS_PASS.getStatus().equals(String.valueOf(response.getExamineStatus()))) {
            tvTag.setBackground(ResHelper.getDrawable(R.drawable.tag_order_pass));
            // For passed and rejected items the empty placeholder is hidden only when at least one
            // audit log exists; otherwise it keeps its layout visibility and stands in for the
            // empty list.
            if (response.getAuditLogs().size() != 0) {
                rlApproveEmpty.setVisibility(View.GONE);
            }
        } else {
            tvTag.setBackground(ResHelper.getDrawable(R.drawable.tag_order_reject));
            if (response.getAuditLogs().size() != 0) {
                rlApproveEmpty.setVisibility(View.GONE);
            }
        }
        tvBuyerName.setText(getString(R.string.order_detail_name_dept, response.getBuyer(), response.getDepartment()));
        tvTime.setText(response.getCreateTime());
        //商品信息
        mRecordProductBeans.addAll(response.getRecords());
        mGRecordProductAdapter.notifyDataSetChanged();
        //审批批注
        mRecordCommentBeans.addAll(response.getAuditLogs());
        mGRecordCommentAdapter.notifyDataSetChanged();
        //底部总计金额
        if (isShowSingle) {
            // The count shown is the number of product entries, not the sum of their quantities.
            setTotalMoney(response.getTotalMoney(), mRecordProductBeans.size());
            bottom.setVisibility(View.VISIBLE);
        } else {//隐藏底部总计
            bottom.setVisibility(View.GONE);
        }
    }

    @Override
    public void queryDetailFailure(String err) {
        // Shows the error panel with its retry button, plus the presenter's message as a toast.
        setLoadingState(LoadingType.ERROR);
        UIUtils.showToast(err);
    }

    /**
     * 设置底部总价
     */
    private void setTotalMoney(double money, int size) {
        // Formats the total to two decimals. The span covers the amount plus the one character
        // before it. This relies on the down_order_sum text ending with the amount: for "12.50"
        // (len 5) in a 20-character text, the span runs from 14 to 20.
        String totalMoney = BigDecimalUtils.keep2Decimal(money);
        final int len = totalMoney.length();
        SpannableString spannableString = new SpannableString(ResHelper.getString(R.string.down_order_sum,
                String.valueOf(size), totalMoney));
        final int totalLength = spannableString.length();
        spannableString.setSpan(new SpannableMoney(this), totalLength - len - 1, totalLength, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvTotalNumMoney.setText(spannableString);
    }


}
