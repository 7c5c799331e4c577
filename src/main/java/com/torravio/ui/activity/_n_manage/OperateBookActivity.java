/*
 * Shows a plan's operation guide: it loads the plan detail by id and lists its operation steps and
 * attachments. The user can start the plan only after ticking the confirmation. show passes the
 * plan id, init reads it, initView builds adapters over the two field lists, and initData switches
 * to the loading panel and asks the presenter for the detail. The presenter answers through
 * getOperateDetailSuccess or getOperateDetailFailure, which pick the panel to show and fill the
 * lists. The start button needs the isSelected flag. Once the plan starts, this screen finishes
 * and LoadingOperateBookActivity opens with the same id.
 */
package com.torravio.ui.activity._n_manage;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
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
import com.torravio.ui.presenter.OperateBookAtPresenter;
import com.torravio.ui.view.OperateBookAtView;
import com.zxl.baselib.ui.base.BaseActivity;
import com.zxl.baselib.util.ui.ResHelper;
import com.zxl.baselib.util.ui.UIUtils;
import com.zxl.baselib.widget.NiceNestedScrollView;
import com.zxl.baselib.widget.YCLoadingView;

import java.util.ArrayList;
import java.util.List;

public class OperateBookActivity extends BaseActivity<OperateBookAtView, OperateBookAtPresenter> implements OperateBookAtView {

    @BindView(R.id.ivToolbarNavigation)
    ImageView ivToolbarNavigation;
    @BindView(R.id.vToolbarDivision)
    View vToolbarDivision;
    @BindView(R.id.tvToolbarTitle)
    TextView tvToolbarTitle;
    @BindView(R.id.btnStartWork)
    Button btnStartWork;
    @BindView(R.id.bottom)
    LinearLayout bottom;
    @BindView(R.id.nestScrollview)
    NiceNestedScrollView nestScrollview;
    @BindView(R.id.btnNextRefresh)
    TextView btnNextRefresh;
    @BindView(R.id.llErrorNetwork)
    LinearLayout llErrorNetwork;
    @BindView(R.id.ycLoading)
    YCLoadingView ycLoading;
    @BindView(R.id.rvOperateBook)
    RecyclerView rvOperateBook;
    @BindView(R.id.llAttach)
    LinearLayout llAttach;
    @BindView(R.id.checkbox)
    CheckBox checkbox;
    @BindView(R.id.tvReadAttach)
    TextView tvReadAttach;
    @BindView(R.id.rvAttachmentLists)
    RecyclerView rvAttachmentLists;
    private static final String PLAN_ID = "plan_id";
    private long planID;
    /**
     * The adapters hold these same list objects, so data must be changed in place and then
     * notified; assigning a new list here would cut off the adapter.
     */
    private List<OperateBookBean> mOperateBookBeans = new ArrayList<>();
    private List<AttachBean> mAttachBeans = new ArrayList<>();
    private OperateBookAdapter mOperateBookAdapter;
    private AttachmentAdapter mAttachmentAdapter;
    @BindView(R.id.tvTag)
    TextView tvTag;
    @BindView(R.id.tvTime)
    TextView tvTime;
    /**
     * Mirrors the checkbox state; the start button sends a request only while this is true.
     */
    private boolean isSelected = false;

    /**
     * Keeps exactly one of three panels shown: the spinner, the network error panel, or the
     * content (scroll view plus bottom bar). A view changes only when it is in the opposite state;
     * for example, going from LOADING to SUCCESS hides ycLoading, leaves the already hidden error
     * panel alone, and shows the scroll view and bottom bar. A view set to INVISIBLE matches none
     * of the checks and is left as it is.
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
                    // The bottom bar changes only together with the scroll view, so it follows the
                    // scroll view's changes and is never checked on its own.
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
            // Any other LoadingType leaves every view unchanged.
            default:
                break;
        }
    }

    public static void show(Activity activity, long planID) {
        Intent intent = new Intent(activity, OperateBookActivity.class);
        intent.putExtra(PLAN_ID, planID);
        // Started with plain startActivity, so no result comes back to the caller.
        activity.startActivity(intent);
    }

    @Override
    protected void init() {
        // Falls back to -1 when no id was passed; queryPlanDetail and startPlan then get -1.
        planID = getIntent().getLongExtra(PLAN_ID, -1);
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_operate_book;
    }

    @Override
    protected OperateBookAtPresenter createPresenter() {
        return new OperateBookAtPresenter(this);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        tvToolbarTitle.setText("作业指导书");
        // Must run before initListener, which sets a listener on mAttachmentAdapter and would hit
        // a null adapter otherwise.
        initAdapter();
    }

    private void initAdapter() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this,
                LinearLayoutManager.VERTICAL, false);
        linearLayoutManager.setSmoothScrollbarEnabled(true);
        linearLayoutManager.setAutoMeasureEnabled(true);
        rvOperateBook.setLayoutManager(linearLayoutManager);
        rvOperateBook.setHasFixedSize(true);
        // The list is inside a NiceNestedScrollView, so it scrolls with the outer view instead of
        // on its own.
        rvOperateBook.setNestedScrollingEnabled(false);
        mOperateBookAdapter = new OperateBookAdapter(mOperateBookBeans);
        rvOperateBook.setAdapter(mOperateBookAdapter);

        LinearLayoutManager attachmentManager = new LinearLayoutManager(this,
                LinearLayoutManager.VERTICAL, false);
        attachmentManager.setSmoothScrollbarEnabled(true);
        attachmentManager.setAutoMeasureEnabled(true);
        rvAttachmentLists.setLayoutManager(attachmentManager);
        mAttachmentAdapter = new AttachmentAdapter(mAttachBeans);
        rvAttachmentLists.setAdapter(mAttachmentAdapter);

    }

    @Override
    protected void initData() {
        // Shows the spinner and hides content and error before the request, so a retry from the
        // error panel looks the same as the first load.
        setLoadingState(LoadingType.LOADING);
        mPresenter.queryPlanDetail(planID);
    }

    @Override
    protected void initListener() {
        ivToolbarNavigation.setOnClickListener(v -> finish());
        // Retry goes back through initData, so the request is made again and the LOADING state
        // comes first.
        btnNextRefresh.setOnClickListener(v -> initData());
        btnStartWork.setOnClickListener(v -> {
            // Without the tick no request is made; the toast shows the confirmation text the user
            // must agree to.
            if (!isSelected) {
                UIUtils.showToast("我已认真阅读，将按作业指导书操作");
            } else {
                mPresenter.startPlan(planID);
            }
        });
        // Only clicks on a row's tvLook child are handled; the position indexes mAttachBeans
        // directly because the adapter shows that same list.
        mAttachmentAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            switch (view.getId()) {
                case R.id.tvLook:
                    AttachmentShowActivity.show(OperateBookActivity.this, mAttachBeans.get(position).getAttachmentUrl());
                    break;
                default:
                    break;
            }
        });

        // The CheckBox flips its own checked state on click, so only the flag needs flipping to
        // stay in step.
        checkbox.setOnClickListener(v -> {
            this.isSelected = !isSelected;
        });

        // Clicking the label flips the flag and pushes it to the checkbox, so label and box always
        // agree.
        tvReadAttach.setOnClickListener(v -> {
            this.isSelected = !isSelected;
            checkbox.setChecked(isSelected);
        });
    }

    @Override
    public void getOperateDetailSuccess(PlanDetailResponse response) {
        setLoadingState(LoadingType.SUCCESS);
        // The status name is shown as a tag with the default tag background, whatever the status.
        tvTag.setText(response.getScheduleStatusName());
        tvTag.setBackground(ResHelper.getDrawable(R.drawable.tag_order_default));
        // Appends to the lists the adapters already hold, then notifies them; the detail is only
        // requested again from the error view, while the lists are still empty. addAll throws if
        // getOperationList returns null.
        mOperateBookBeans.addAll(response.getOperationList());
        mOperateBookAdapter.notifyDataSetChanged();

        // A null or empty attachment list is handled the same way: the whole attachment section is
        // hidden and mAttachBeans stays empty.
        if (response.getAttachments() == null || response.getAttachments().size() == 0) {
            llAttach.setVisibility(View.GONE);
        } else {
            mAttachBeans.addAll(response.getAttachments());
            mAttachmentAdapter.notifyDataSetChanged();
        }
        // Replaces the fixed title set in initView with the plan's own title.
        tvToolbarTitle.setText(response.getTitle());

        // Without a standard time a fixed placeholder is shown; otherwise R.string.strand_time is
        // formatted with the time and its type name.
        if (response.getStandardTime() == null) {
            tvTime.setText("暂无");
        } else {
            tvTime.setText(getString(R.string.strand_time,
                    response.getStandardTime(), response.getStandardTimeTypeName()));
        }
    }

    @Override
    public void getOperateDetailFailure(String err) {
        // Shows the error panel, whose retry button calls initData again, and toasts the
        // presenter's message.
        setLoadingState(LoadingType.ERROR);
        UIUtils.showToast(err);
    }

    @Override
    public void startPlanSuccess(String success) {
        UIUtils.showToast(success);
        // Posts the same "CMD_START_WORK" event as NotFinishPlanActivity, then finishes. finish
        // only schedules destruction, so this activity can still serve as the context that starts
        // the next screen.
        mRxManager.post("CMD_START_WORK", true);
        finish();
        LoadingOperateBookActivity.show(this, planID);
    }

    @Override
    public void startPlanFailure(String err) {
        // On failure the screen stays open and isSelected keeps its value, so the user can press
        // start again.
        UIUtils.showToast(err);
    }
}
