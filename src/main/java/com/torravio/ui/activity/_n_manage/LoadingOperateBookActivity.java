/*
 * Shows the operation-instruction detail for one plan, whose id arrives as an Intent extra, and
 * lets the user report the plan as finished or not doable. Startup reads the id, builds two
 * vertical lists (operation steps and attachments) over lists held in fields, then requests the
 * plan detail from the presenter while a loading view shows. The result comes back through
 * getOperateDetailSuccess or getOperateDetailFailure, which fill the lists and header or show the
 * error panel. setLoadingState is the one place that switches among the loading, content and error
 * views. The back key does not close the screen; btnNotFinish calls finish().
 */
package com.torravio.ui.activity._n_manage;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.torravio.R;
import com.torravio.adapter._n_manage.AttachmentAdapter;
import com.torravio.adapter._n_manage.OperateBookAdapter;
import com.torravio.commom.LoadingType;
import com.torravio.model.bean.AttachBean;
import com.torravio.model.bean.OperateBookBean;
import com.torravio.model.response.PlanDetailResponse;
import com.torravio.ui.activity.mail.AttachmentShowActivity;
import com.torravio.ui.presenter.LoadOptBookAtPresenter;
import com.torravio.ui.view.LoadOptBookAtView;
import com.zxl.baselib.ui.base.BaseActivity;
import com.zxl.baselib.util.ui.ResHelper;
import com.zxl.baselib.util.ui.UIUtils;
import com.zxl.baselib.widget.NiceNestedScrollView;
import com.zxl.baselib.widget.YCLoadingView;

import java.util.ArrayList;
import java.util.List;

public class LoadingOperateBookActivity extends BaseActivity<LoadOptBookAtView, LoadOptBookAtPresenter>
        implements LoadOptBookAtView {

    /**
     * Intent extra key shared by show and init.
     */
    private static final String PLAN_ID = "plan_id";

    @BindView(R.id.ivToolbarNavigation)
    ImageView ivToolbarNavigation;
    @BindView(R.id.vToolbarDivision)
    View vToolbarDivision;
    @BindView(R.id.tvToolbarTitle)
    TextView tvToolbarTitle;
    @BindView(R.id.btnFinish)
    Button btnFinish;
    @BindView(R.id.btnNotFinish)
    Button btnNotFinish;
    @BindView(R.id.btnCannot)
    Button btnCannot;
    @BindView(R.id.bottom)
    LinearLayout bottom;
    @BindView(R.id.rvOperateBook)
    RecyclerView rvOperateBook;
    @BindView(R.id.llAttach)
    LinearLayout llAttach;
    @BindView(R.id.nestScrollview)
    NiceNestedScrollView nestScrollview;
    @BindView(R.id.btnNextRefresh)
    TextView btnNextRefresh;
    @BindView(R.id.llErrorNetwork)
    LinearLayout llErrorNetwork;
    @BindView(R.id.ycLoading)
    YCLoadingView ycLoading;
    @BindView(R.id.rvAttachmentLists)
    RecyclerView rvAttachmentLists;
    @BindView(R.id.tvTag)
    TextView tvTag;
    @BindView(R.id.tvTime)
    TextView tvTime;

    /**
     * Read in init, and -1 when the extra is missing; it is passed unchanged to the presenter and
     * to the finish and not-finish screens.
     */
    private long planID;

    private OperateBookAdapter mOperateBookAdapter;
    private AttachmentAdapter mAttachmentAdapter;

    /**
     * Backing lists the two adapters are built over; the success callback appends to them and then
     * notifies the matching adapter.
     */
    private List<OperateBookBean> mOperateBookBeans = new ArrayList<>();
    private List<AttachBean> mAttachBeans = new ArrayList<>();


    /**
     * Entry point for callers: puts the plan id under PLAN_ID and starts this activity from the
     * given one.
     */
    public static void show(Activity activity, long planID) {
        Intent intent = new Intent(activity, LoadingOperateBookActivity.class);
        intent.putExtra(PLAN_ID, planID);
        activity.startActivity(intent);
    }

    @Override
    protected void init() {
        planID = getIntent().getLongExtra(PLAN_ID, -1);
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_loading_operate_book;
    }

    @Override
    protected LoadOptBookAtPresenter createPresenter() {
        return new LoadOptBookAtPresenter(this);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The navigation icon is hidden, matching the back key being consumed in onKeyDown. The
        // title is fixed text until the response replaces it with the plan title.
        ivToolbarNavigation.setVisibility(View.GONE);
        tvToolbarTitle.setText("作业指导书");
        initAdapter();
    }

    /**
     * Both lists sit inside the nested scroll view. Auto-measure lets each RecyclerView take the
     * height of its content, and turning off nested scrolling on the step list leaves scrolling to
     * the outer view.
     */
    private void initAdapter() {
        final LinearLayoutManager manager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        manager.setSmoothScrollbarEnabled(true);
        manager.setAutoMeasureEnabled(true);
        rvOperateBook.setLayoutManager(manager);
        rvOperateBook.setHasFixedSize(true);
        rvOperateBook.setNestedScrollingEnabled(false);
        mOperateBookAdapter = new OperateBookAdapter(mOperateBookBeans);
        rvOperateBook.setAdapter(mOperateBookAdapter);

        final LinearLayoutManager attachmentManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        attachmentManager.setSmoothScrollbarEnabled(true);
        attachmentManager.setAutoMeasureEnabled(true);
        rvAttachmentLists.setLayoutManager(attachmentManager);
        mAttachmentAdapter = new AttachmentAdapter(mAttachBeans);
        rvAttachmentLists.setAdapter(mAttachmentAdapter);
    }

    /**
     * The refresh button also calls this. It shows the loading view and hides the content and
     * error panel before the query starts.
     */
    @Override
    protected void initData() {
        setLoadingState(LoadingType.LOADING);
        mPresenter.queryPlanDetail(planID);
    }

    /**
     * Returning true for KEYCODE_BACK marks the event handled, so super's default back handling
     * never runs, while other keys keep their normal behaviour. For example, a back press returns
     * true and the activity stays open.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return keyCode == KeyEvent.KEYCODE_BACK || super.onKeyDown(keyCode, event);
    }

    /**
     * Uses mAttachmentAdapter, which initAdapter creates from initView, so initView has to have
     * run before this.
     */
    @Override
    protected void initListener() {
        btnFinish.setOnClickListener(v -> FinishPlanActivity.show(this, planID));
        // Unlike the other two buttons, this one only closes the screen and opens no follow-up
        // screen.
        btnNotFinish.setOnClickListener(v -> finish());
        btnCannot.setOnClickListener(v -> NotFinishPlanActivity.show(this, planID));
        btnNextRefresh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initData();
            }
        });

        // Only the tvLook child in an attachment row reacts. position indexes mAttachBeans, the
        // same list the adapter shows.
        mAttachmentAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.tvLook) {
                AttachmentShowActivity.show(this, mAttachBeans.get(position).getAttachmentUrl());
            }
        });
    }

    @Override
    public void getOperateDetailSuccess(PlanDetailResponse response) {
        setLoadingState(LoadingType.SUCCESS);
        tvTag.setText(response.getScheduleStatusName());
        tvTag.setBackground(ResHelper.getDrawable(R.drawable.tag_order_submit));
        mOperateBookBeans.addAll(response.getOperationList());
        mOperateBookAdapter.notifyDataSetChanged();
        if (response.getAttachments() == null || response.getAttachments().size() == 0) {
            llAttach.setVisibility(View.GONE);
        } else {
            mAttachBeans.addAll(response.getAttachments());
            mAttachmentAdapter.notifyDataSetChanged();
        }
        tvToolbarTitle.setText(response.getTitle());
        // With no standard time a fixed placeholder is shown. Otherwise the strand_time string is
        // formatted with the time value and its type name as its two arguments.
        if (response.getStandardTime() == null) {
            tvTime.setText("暂无");
        } else {
            tvTime.setText(getString(R.string.strand_time, response.getStandardTime(), response.getStandardTimeTypeName()));
        }
    }

    /**
     * Leaves the lists as they were, shows the error panel (whose refresh button calls initData
     * again) and shows the message in a toast.
     */
    @Override
    public void getOperateDetailFailure(String err) {
        setLoadingState(LoadingType.ERROR);
        UIUtils.showToast(err);
    }

    /**
     * Each state sets the loading view, error panel and content together, changing a visibility
     * only when it differs from the target. bottom is toggled in the same branch as
     * nestScrollview, so the action bar shows exactly when the content does, provided both start
     * in the same state. For example, LOADING after ERROR shows the loading view and hides the
     * error panel, and leaves the content alone because it is already hidden.
     */
    private void setLoadingState(LoadingType loadingType) {
        switch (loadingType) {
            case LOADING:
                if (ycLoading.getVisibility() == View.GONE) {
                    ycLoading.setVisibility(View.VISIBLE);
                }
                if (llErrorNetwork.getVisibility() == View.VISIBLE) {
                    llErrorNetwork.setVisibility(View.GONE);
                }
                if (nestScrollview.getVisibility() == View.VISIBLE) {
                    nestScrollview.setVisibility(View.GONE);
                    bottom.setVisibility(View.GONE);
                }
                break;
            case SUCCESS:
                if (ycLoading.getVisibility() == View.VISIBLE) {
                    ycLoading.setVisibility(View.GONE);
                }
                if (llErrorNetwork.getVisibility() == View.VISIBLE) {
                    llErrorNetwork.setVisibility(View.GONE);
                }
                if (nestScrollview.getVisibility() == View.GONE) {
                    nestScrollview.setVisibility(View.VISIBLE);
                    bottom.setVisibility(View.VISIBLE);
                }
                break;
            case ERROR:
                if (ycLoading.getVisibility() == View.VISIBLE) {
                    ycLoading.setVisibility(View.GONE);
                }
                if (llErrorNetwork.getVisibility() == View.GONE) {
                    llErrorNetwork.setVisibility(View.VISIBLE);
                }
                if (nestScrollview.getVisibility() == View.VISIBLE) {
                    nestScrollview.setVisibility(View.GONE);
                    bottom.setVisibility(View.GONE);
                }
                break;
        }
    }
}
