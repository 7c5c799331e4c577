/*
 * Shows the detail of an approval that has already passed. show() starts the activity with an
 * order id, init() reads it back, initView() builds the two lists, and initData() asks the
 * presenter for the detail while the loading view is shown. The presenter answers through
 * queryPassAvDetailSuccess, which fills the header, the product and approval-log lists and the
 * bottom total, or through queryPassAvDetailFailure, which shows the network-error pane whose
 * retry button reruns initData(). setLoadingState switches between the loading view, the content
 * scroll view and the error pane, so each state shows one of them.
 */
package com.torravio.ui.activity.purchase.approve;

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
import com.torravio.adapter.PassAvCommentAdapter;
import com.torravio.adapter.PassAvProductAdapter;
import com.torravio.commom.LoadingType;
import com.torravio.model.bean.PassApproveBean;
import com.torravio.model.bean.PassApproveCommentBean;
import com.torravio.model.bean.PassApproveProductBean;
import com.torravio.ui.presenter.ApprovePassDetailAtPresenter;
import com.torravio.ui.view.ApprovePassDetailAtView;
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
 * 已通过审批的详情
 */
public class PassApprovePassDetailActivity extends BaseActivity<ApprovePassDetailAtView, ApprovePassDetailAtPresenter> implements ApprovePassDetailAtView {

    @BindView(R.id.ivToolbarNavigation)
    ImageView ivToolbarNavigation;
    @BindView(R.id.tvToolbarTitle)
    TextView tvToolbarTitle;
    @BindView(R.id.tvTag)
    TextView tvTag;

    /**
     * 供应商
     */
    @BindView(R.id.tvSupplierTitle)
    TextView tvSupplierTitle;
    @BindView(R.id.tvSupplier)
    TextView tvSupplier;
    /**
     * 下单人
     */
    @BindView(R.id.tvBuyerNameTitle)
    TextView tvBuyerNameTitle;
    @BindView(R.id.tvBuyerName)
    TextView tvBuyerName;
    /**
     * 时间
     */
    @BindView(R.id.tvTimeTitle)
    TextView tvTimeTitle;
    @BindView(R.id.tvTime)
    TextView tvTime;
    @BindView(R.id.rvOrderDetail)
    RecyclerView rvOrderDetail;
    /**
     * 审批记录
     */
    @BindView(R.id.llApproveTitle)
    LinearLayout llApproveTitle;
    @BindView(R.id.rvApprove)
    RecyclerView rvApprove;

    /* 空布局 */
    @BindView(R.id.ivImage)
    ImageView ivImage;

    @BindView(R.id.rlApproveEmpty)
    RelativeLayout rlApproveEmpty;

    @BindView(R.id.scrollView)
    NiceNestedScrollView scrollView;
    @BindView(R.id.bottom)
    RelativeLayout bottom;
    @BindView(R.id.tvTotalNumMoney)
    TextView tvTotalNumMoney;

    /* 加载失败部分 */
    @BindView(R.id.btnNextRefresh)
    TextView btnNextRefresh;
    @BindView(R.id.llErrorNetwork)
    LinearLayout llErrorNetwork;

    @BindView(R.id.ycLoading)
    YCLoadingView ycLoading;

    /**
     * Intent extra key shared by show() and init(); if the extra is absent, mID stays null.
     */
    private static final String ID = "id";
    private String mID;

    /**
     * Lists handed to the adapters in initAdapter. queryPassAvDetailSuccess appends to them and
     * then notifies the adapter, so these fields must keep pointing at the same list objects and
     * not be reassigned.
     */
    private List<PassApproveProductBean> mProductBeans = new ArrayList<>();
    private PassAvProductAdapter mPassAvProductAdapter;
    private List<PassApproveCommentBean> mCommentBeans = new ArrayList<>();
    private PassAvCommentAdapter mPassAvCommentAdapter;
    @BindView(R.id.vToolbarDivision)
    View vToolbarDivision;

    /**
     * The id given here is the screen's only input, read back under the ID key in init().
     */
    public static void show(Activity activity, String id) {
        Intent intent = new Intent(activity, PassApprovePassDetailActivity.class);
        intent.putExtra(ID, id);
        activity.startActivity(intent);
    }

    /**
     * Both lists sit inside the outer scroll view, so nested scrolling is off and each layout
     * manager auto-measures to the full content height, letting the page scroll as one piece. Each
     * list gets its own LinearLayoutManager because a layout manager can belong to only one
     * RecyclerView.
     */
    private void initAdapter() {
        LinearLayoutManager manager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        manager.setSmoothScrollbarEnabled(true);
        manager.setAutoMeasureEnabled(true);
        rvOrderDetail.setHasFixedSize(true);
        rvOrderDetail.setNestedScrollingEnabled(false);
        rvOrderDetail.setLayoutManager(manager);
        mPassAvProductAdapter = new PassAvProductAdapter(R.layout.item_product_record_approve, mProductBeans);
        rvOrderDetail.setAdapter(mPassAvProductAdapter);

        LinearLayoutManager manager2 = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        manager2.setSmoothScrollbarEnabled(true);
        manager2.setAutoMeasureEnabled(true);
        rvApprove.setHasFixedSize(true);
        rvApprove.setNestedScrollingEnabled(false);
        rvApprove.setLayoutManager(manager2);
        // Only the approval-log list gets dividers: 0.5dp converted to pixels, drawn in the border
        // color.
        rvApprove.addItemDecoration(new RecycleViewDivider(this, 0, ScreenUtils.dip2px(this, 0.5f),
                ContextCompat.getColor(this, R.color.borderColorBase)));

        mPassAvCommentAdapter = new PassAvCommentAdapter(R.layout.item_comment_record_approve, mCommentBeans);
        rvApprove.setAdapter(mPassAvCommentAdapter);
    }

    @Override
    protected void init() {
        // Without an id there is nothing to query, so the activity closes itself instead of
        // loading.
        if (getIntent() != null && getIntent().hasExtra(ID)) {
            mID = getIntent().getStringExtra(ID);
        } else {
            finish();
        }
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_has_approve_detail;
    }

    @Override
    protected ApprovePassDetailAtPresenter createPresenter() {
        return new ApprovePassDetailAtPresenter(this);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        tvToolbarTitle.setText("审批详情");
        initAdapter();
    }

    @Override
    protected void initData() {
        // Switching to the loading state first means a retry from the error pane hides that pane
        // before the new request goes out.
        setLoadingState(LoadingType.LOADING);
        mPresenter.queryAvPassDetail(mID);
    }

    @Override
    protected void initListener() {
        ivToolbarNavigation.setOnClickListener(v -> finish());
        btnNextRefresh.setOnClickListener(v -> initData());
    }

    /**
     * Each branch sets all three panes together; the visibility checks only skip setVisibility
     * calls that would change nothing. Any other LoadingType value leaves the panes as they are.
     */
    private void setLoadingState(LoadingType loadingType) {
        switch (loadingType) {
            case LOADING:
                if (ycLoading.getVisibility() == View.GONE) ycLoading.setVisibility(View.VISIBLE);
                if (scrollView.getVisibility() == View.VISIBLE) scrollView.setVisibility(View.GONE);
                if (llErrorNetwork.getVisibility() == View.VISIBLE)
                    llErrorNetwork.setVisibility(View.GONE);
                break;
            case SUCCESS:
                if (ycLoading.getVisibility() == View.VISIBLE) ycLoading.setVisibility(View.GONE);
                if (scrollView.getVisibility() == View.GONE) scrollView.setVisibility(View.VISIBLE);
                if (llErrorNetwork.getVisibility() == View.VISIBLE)
                    llErrorNetwork.setVisibility(View.GONE);
                break;
            case ERROR:
                if (ycLoading.getVisibility() == View.VISIBLE) ycLoading.setVisibility(View.GONE);
                if (scrollView.getVisibility() == View.VISIBLE) scrollView.setVisibility(View.GONE);
                if (llErrorNetwork.getVisibility() == View.GONE)
                    llErrorNetwork.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }
    }

    /**
     * 查询成功
     */
    @Override
    public void queryPassAvDetailSuccess(PassApproveBean passApproveBean) {
        // The tag text and background are fixed here rather than read from the bean, since this
        // screen only shows passed approvals.
        tvTag.setText("已通过");
        tvTag.setBackground(ResHelper.getDrawable(R.drawable.tag_order_pass));
        tvSupplier.setText(passApproveBean.getSupplierName());
        setLoadingState(LoadingType.SUCCESS);
        /* 下单人 */
        tvBuyerName.setText(getString(R.string.order_detail_name_dept,
                passApproveBean.getBuyerName(), passApproveBean.getDepartmentName()));
        tvTime.setText(passApproveBean.getOrderDate());

        // Rows are appended to the lists the adapters were built with, so notifyDataSetChanged is
        // what makes them appear.
        mProductBeans.addAll(passApproveBean.getProducts());
        mPassAvProductAdapter.notifyDataSetChanged();

        mCommentBeans.addAll(passApproveBean.getAuditLogs());
        mPassAvCommentAdapter.notifyDataSetChanged();

        // The empty placeholder follows the audit-log count only; the product list has no
        // placeholder of its own.
        if (mCommentBeans.size() == 0) {
            rlApproveEmpty.setVisibility(View.VISIBLE);
        } else rlApproveEmpty.setVisibility(View.GONE);

        setTotalMoney(passApproveBean.getTotalMoney(), mProductBeans.size());
    }

    /**
     * Builds the bottom line from down_order_sum with the product count and the amount formatted
     * to two decimals, then styles its tail with SpannableMoney. The span starts one character
     * before the amount, so it covers the amount plus the character just before it, and it relies
     * on the amount being last in the formatted string. Example: a 20-character line with a
     * 6-character amount gets the span from 13 to 20.
     */
    private void setTotalMoney(double money, int size) {
        String totalMoney = BigDecimalUtils.keep2Decimal(money);
        int len = totalMoney.length();
        SpannableString spannableString =
                new SpannableString(ResHelper.getString(R.string.down_order_sum,
                        String.valueOf(size), totalMoney));
        int totalLength = spannableString.length();
        spannableString.setSpan(new SpannableMoney(this),
                totalLength - len - 1, //金额特殊字体开始
                totalLength, //金额特殊字体结束的位数
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        tvTotalNumMoney.setText(spannableString);
    }

    /**
     * 查询失败
     */
    @Override
    public void queryPassAvDetailFailure(String err) {
        // The error pane replaces the content, and the presenter's message is also shown as a
        // toast.
        setLoadingState(LoadingType.ERROR);
        UIUtils.showToast(err);
    }
}
