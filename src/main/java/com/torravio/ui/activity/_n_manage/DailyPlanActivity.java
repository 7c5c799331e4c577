/*
 * Shows today's plan list, loaded page by page through DailyPlanAtPresenter, which replies through
 * queryDailyListSuccess and queryDailyListFailure. The field curPage is shared by every request
 * path. Refresh and a true CMD_START_WORK message reset it, load-more raises it, and the callbacks
 * read it to decide whether to replace or append to mDailyPlanBeans, stepping it back when a later
 * page fails or comes back empty. setLoadingState picks which one of the loading, empty, error and
 * list views is visible, and row and button clicks open other screens with the tapped plan's id.
 */
package com.torravio.ui.activity._n_manage;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.luck.picture.lib.decoration.RecycleViewDivider;
import com.luck.picture.lib.tools.ScreenUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.torravio.R;
import com.torravio.adapter._n_manage.DailyPlanListAdapter;
import com.torravio.commom.AppConstant;
import com.torravio.commom.LoadingType;
import com.torravio.commom._PlanStatus;
import com.torravio.model.bean.DailyPlanBean;
import com.torravio.ui.presenter.DailyPlanAtPresenter;
import com.torravio.ui.view.DailyPlanAtView;
import com.zxl.baselib.ui.base.BaseActivity;
import com.zxl.baselib.util.ui.UIUtils;
import com.zxl.baselib.widget.YCLoadingView;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

/**
 * Description: 今日计划
 *
 */
public class DailyPlanActivity extends BaseActivity<DailyPlanAtView, DailyPlanAtPresenter> implements DailyPlanAtView {
    /**
     * Message key handled in initListener, where a true value reloads the list from the first
     * page; FinishPlanActivity posts this key with true.
     */
    public static final String CMD_START_WORK = "CMD_START_WORK";

    @BindView(R.id.ivToolbarNavigation)
    ImageView ivToolbarNavigation;
    @BindView(R.id.vToolbarDivision)
    View vToolbarDivision;
    @BindView(R.id.tvToolbarTitle)
    TextView tvToolbarTitle;
    @BindView(R.id.rvDailyPlan)
    RecyclerView rvDailyPlan;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.tvDes)
    TextView tvDes;
    @BindView(R.id.llEmptyMsg)
    LinearLayout llEmptyMsg;
    @BindView(R.id.btnNextRefresh)
    TextView btnNextRefresh;
    @BindView(R.id.llErrorNetwork)
    LinearLayout llErrorNetwork;
    @BindView(R.id.ycLoading)
    YCLoadingView ycLoading;

    /**
     * Backing list shared with mDailyPlanListAdapter, so it is cleared and filled in place and
     * followed by notifyDataSetChanged rather than replaced.
     */
    private List<DailyPlanBean> mDailyPlanBeans = new ArrayList<>();//今日计划集合
    private DailyPlanListAdapter mDailyPlanListAdapter;
    /**
     * Page last requested; the result callbacks compare it with FIRST_PAGE_NUM to tell a refresh
     * from a load-more.
     */
    private int curPage = AppConstant.FIRST_PAGE_NUM;

    @Override
    protected void init() {

    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_daily_plan;
    }


    @Override
    protected DailyPlanAtPresenter createPresenter() {
        return new DailyPlanAtPresenter(this);
    }


    public static void show(Activity activity) {
        Intent intent = new Intent(activity, DailyPlanActivity.class);
        activity.startActivity(intent);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        tvToolbarTitle.setText("今日计划");
        tvDes.setText("暂无今日计划");
        initAdapter();
    }

    /**
     * Vertical list with a divider 0.5dp thick in borderColorBase, and an adapter built over
     * mDailyPlanBeans with setToday(true) before it is attached.
     */
    private void initAdapter() {
        LinearLayoutManager manager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        rvDailyPlan.setLayoutManager(manager);
        rvDailyPlan.addItemDecoration(new RecycleViewDivider(this, LinearLayoutManager.HORIZONTAL, ScreenUtils.dip2px(this, 0.5f), ContextCompat.getColor(this, R.color.borderColorBase)));
        mDailyPlanListAdapter = new DailyPlanListAdapter(mDailyPlanBeans);
        mDailyPlanListAdapter.setToday(true);
        rvDailyPlan.setAdapter(mDailyPlanListAdapter);

    }


    /**
     * Hides the list behind the loading view, then requests curPage; the error view with the retry
     * button only appears after a first-page failure, so a retry also asks for FIRST_PAGE_NUM.
     */
    @Override
    protected void initData() {
        //1.每次加载状态
        setLoadingState(LoadingType.LOADING);

        //2.请求接口
        mPresenter.queryDailyPlan(curPage);
    }

    /**
     * Uses mDailyPlanListAdapter, so initAdapter must already have created it.
     */
    @Override
    protected void initListener() {
        //计划状态改变
        mRxManager.on(CMD_START_WORK, new Consumer<Boolean>() {
            @Override
            public void accept(Boolean aBoolean) throws Exception {
                // Only true reloads, and without the loading view, so the current rows stay on
                // screen until the first page replaces them.
                if (aBoolean) {
                    curPage = AppConstant.FIRST_PAGE_NUM;
                    mPresenter.queryDailyPlan(curPage);
                }
            }
        });

        //1.返回
        ivToolbarNavigation.setOnClickListener(v -> {
            finish();
        });
        //2.刷新接口
        btnNextRefresh.setOnClickListener(v -> {
            initData();
        });

        //3.上拉/下拉
        refreshLayout.setOnRefreshListener(refreshLayout -> {
            // Pull-to-refresh restarts at the first page; the success callback clears the old rows
            // before adding new ones.
            curPage = AppConstant.FIRST_PAGE_NUM;
            mPresenter.queryDailyPlan(curPage);
        });
        refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            // Advances before the request, for example from FIRST_PAGE_NUM + 1 to FIRST_PAGE_NUM +
            // 2; if that page fails or is empty the callbacks step it back to FIRST_PAGE_NUM + 1,
            // so the next load-more asks for the same page again.
            curPage++;
            mPresenter.queryDailyPlan(curPage);
        });

        //4.详情跳转
        mDailyPlanListAdapter.setOnItemClickListener((adapter, view, position) -> {
            // position indexes mDailyPlanBeans, the same list the adapter displays.
            PlanDetailActivity.show(this, mDailyPlanBeans.get(position).getId(), true);
        });
        //5.子项点击按计划状态跳转
        mDailyPlanListAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            DailyPlanBean dailyPlanBean = mDailyPlanBeans.get(position);
            // A status equal to NOT_START opens OperateBookActivity; every other status opens
            // LoadingOperateBookActivity, both with the plan id.
            if (dailyPlanBean.getScheduleStatus() == _PlanStatus.NOT_START.getStatus()) {
                OperateBookActivity.show(this, dailyPlanBean.getId());
            } else {
                LoadingOperateBookActivity.show(this, dailyPlanBean.getId());
            }
        });
    }


    /**
     * A first-page result replaces the list, a later page is appended, and a null or empty later
     * page ends load-more with no more data.
     */
    @Override
    public void queryDailyListSuccess(List<DailyPlanBean> mList) {
        // Set before the branches so an empty first page can then switch to the empty view.
        setLoadingState(LoadingType.SUCCESS);

        //刷新
        if (curPage == AppConstant.FIRST_PAGE_NUM) {
            refreshLayout.finishRefresh();
            // Clearing even on an empty result makes a refresh that returns nothing show the empty
            // message instead of stale plans.
            mDailyPlanBeans.clear();
            if (mList == null || mList.size() == 0) {
                setLoadingState(LoadingType.EMPTY);
            } else {
                mDailyPlanBeans.addAll(mList);
            }
            mDailyPlanListAdapter.notifyDataSetChanged();
        } else {
            //加载更多
            if (mList == null || mList.size() == 0) {
                refreshLayout.finishLoadMoreWithNoMoreData();
                // Undoes the increment from the load-more listener, so curPage stays on the last
                // page that had rows.
                curPage--;
            } else {
                refreshLayout.finishLoadMore();
                mDailyPlanBeans.addAll(mList);
                mDailyPlanListAdapter.notifyDataSetChanged();
            }
        }

    }

    /**
     * A failed first page shows the error view only when no rows are held, otherwise the old list
     * stays; a failed later page steps curPage back so the next load-more retries it.
     */
    @Override
    public void queryDailyListFailure(String err) {
        UIUtils.showToast(err);

        //刷新
        if (curPage == AppConstant.FIRST_PAGE_NUM) {
            refreshLayout.finishRefresh();
            if (mDailyPlanBeans.size() == 0) {
                setLoadingState(LoadingType.ERROR);
            }
        } else {
            curPage--;
            refreshLayout.finishLoadMore();
        }

    }


    /**
     * Each case leaves one of ycLoading, llEmptyMsg, llErrorNetwork and refreshLayout VISIBLE and
     * the other three GONE; a view is changed only when it is in the opposite one of those two
     * states.
     */
    private void setLoadingState(LoadingType type) {
        switch (type) {
            case LOADING:
                if (ycLoading.getVisibility() == View.GONE) {
                    ycLoading.setVisibility(View.VISIBLE);
                }
                if (llEmptyMsg.getVisibility() == View.VISIBLE) {
                    llEmptyMsg.setVisibility(View.GONE);
                }
                if (llErrorNetwork.getVisibility() == View.VISIBLE) {
                    llErrorNetwork.setVisibility(View.GONE);
                }
                if (refreshLayout.getVisibility() == View.VISIBLE) {
                    refreshLayout.setVisibility(View.GONE);
                }
                break;
            case EMPTY:
                if (ycLoading.getVisibility() == View.VISIBLE) {
                    ycLoading.setVisibility(View.GONE);
                }
                if (llEmptyMsg.getVisibility() == View.GONE) {
                    llEmptyMsg.setVisibility(View.VISIBLE);
                }
                if (llErrorNetwork.getVisibility() == View.VISIBLE) {
                    llErrorNetwork.setVisibility(View.GONE);
                }
                if (refreshLayout.getVisibility() == View.VISIBLE) {
                    refreshLayout.setVisibility(View.GONE);
                }
                break;
            case SUCCESS:
                if (ycLoading.getVisibility() == View.VISIBLE) {
                    ycLoading.setVisibility(View.GONE);
                }
                if (llEmptyMsg.getVisibility() == View.VISIBLE) {
                    llEmptyMsg.setVisibility(View.GONE);
                }
                if (llErrorNetwork.getVisibility() == View.VISIBLE) {
                    llErrorNetwork.setVisibility(View.GONE);
                }
                if (refreshLayout.getVisibility() == View.GONE) {
                    refreshLayout.setVisibility(View.VISIBLE);
                }
                break;
            case ERROR:
                if (ycLoading.getVisibility() == View.VISIBLE) {
                    ycLoading.setVisibility(View.GONE);
                }
                if (llEmptyMsg.getVisibility() == View.VISIBLE) {
                    llEmptyMsg.setVisibility(View.GONE);
                }
                if (llErrorNetwork.getVisibility() == View.GONE) {
                    llErrorNetwork.setVisibility(View.VISIBLE);
                }
                if (refreshLayout.getVisibility() == View.VISIBLE) {
                    refreshLayout.setVisibility(View.GONE);
                }
                break;
        }
    }


}
