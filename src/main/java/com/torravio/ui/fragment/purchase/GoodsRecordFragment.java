/*
 * Shows one tab of purchase records as a paged list with pull-to-refresh and load-more, asking the
 * presenter for pages and drawing the results it calls back with. Loads start from
 * setUserVisibleHint, initView, the retry button, handleRefresh or the refresh layout, and each
 * one goes through refreshList or loadMore. Those two methods set isRefreshing or isLoadingMore
 * and curPage before calling queryRecordsList. queryRecordListSuccess and queryRecordListFailure
 * clear those flags, and they tell a first-page reply from a later one only by comparing curPage
 * with FIRST_PAGE_NUM. A refresh asked for while a load-more is pending is held in
 * refreshAfterLoadMore and run when that load-more returns, so a refresh and a load-more are not
 * in flight together.
 */
package com.torravio.ui.fragment.purchase;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.torravio.R;
import com.torravio.adapter.RecordListAdapter;
import com.torravio.commom.AppConstant;
import com.torravio.commom.RecordStatus;
import com.torravio.model.bean.RecordListBean;
import com.torravio.ui.activity.purchase.record.GoodsRecordActivity;
import com.torravio.ui.activity.purchase.record.RecordDetailActivity;
import com.torravio.ui.activity.purchase.record.RecordRejectActivity;
import com.torravio.ui.presenter.GoodsRecordFgPresenter;
import com.torravio.ui.view.GoodsRecordFgView;
import com.zxl.baselib.ui.base.BaseFragment;
import com.zxl.baselib.util.ui.UIUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 采购订单记录
 */
public class GoodsRecordFragment extends BaseFragment<GoodsRecordFgView, GoodsRecordFgPresenter> implements GoodsRecordFgView {
    private static final String TAG = "tab页";
    public static final String TITLE = "title";
    public static final String VALUE = "VALUE";
    private String title;
    // 参数值
    private String paramsValue;
    //是否显示当前frag
    private boolean isShow = false;
    //是否正在加载数据
    private boolean isLoading = false;
    @BindView(R.id.llErrorNetwork)
    LinearLayout llErrorNetwork;
    @BindView(R.id.llEmptyMsg)
    LinearLayout llEmptyMsg;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.btnNextRefresh)
    TextView btnNextRefresh;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.tvDes)
    TextView tvDes;

    private RecordListAdapter mRecordListAdapter;
    private List<RecordListBean> mRecordListBeans = new ArrayList<>();
    // 当前页码
    private int curPage = AppConstant.FIRST_PAGE_NUM;
    // 是否有刷新请求未返回
    private boolean isRefreshing = false;
    // 是否有加载更多请求未返回
    private boolean isLoadingMore = false;
    // 加载更多返回后是否需要刷新
    private boolean refreshAfterLoadMore = false;

    @Override
    public void init() {
        // Arguments are optional; without them title and paramsValue stay null, and a null or
        // empty title keeps setUserVisibleHint from loading.
        if (getArguments() != null) {
            title = getArguments().getString(TITLE);
            paramsValue = getArguments().getString(VALUE);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        isShow = isVisibleToUser;
        if (isVisibleToUser) {
            if (!TextUtils.isEmpty(title)) {
                isLoading = true;
                loadList();
            } else {
                isLoading = false;
            }
        }
    }


    @Override
    protected int provideContentViewId() {
        return R.layout.fragment_goods_record_list;
    }


    @Override
    protected GoodsRecordFgPresenter createPresenter() {
        // The cast requires GoodsRecordActivity as host; any other activity makes it throw
        // ClassCastException.
        return new GoodsRecordFgPresenter((GoodsRecordActivity) getActivity());
    }

    @Override
    public void initView(View rootView) {
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        // The adapter shares mRecordListBeans, so the reply handlers change that list in place and
        // then notify the adapter instead of handing it a new list.
        mRecordListAdapter = new RecordListAdapter(R.layout.item_record_list, mRecordListBeans);
        recyclerView.setAdapter(mRecordListAdapter);
        // Loads here only when the tab is already visible and setUserVisibleHint did not start a
        // load itself.
        if (isShow && !isLoading) {
            loadList();
        }


        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableLoadMore(true);
        // A pull-down passes true as isPulling, while loadList and retry pass false; the flag goes
        // to the presenter with the query.
        refreshLayout.setOnRefreshListener((RefreshLayout refreshLayout) -> refreshList(true));
        tvDes.setText("暂无采购记录");
        refreshLayout.setOnLoadMoreListener((RefreshLayout refreshLayout) -> loadMore());
        mRecordListAdapter.setOnItemClickListener((BaseQuickAdapter adapter, View view, int position) -> {
            long recordID = mRecordListBeans.get(position).getId();
            int status = mRecordListBeans.get(position).getStatus();
            // status is an int and RecordStatus holds a string, so they are compared through
            // String.valueOf; only the rejected status opens the rejection screen.
            if (RecordStatus.HAS_REJECT.getStatus().equals(String.valueOf(status))) {
                //驳回详情
                RecordRejectActivity.show(getActivity(), recordID);
            } else {
                //采购记录详情
                RecordDetailActivity.show(getActivity(), recordID, true);
            }
        });

        btnNextRefresh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadList();
            }
        });
    }

    private void loadMore() {
        // Refused while a refresh is pending; the load-more spinner is closed at once so it does
        // not hang.
        if (isRefreshing) {
            refreshLayout.finishLoadMore();
            return;
        }
        isLoadingMore = true;
        // Advancing before the request makes the reply handlers treat the reply as a later page
        // and append it, e.g. curPage 1 becomes 2 and page 2 is queried.
        curPage++;
        mPresenter.queryRecordsList(paramsValue, curPage, false);
    }

    private void loadList() {
        // Scrolls to the top first, so the replaced list is shown from its first row.
        recyclerView.scrollToPosition(0);
        refreshList(false);
    }

    /**
     * 刷新 同时恢复curPage
     */
    private void refreshList(boolean isPulling) {
        // A pending load-more owns curPage, so the refresh is only recorded here and run later
        // from finishLoadMoreRequest.
        if (isLoadingMore) {
            refreshAfterLoadMore = true;
            return;
        }
        isRefreshing = true;
        // Resetting curPage is what makes the reply count as page one; resetNoMoreData turns
        // load-more back on after an earlier empty page switched it off.
        curPage = AppConstant.FIRST_PAGE_NUM;
        refreshLayout.resetNoMoreData();
        mPresenter.queryRecordsList(paramsValue, curPage, isPulling);
    }

    /**
     * Runs after every later-page reply, success or failure, and then starts any refresh that
     * refreshList deferred.
     */
    private void finishLoadMoreRequest() {
        isLoadingMore = false;
        if (refreshAfterLoadMore) {
            refreshAfterLoadMore = false;
            refreshList(false);
        }
    }


    /**
     * 显示首页内容
     */
    private void showContent() {
        // Only the list stays visible; each view is changed only when it is not already in the
        // wanted state.
        if (llErrorNetwork.getVisibility() == View.VISIBLE) {
            llErrorNetwork.setVisibility(View.GONE);
        }
        if (refreshLayout.getVisibility() == View.GONE) {
            refreshLayout.setVisibility(View.VISIBLE);
        }
        if (llEmptyMsg.getVisibility() == View.VISIBLE) {
            llEmptyMsg.setVisibility(View.GONE);
        }
    }

    /**
     * 显示空消息
     */
    private void showEmpty() {
        // Only the empty message stays visible.
        if (llErrorNetwork.getVisibility() == View.VISIBLE) {
            llErrorNetwork.setVisibility(View.GONE);
        }
        if (refreshLayout.getVisibility() == View.VISIBLE) {
            refreshLayout.setVisibility(View.GONE);
        }
        if (llEmptyMsg.getVisibility() == View.GONE) {
            llEmptyMsg.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 显示错误消息
     */
    private void showError() {
        // Only the error view stays visible; its retry button calls loadList.
        if (llErrorNetwork.getVisibility() == View.GONE) {
            llErrorNetwork.setVisibility(View.VISIBLE);
        }
        if (refreshLayout.getVisibility() == View.VISIBLE) {
            refreshLayout.setVisibility(View.GONE);
        }
        if (llEmptyMsg.getVisibility() == View.VISIBLE) {
            llEmptyMsg.setVisibility(View.GONE);
        }
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {
    }


    /**
     * Lets callers outside this fragment reload page one, the same way loadList does.
     */
    public void handleRefresh() {
        loadList();
    }

    /***********************************************************************
     * 网络请求
     ***********************************************************************/

    /**
     * 查询采购记录列表成功
     *
     * @param mRecordsList
     */
    @Override
    public void queryRecordListSuccess(List<RecordListBean> mRecordsList) {
        // A first-page reply replaces the rows; a null or empty reply shows the empty view instead
        // of the list.
        if (curPage == AppConstant.FIRST_PAGE_NUM) {
            isRefreshing = false;
            mRecordListBeans.clear();
            refreshLayout.finishRefresh();
            if (mRecordsList == null || mRecordsList.size() == 0) {
                showEmpty();
            } else {
                showContent();
                mRecordListBeans.addAll(mRecordsList);
            }
            mRecordListAdapter.notifyDataSetChanged();
        } else {
            // An empty later page means there are no more records: load-more is closed with no
            // more data and curPage steps back, e.g. from 3 to 2, so it again names the last page
            // that had rows.
            if (mRecordsList == null || mRecordsList.size() == 0) {
                refreshLayout.finishLoadMoreWithNoMoreData();
                curPage--;
            } else {
                mRecordListBeans.addAll(mRecordsList);
                mRecordListAdapter.notifyDataSetChanged();
                refreshLayout.finishLoadMore();
            }
            finishLoadMoreRequest();
        }
    }

    /**
     * 查询采购记录列表失败
     *
     * @param err
     */
    @Override
    public void queryRecordListFailure(String err) {
        UIUtils.showToast(err);
        // A failed first page swaps the list for the error view; a failed later page keeps the
        // rows and steps curPage back, so the next load-more asks for the same page again.
        if (curPage == AppConstant.FIRST_PAGE_NUM) {
            showError();
            isRefreshing = false;
            refreshLayout.finishRefresh();
        } else {
            curPage--;
            refreshLayout.finishLoadMore();
            finishLoadMoreRequest();
        }
    }

}
