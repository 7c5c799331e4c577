/*
 * Lists today's plans with pull-to-refresh and switches between three exclusive displays: the list
 * inside refreshLayout, an empty view, and a network-error view. A refresh gesture, or autoRefresh
 * in initData, reaches the listener set in refreshList, which waits 1000 ms and then asks the
 * presenter for the plans; the two retry views call the presenter directly. The presenter answers
 * through queryMailListsSuccess or queryMailListsFailure, which refill the list shared with
 * MgPlanListAdapter and pick the display. The toolbar's extra text opens MgAddPlanActivity.
 */
package com.torravio.ui.activity.manage;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.torravio.R;
import com.torravio.adapter.MgPlanListAdapter;
import com.torravio.model.bean.MgPlanListBean;
import com.torravio.ui.presenter.MgDailyListAtPresenter;
import com.torravio.ui.view.MgDailyListAtView;
import com.zxl.baselib.ui.base.BaseActivity;
import com.zxl.baselib.util.ui.UIUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 今日计划
 */
public class MgDailyListActivity extends BaseActivity<MgDailyListAtView, MgDailyListAtPresenter> implements MgDailyListAtView {

    @BindView(R.id.ivToolbarNavigation)
    ImageView ivToolbarNavigation;
    @BindView(R.id.tvToolbarTitle)
    TextView tvToolbarTitle;
    @BindView(R.id.tv_publish_now)
    TextView tvPublishNow;
    @BindView(R.id.rvMgList)
    RecyclerView rvMgList;
    @BindView(R.id.btnNextRefresh)
    TextView btnNextRefresh;
    @BindView(R.id.llErrorNetwork)
    LinearLayout llErrorNetwork;
    @BindView(R.id.llEmptyMail)
    LinearLayout llEmptyMail;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    /**
     * Created in init and passed to the adapter in initAdapter; it is always refilled in place so
     * the adapter keeps seeing the same instance.
     */
    private List<MgPlanListBean> mMgPlanListBeans;
    private MgPlanListAdapter mMgPlanListAdapter;

    @Override
    protected void init() {
        mMgPlanListBeans = new ArrayList<>();
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_mg_daily_list;
    }

    @Override
    protected MgDailyListAtPresenter createPresenter() {
        return new MgDailyListAtPresenter(this);
    }

    public static void show(Activity activity) {
        Intent intent = new Intent(activity, MgDailyListActivity.class);
        activity.startActivity(intent);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        tvPublishNow.setVisibility(View.VISIBLE);
        tvPublishNow.setText("添加计划");
        tvToolbarTitle.setText("今日计划");
        // Only pull-down refresh is used; the whole list is reloaded each time, so paging is
        // turned off.
        refreshLayout.setEnableLoadMore(false);
        // autoRefresh in initData relies on this listener already being registered, or nothing
        // would load.
        refreshList();
        // initListener dereferences mMgPlanListAdapter, so the adapter must be built before
        // listeners are attached.
        initAdapter();
    }

    private void initAdapter() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        rvMgList.setLayoutManager(layoutManager);
        mMgPlanListAdapter = new MgPlanListAdapter(R.layout.item_mg_plan_list, mMgPlanListBeans);
        rvMgList.setAdapter(mMgPlanListAdapter);
    }

    @Override
    protected void initData() {
        // Starts the refresh animation and fires the onRefresh listener, which triggers the first
        // load.
        refreshLayout.autoRefresh();
    }

    @Override
    protected void initListener() {
        ivToolbarNavigation.setOnClickListener(v -> finish());

        // The retry views call doRefresh directly, because pull-to-refresh is disabled while the
        // error or empty view is shown.
        btnNextRefresh.setOnClickListener(v -> doRefresh());

        llEmptyMail.setOnClickListener(v -> doRefresh());

        tvPublishNow.setOnClickListener(v -> {
            jumpToActivity(MgAddPlanActivity.class);
        });

        mMgPlanListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

            }
        });

        mMgPlanListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

            }
        });
    }

    private void refreshList() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // The query starts 1000 ms after the refresh gesture, while the refresh indicator
                // stays visible.
                UIUtils.postTaskDelay(() -> doRefresh(), 1000);
            }
        });
    }


    /**
     * 刷新
     */
    private void doRefresh() {
        // Results return asynchronously through queryMailListsSuccess or queryMailListsFailure.
        mPresenter.queryPlanLists();
    }

    /**
     * 正常内容页面状态显示
     */
    private void stateContent() {
        // Each state method enables pulling only while the list is visible and shows exactly one
        // of the three views; the visibility checks just skip redundant calls.
        refreshLayout.setEnableRefresh(true);
        if (llEmptyMail.getVisibility() == View.VISIBLE) {
            llEmptyMail.setVisibility(View.GONE);
        }
        if (refreshLayout.getVisibility() == View.GONE) {
            refreshLayout.setVisibility(View.VISIBLE);
        }
        if (llErrorNetwork.getVisibility() == View.VISIBLE) {
            llErrorNetwork.setVisibility(View.GONE);
        }
    }

    /**
     * 网络异常状态显示
     */
    private void stateError() {
        // With refreshLayout hidden, the only way to retry is btnNextRefresh.
        refreshLayout.setEnableRefresh(false);
        if (llEmptyMail.getVisibility() == View.VISIBLE) {
            llEmptyMail.setVisibility(View.GONE);
        }
        if (refreshLayout.getVisibility() == View.VISIBLE) {
            refreshLayout.setVisibility(View.GONE);
        }
        if (llErrorNetwork.getVisibility() == View.GONE) {
            llErrorNetwork.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 内容为空状态显示
     */
    private void stateEmpty() {
        // Here llEmptyMail itself acts as the retry target.
        refreshLayout.setEnableRefresh(false);
        if (llEmptyMail.getVisibility() == View.GONE) {
            llEmptyMail.setVisibility(View.VISIBLE);
        }
        if (refreshLayout.getVisibility() == View.VISIBLE) {
            refreshLayout.setVisibility(View.GONE);
        }
        if (llErrorNetwork.getVisibility() == View.VISIBLE) {
            llErrorNetwork.setVisibility(View.GONE);
        }
    }


    /**
     * 是否有内容
     */
    private boolean hasContent() {
        // Counts the shared list after it was refilled, so it reflects the latest successful
        // result.
        return mMgPlanListBeans.size() != 0;
    }


    @Override
    public void queryMailListsSuccess(List<MgPlanListBean> mgPlanListBeans) {
        //当前状态为刷新状态的，则终止刷新
        if (refreshLayout.getState() == RefreshState.Refreshing) {
            // A retry started from btnNextRefresh or llEmptyMail never entered the Refreshing
            // state, so finishRefresh is only called when a refresh is actually running.
            refreshLayout.finishRefresh();
        }
        // A null result is treated like an empty one: the list is cleared, size 0 selects the
        // empty state, and the adapter is not notified on that path.
        mMgPlanListBeans.clear();
        if (mgPlanListBeans != null) {
            mMgPlanListBeans.addAll(mgPlanListBeans);
        }

        //没有数据
        if (!hasContent()) {
            stateEmpty();
            return;
        }

        stateContent();
        mMgPlanListAdapter.notifyDataSetChanged();
    }

    @Override
    public void queryMailListsFailure(String err) {
        if (refreshLayout.getState() == RefreshState.Refreshing) {
            refreshLayout.finishRefresh();
        }
        // Empty error messages produce no toast.
        if (!TextUtils.isEmpty(err)) {
            UIUtils.showToast(err);
        }
        // The error view replaces the list only when nothing is loaded; for example, with 3 plans
        // already shown a failed refresh only toasts and keeps the 3 rows.
        if (!hasContent()) {
            stateError();
        }
    }
}
