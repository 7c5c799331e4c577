/*
 * Shows the details of one plan, fetched by its id, and adapts the screen to the plan's status.
 * The static show methods start it with the id and an optional daily flag; init reads them back,
 * initView sets the toolbar title and builds both list adapters, and initData shows the spinner
 * and asks the presenter for the plan. The presenter answers through queryPlanDetailSuccess or
 * queryPlanDetailFailure, and setLoadingState switches between spinner, content and error panel.
 * initListener uses mAttachmentAdapter, so initView must run before it.
 */
package com.torravio.ui.activity._n_manage;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.torravio.R;
import com.torravio.adapter._n_manage.AttachmentAdapter;
import com.torravio.adapter._n_manage.OperateBookAdapter;
import com.torravio.commom.AppConstant;
import com.torravio.commom.LoadingType;
import com.torravio.commom._PlanStatus;
import com.torravio.model.bean.AttachBean;
import com.torravio.model.bean.OperateBookBean;
import com.torravio.model.response.PlanDetailResponse;
import com.torravio.ui.activity.mail.AttachmentShowActivity;
import com.torravio.ui.presenter.PlanDetailAtPresenter;
import com.torravio.ui.view.PlanDetailAtView;
import com.zxl.baselib.ui.base.BaseActivity;
import com.zxl.baselib.util.ui.ResHelper;
import com.zxl.baselib.util.ui.UIUtils;
import com.zxl.baselib.widget.NiceNestedScrollView;
import com.zxl.baselib.widget.YCLoadingView;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements PlanDetailAtView so the presenter created in createPresenter can report the query
 * result back to this screen.
 */
public class PlanDetailActivity extends BaseActivity<PlanDetailAtView, PlanDetailAtPresenter>
        implements PlanDetailAtView {

    /**
     * Extra key shared by both show methods and init; the "isDaily" key is a literal repeated in
     * show and init, so both places must change together.
     */
    private static final String PLAN_ID = "PLAN_ID";

    @BindView(R.id.ivToolbarNavigation)
    ImageView ivToolbarNavigation;
    @BindView(R.id.vToolbarDivision)
    View vToolbarDivision;
    @BindView(R.id.tvToolbarTitle)
    TextView tvToolbarTitle;
    @BindView(R.id.btnMakePlan)
    Button btnMakePlan;
    @BindView(R.id.bottom)
    LinearLayout bottom;
    @BindView(R.id.tvWorkItemTitle)
    TextView tvWorkItemTitle;
    @BindView(R.id.tvWorkItemName)
    TextView tvWorkItemName;
    @BindView(R.id.tvStrandTitle)
    TextView tvStrandTitle;
    @BindView(R.id.tvStrandTime)
    TextView tvStrandTime;
    @BindView(R.id.tvRealStartTitle)
    TextView tvRealStartTitle;
    @BindView(R.id.tvRealStartTime)
    TextView tvRealStartTime;
    @BindView(R.id.rvOperateBook)
    RecyclerView rvOperateBook;
    @BindView(R.id.llAttach)
    LinearLayout llAttach;
    @BindView(R.id.btnNextRefresh)
    TextView btnNextRefresh;
    @BindView(R.id.llErrorNetwork)
    LinearLayout llErrorNetwork;
    @BindView(R.id.ycLoading)
    YCLoadingView ycLoading;
    @BindView(R.id.nestScrollview)
    NiceNestedScrollView nestScrollview;
    @BindView(R.id.rlStartTime)
    RelativeLayout rlStartTime;
    @BindView(R.id.rlEndTime)
    RelativeLayout rlEndTime;
    @BindView(R.id.rvAttachmentLists)
    RecyclerView rvAttachmentLists;
    @BindView(R.id.tvEndWorkTitle)
    TextView tvEndWorkTitle;
    @BindView(R.id.tvEndWork)
    TextView tvEndWork;
    @BindView(R.id.tvSummaryTitle)
    TextView tvSummaryTitle;
    @BindView(R.id.tvSummaryContent)
    TextView tvSummaryContent;
    /**
     * Bound to R.id.tvTag although the field name differs; it shows the status name on a
     * background chosen per status.
     */
    @BindView(R.id.tvTag)
    TextView mTvTag;
    @BindView(R.id.llReason)
    LinearLayout llReason;

    /**
     * Holds -1 when the extra is absent, and that value is still passed to the presenter
     * unchanged.
     */
    private long planID;
    /**
     * True only when started through the three-argument show with isDaily true; it only picks the
     * toolbar title.
     */
    private boolean isDailyDetail = false;

    private OperateBookAdapter mOperateBookAdapter;
    private AttachmentAdapter mAttachmentAdapter;

    /**
     * Both list instances are handed to the adapters when they are built and are afterwards only
     * changed in place, never reassigned.
     */
    private List<OperateBookBean> mOperateBookBeans = new ArrayList<>();
    private List<AttachBean> mAttachBeans = new ArrayList<>();

    /**
     * 设置Loading显示状态
     *
     * @param loadingType 状态
     */
    private void setLoadingState(LoadingType loadingType) {
        // LOADING shows only the spinner, SUCCESS only the content with the bottom bar, ERROR only
        // the error panel with its retry button. bottom changes only when the scroll view actually
        // switches, so a bottom bar hidden while the content was already visible stays hidden.
        switch (loadingType) {
            case LOADING:
                if (ycLoading.getVisibility() == View.GONE) ycLoading.setVisibility(View.VISIBLE);
                if (llErrorNetwork.getVisibility() == View.VISIBLE)
                    llErrorNetwork.setVisibility(View.GONE);
                if (nestScrollview.getVisibility() == View.VISIBLE) {
                    nestScrollview.setVisibility(View.GONE);
                    bottom.setVisibility(View.GONE);
                }
                break;
            case SUCCESS:
                if (ycLoading.getVisibility() == View.VISIBLE) ycLoading.setVisibility(View.GONE);
                if (llErrorNetwork.getVisibility() == View.VISIBLE)
                    llErrorNetwork.setVisibility(View.GONE);
                if (nestScrollview.getVisibility() == View.GONE) {
                    nestScrollview.setVisibility(View.VISIBLE);
                    bottom.setVisibility(View.VISIBLE);
                }

                break;
            case ERROR:
                if (ycLoading.getVisibility() == View.VISIBLE) ycLoading.setVisibility(View.GONE);
                if (llErrorNetwork.getVisibility() == View.GONE)
                    llErrorNetwork.setVisibility(View.VISIBLE);
                if (nestScrollview.getVisibility() == View.VISIBLE) {
                    nestScrollview.setVisibility(View.GONE);
                    bottom.setVisibility(View.GONE);

                }
                break;
        }
    }

    /**
     * No daily flag is put, so init reads false and the history title is shown.
     */
    public static void show(Activity activity, long planID) {
        Intent intent = new Intent(activity, PlanDetailActivity.class);
        intent.putExtra(PLAN_ID, planID);
        activity.startActivity(intent);
    }

    public static void show(Activity activity, long planID, boolean isDaily) {
        Intent intent = new Intent(activity, PlanDetailActivity.class);
        intent.putExtra(PLAN_ID, planID);
        intent.putExtra("isDaily", isDaily);
        activity.startActivity(intent);
    }

    @Override
    protected void init() {
        // Defaults to -1 when the caller did not supply an id.
        planID = getIntent().getLongExtra(PLAN_ID, -1);
        isDailyDetail = getIntent().getBooleanExtra("isDaily", false);
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_plan_detail;
    }

    @Override
    protected PlanDetailAtPresenter createPresenter() {
        return new PlanDetailAtPresenter(this);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The title is fixed text in the source, one for the daily plan and one for history.
        if (isDailyDetail)
            tvToolbarTitle.setText("今日计划详情");
        else
            tvToolbarTitle.setText("历史计划详情");
        initAdapter();
    }

    private void initAdapter() {
        // Auto-measure with nested scrolling off lets the list take its full content height and
        // scroll with the surrounding nested scroll view.
        LinearLayoutManager manager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        manager.setSmoothScrollbarEnabled(true);
        manager.setAutoMeasureEnabled(true);
        rvOperateBook.setLayoutManager(manager);
        rvOperateBook.setHasFixedSize(true);
        rvOperateBook.setNestedScrollingEnabled(false);

        mOperateBookAdapter = new OperateBookAdapter(mOperateBookBeans);
        rvOperateBook.setAdapter(mOperateBookAdapter);

        // The attachment list gets the same manager setup but keeps the default fixed-size and
        // nested-scroll settings.
        LinearLayoutManager attachmentManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        attachmentManager.setSmoothScrollbarEnabled(true);
        attachmentManager.setAutoMeasureEnabled(true);
        rvAttachmentLists.setLayoutManager(attachmentManager);

        mAttachmentAdapter = new AttachmentAdapter(mAttachBeans);
        rvAttachmentLists.setAdapter(mAttachmentAdapter);
    }

    @Override
    protected void initData() {
        // The retry button calls this method too, so every retry returns to the spinner before
        // querying again.
        setLoadingState(LoadingType.LOADING);
        mPresenter.queryPlanDetail(planID);
    }

    @Override
    protected void initListener() {
        ivToolbarNavigation.setOnClickListener(v -> finish());
        // Only a click on the tvLook child opens the viewer, using the URL of the attachment at
        // that position.
        mAttachmentAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.tvLook) {
                AttachmentShowActivity.show(PlanDetailActivity.this, mAttachBeans.get(position).getAttachmentUrl());
            }
        });
        btnNextRefresh.setOnClickListener(v -> initData());

        btnMakePlan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the planID read in init to the next screen.
                AddFinishActivity.show(PlanDetailActivity.this, planID);
            }
        });
    }


    @Override
    public void queryPlanDetailSuccess(PlanDetailResponse planDetailResponse) {

        // This must run before the status block: SUCCESS can make bottom visible, and the branches
        // below then hide or show it per status.
        setLoadingState(LoadingType.SUCCESS);
        mTvTag.setText(planDetailResponse.getScheduleStatusName());
        // NOT_START hides both time rows, the bottom bar, the reason area and the summary. LOADING
        // shows only the start-time row. CAN_FINISH leaves the row visibility as the layout set
        // it. Every other status value falls to the last branch.
        if (planDetailResponse.getScheduleStatus() == _PlanStatus.NOT_START.getStatus()) {
            mTvTag.setBackground(ResHelper.getDrawable(R.drawable.tag_order_default));
            rlStartTime.setVisibility(View.GONE);
            rlEndTime.setVisibility(View.GONE);
            bottom.setVisibility(View.GONE);
            llReason.setVisibility(View.GONE);
            tvSummaryContent.setVisibility(View.GONE);
        } else if (planDetailResponse.getScheduleStatus() == _PlanStatus.LOADING.getStatus()) {
            mTvTag.setBackground(ResHelper.getDrawable(R.drawable.tag_order_submit));
            rlStartTime.setVisibility(View.VISIBLE);
            rlEndTime.setVisibility(View.GONE);
            tvRealStartTime.setText(planDetailResponse.getStartTime());
            bottom.setVisibility(View.GONE);
            llReason.setVisibility(View.GONE);
            tvSummaryContent.setVisibility(View.GONE);
        } else if (planDetailResponse.getScheduleStatus() == _PlanStatus.CAN_FINISH.getStatus()) {
            mTvTag.setBackground(ResHelper.getDrawable(R.drawable.tag_order_pass));
            tvRealStartTime.setText(planDetailResponse.getStartTime());
            tvEndWork.setText(planDetailResponse.getEndTime());
            tvSummaryTitle.setText("完成心得：");
            // An empty conclusion, such as "", keeps the bottom bar visible so a summary can still
            // be added; any text hides it.
            if (!TextUtils.isEmpty(planDetailResponse.getConclusion())) {
                tvSummaryContent.setText(planDetailResponse.getConclusion());
                bottom.setVisibility(View.GONE);
            } else {
                bottom.setVisibility(View.VISIBLE);
            }
        } else {//不能完成
            mTvTag.setBackground(ResHelper.getDrawable(R.drawable.tag_order_reject));
            tvRealStartTime.setText(planDetailResponse.getStartTime());
            tvEndWork.setText(planDetailResponse.getEndTime());
            bottom.setVisibility(View.GONE);
            tvSummaryTitle.setText("不能完成原因：");
            tvSummaryContent.setText(planDetailResponse.getConclusion());
        }

        tvWorkItemName.setText(planDetailResponse.getTitle());

        // A null standard time shows fixed placeholder text; otherwise the strand_time string is
        // formatted with the value and its type name.
        if (planDetailResponse.getStandardTime() == null) {
            tvStrandTime.setText("暂无");
        } else
            tvStrandTime.setText(getString(R.string.strand_time, planDetailResponse.getStandardTime(),
                    planDetailResponse.getStandardTimeTypeName()));

        // Clearing first lets a retry replace the rows instead of appending to them.
        mOperateBookBeans.clear();
        mOperateBookBeans.addAll(planDetailResponse.getOperationList());
        mOperateBookAdapter.notifyDataSetChanged();
        // A null or empty attachment list hides the whole attachment section.
        if (planDetailResponse.getAttachments() == null || planDetailResponse.getAttachments().size() == 0) {
            llAttach.setVisibility(View.GONE);
        } else {
            mAttachBeans.addAll(planDetailResponse.getAttachments());
            mAttachmentAdapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK changes the screen. For 1005 an empty "data" string leaves the summary
        // and button as they are. For RECODE_FROM_ADD_FINISH the text is applied even when empty. In both cases the
        // make-plan button is then hidden.
        if (resultCode == RESULT_OK) {
            if (requestCode == 1005) {
                String info = data.getStringExtra("data");
                if (!TextUtils.isEmpty(info)) {
                    tvSummaryContent.setText(info);
                    btnMakePlan.setVisibility(View.GONE);
                }
            } else if (requestCode == AppConstant.RECODE_FROM_ADD_FINISH) {
                String info = data.getStringExtra("data");
                tvSummaryContent.setText(info);
                btnMakePlan.setVisibility(View.GONE);
            }
        }
    }


    /**
     * Shows the error text as a toast, then the error panel, whose retry button reruns initData.
     */
    @Override
    public void queryPlanDetailFailure(String err) {
        UIUtils.showToast(err);
        setLoadingState(LoadingType.ERROR);
    }
}
