/*
 * Shows a paged list of work items, lets the user tick items and set each item's time, then sends
 * the ticked items to the presenter to make a daily plan. initView builds the adapter over
 * mWorkItemBeans. initListener attaches handlers to that adapter, so it must run after initView.
 * initData and the refresh and load-more handlers request page curPage from the presenter. The
 * presenter answers through the WorkItemAtView callbacks, which merge results into mWorkItemBeans,
 * end the refresh animation and switch panels through setLoadingState and showBottom. curPage is
 * shared state: it is advanced before a load-more request and stepped back when that page fails or
 * comes back empty.
 */
package com.torravio.ui.activity._n_manage;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.torravio.R;
import com.torravio.adapter._n_manage.WorkItemListAdapter;
import com.torravio.commom.AppConstant;
import com.torravio.commom.LoadingType;
import com.torravio.model.bean.WorkItemBean;
import com.torravio.model.request.MakeDailyPlanRequest;
import com.torravio.ui.presenter.WorkItemAtPresenter;
import com.torravio.ui.view.WorkItemAtView;
import com.torravio.widget.SetDieTimeDialog;
import com.zxl.baselib.ui.base.BaseActivity;
import com.zxl.baselib.util.ui.UIUtils;
import com.zxl.baselib.widget.YCLoadingView;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的工作项
 */
public class WorkItemActivity extends BaseActivity<WorkItemAtView, WorkItemAtPresenter> implements WorkItemAtView {

    @BindView(R.id.ivToolbarNavigation)
    ImageView ivToolbarNavigation;
    @BindView(R.id.vToolbarDivision)
    View vToolbarDivision;
    @BindView(R.id.tvToolbarTitle)
    TextView tvToolbarTitle;
    @BindView(R.id.tv_publish_now)
    TextView tvPublishNow;
    @BindView(R.id.btnMakePlan)
    Button btnMakePlan;
    @BindView(R.id.bottom)
    LinearLayout bottom;
    @BindView(R.id.rvPlanItem)
    RecyclerView rvPlanItem;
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
     * 是否可以编辑类型
     */
    private boolean isEditType = false;

    /**
     * 工作项列表
     */
    private WorkItemListAdapter mWorkItemListAdapter;
    /**
     * Never reassigned. It is only changed in place and followed by a notify call on the adapter
     * built over it in initAdapter.
     */
    private List<WorkItemBean> mWorkItemBeans = new ArrayList<>();


    /**
     * Starts the screen without extras, so the list always begins from the first page in initData.
     */
    public static void show(Activity activity) {
        Intent intent = new Intent(activity, WorkItemActivity.class);
        activity.startActivity(intent);
    }

    /**
     * Page of the last request. The success and failure callbacks compare it with
     * AppConstant.FIRST_PAGE_NUM to tell a first-page reply from a load-more reply.
     */
    private int curPage = AppConstant.FIRST_PAGE_NUM;


    @Override
    protected void init() {

    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_work_item;
    }

    @Override
    protected WorkItemAtPresenter createPresenter() {
        return new WorkItemAtPresenter(this);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The publish label is cleared and the empty-panel text is set once here; setLoadingState
        // later only changes visibility.
        tvToolbarTitle.setText("我的工作项");
        tvPublishNow.setText("");
        tvDes.setText("暂无工作项");
        initAdapter();
    }

    private void initAdapter() {
        LinearLayoutManager manager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        rvPlanItem.setLayoutManager(manager);
        mWorkItemListAdapter = new WorkItemListAdapter(mWorkItemBeans);
        // The adapter is put in edit mode while isEditType stays false, so row taps still take the
        // detail branch in onItemClick.
        mWorkItemListAdapter.setEditType(true);//默认可编辑
        rvPlanItem.setAdapter(mWorkItemListAdapter);
    }

    @Override
    protected void initData() {
        // Resetting the page makes the reply replace the list. Retry and makePlanSuccess reuse
        // this method.
        curPage = AppConstant.FIRST_PAGE_NUM;
        // Hides the list and bottom bar behind the loading view until a callback arrives.
        setLoadingState(LoadingType.LOADING);
        mPresenter.queryWorkItemLists(curPage);
    }

    @Override
    protected void initListener() {

        ivToolbarNavigation.setOnClickListener(v -> finish());

        btnNextRefresh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initData();
            }
        });
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Pull-to-refresh skips the full-screen loading state, so the current list stays
                // on screen until the reply replaces it.
                curPage = AppConstant.FIRST_PAGE_NUM;
                mPresenter.queryWorkItemLists(curPage);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Advanced before the request; the callbacks step it back if the page is empty or
                // fails, so the next load-more asks for the same page. E.g. on page 2, load-more
                // requests page 3; an empty reply sets curPage back to 2.
                curPage += 1;
                mPresenter.queryWorkItemLists(curPage);
            }
        });

        btnMakePlan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkWhichSelected();
            }
        });
        mWorkItemListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.checkbox) {//选择
                    // Only the flag is flipped; checkWhichSelected reads it when the plan button
                    // is pressed.
                    mWorkItemBeans.get(position).isSelected = !mWorkItemBeans.get(position).isSelected;

                } else if (view.getId() == R.id.llTime) {//标准工作时间
                    // May be null; it is passed unchanged to the dialog as its starting value.
                    Integer time = mWorkItemBeans.get(position).getTime();
                    showSetDieTimeDialog(position, time);
                }
            }
        });
        mWorkItemListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // isEditType is only ever set by its initializer, so with false each row tap opens
                // the detail screen for that item's id.
                if (isEditType) {//可编辑

                    mWorkItemBeans.get(position).isSelected = !mWorkItemBeans.get(position).isSelected;
                    mWorkItemListAdapter.notifyItemChanged(position);

                } else {//查看->查看详情
                    WorkItemDetailActivity.show(WorkItemActivity.this, mWorkItemBeans.get(position).getId());

                }
            }
        });
    }

    /**
     * position is captured when the dialog opens. On confirm the chosen value is stored on that
     * row's bean and only that row is redrawn.
     */
    private void showSetDieTimeDialog(int position, Integer time) {
        new SetDieTimeDialog.Builder(this).setPrice(time)
                .setEnsureListener(dieTime -> {

                    mWorkItemBeans.get(position).setTime(dieTime);
                    mWorkItemListAdapter.notifyItemChanged(position);

                })
                .build().show();
    }

    /**
     * 检查哪些被选择了
     */
    private void checkWhichSelected() {
        // One request per ticked item with its id and time, a null time becoming 1. E.g. A (time
        // 3, ticked), B (time null, ticked) and C (not ticked) give [(A,3), (B,1)]. With nothing
        // ticked the method shows a toast and sends nothing.
        List<MakeDailyPlanRequest> mList = new ArrayList<>();
        for (int i = 0; i < mWorkItemBeans.size(); i++) {
            WorkItemBean workItemBean = mWorkItemBeans.get(i);
            if (workItemBean.isSelected) {
                mList.add(new MakeDailyPlanRequest(workItemBean.getId(), workItemBean.getTime() == null ? 1 : workItemBean.getTime()));
            }
        }
        if (mList.size() == 0) {
            UIUtils.showToast("请选择工作项");
        } else {
            mPresenter.makeDailyPlan(mList);
        }

    }

    /**
     * On page one the list is replaced and the refresh animation ends; there addAll gets list
     * without a null check, so the list must be non-null. A later page is appended. A null or
     * empty later page ends load-more as having no more data and rolls curPage back.
     */
    @Override
    public void queryWorksSuccess(List<WorkItemBean> list) {

        // Shows the content panel first; showBottom at the end may switch to the empty panel when
        // the list is still empty.
        setLoadingState(LoadingType.SUCCESS);
        if (curPage == AppConstant.FIRST_PAGE_NUM) {
            refreshLayout.finishRefresh();
            mWorkItemBeans.clear();
            mWorkItemBeans.addAll(list);

            mWorkItemListAdapter.notifyDataSetChanged();
        } else {
            if (list == null || list.size() == 0) {
                refreshLayout.finishLoadMoreWithNoMoreData();
                curPage -= 1;
            } else {
                refreshLayout.finishLoadMore();
                mWorkItemBeans.addAll(list);
                mWorkItemListAdapter.notifyDataSetChanged();
            }
        }
        // Runs on both branches, so an empty first page ends on the empty panel.
        showBottom();
    }

    /**
     * A failed first page keeps any list already shown and uses the error panel only when nothing
     * is loaded. A failed later page rolls curPage back so the next load-more retries it.
     */
    @Override
    public void queryWorksFailure(String err) {
        UIUtils.showToast(err);
        if (curPage == AppConstant.FIRST_PAGE_NUM) {
            refreshLayout.finishRefresh();
            if (mWorkItemBeans.size() == 0)
                setLoadingState(LoadingType.ERROR);
            else
                setLoadingState(LoadingType.SUCCESS);
        } else {
            curPage -= 1;
            refreshLayout.finishLoadMore();
        }
        showBottom();
    }


    /**
     * Reloading from page one replaces the list, which drops all ticks and edited times with it.
     */
    @Override
    public void makePlanSuccess(String success) {
        UIUtils.showToast(success);
        initData();
    }

    @Override
    public void makePlanFailure(String err) {
        UIUtils.showToast(err);
    }


    /**
     * Each case makes one of the loading view, empty panel, error panel or refresh layout visible
     * and hides the rest. The bottom bar changes only together with the refresh layout, and only
     * when the layout's visibility actually changes; otherwise showBottom sets it. SUCCESS also
     * shows the publish label.
     */
    private void setLoadingState(LoadingType loadingType) {

        switch (loadingType) {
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
                    bottom.setVisibility(View.GONE);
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
                    bottom.setVisibility(View.GONE);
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
                    bottom.setVisibility(View.VISIBLE);
                }
                tvPublishNow.setVisibility(View.VISIBLE);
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
                    bottom.setVisibility(View.GONE);
                }
                break;
        }
    }

    /**
     * Unticks every item, passes the current isEditType to the adapter and redraws the whole list.
     */
    private void clearAndChangeRv() {
        for (int i = 0; i < mWorkItemBeans.size(); i++) {
            mWorkItemBeans.get(i).isSelected = false;
        }
        mWorkItemListAdapter.setEditType(isEditType);
        mWorkItemListAdapter.notifyDataSetChanged();
    }

    /**
     * Runs after every list reply. An empty list hides the bottom bar and switches to the empty
     * panel, overriding the SUCCESS state set earlier; otherwise the bar is shown.
     */
    private void showBottom() {
        if (mWorkItemBeans.size() == 0) {
            if (bottom.getVisibility() == View.VISIBLE) {
                bottom.setVisibility(View.GONE);
            }
            setLoadingState(LoadingType.EMPTY);
        } else {
            if (bottom.getVisibility() == View.GONE) {
                bottom.setVisibility(View.VISIBLE);
            }
        }
    }
}
