/*
 * Shows one tab of a paged contract list, fetched through the presenter, which answers via
 * queryContractSuccess or queryContractFailure. A load starts when the tab becomes visible, at
 * view setup if it was already visible, on pull-to-refresh, on the retry button, on handleRefresh,
 * or when a filter event names this tab's title. Every path shares curPage, isRefreshing,
 * isLoadingMore and refreshAfterLoadMore: a load-more is dropped while a refresh is pending, and a
 * refresh asked for during a load-more waits until that load-more answers. Each answer either
 * replaces the list (first page) or appends to it, and switches between the content, empty and
 * error views.
 */
package com.torravio.ui.fragment.purchase;

import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.torravio.R;
import com.torravio.adapter.ContractListAdapter;
import com.torravio.commom.AppConstant;
import com.torravio.model.bean.ContractListBean;
import com.torravio.model.bean.FilterBean;
import com.torravio.ui.activity.purchase.contract.ContractDetailActivity;
import com.torravio.ui.activity.purchase.contract.ContractEditActivity;
import com.torravio.ui.activity.purchase.contract.ContractEnsureActivity;
import com.torravio.ui.activity.purchase.contract.ContractListActivity;
import com.torravio.ui.presenter.ContractListFgPresenter;
import com.torravio.ui.view.ContractListFgView;
import com.zxl.baselib.ui.base.BaseFragment;
import com.zxl.baselib.util.ui.UIUtils;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

/**
 * 合同列表-tab页
 */
public class ContractListFragment extends BaseFragment<ContractListFgView, ContractListFgPresenter> implements ContractListFgView {

    private static final String TAG = "tab页";
    /**
     * Argument keys read in init. TITLE names the tab and is matched against filter events; VALUE
     * is passed to every list query.
     */
    public static final String TITLE = "title";
    public static final String VALUE = "VALUE";

    /**
     * 是否选中显示
     */
    private boolean isShow = false;
    /**
     * 是否加载
     */
    private boolean isLoading = false;

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.llErrorNetwork)
    LinearLayout llErrorNetwork;
    @BindView(R.id.btnNextRefresh)
    TextView btnNextRefresh;
    @BindView(R.id.llEmptyMsg)
    LinearLayout llEmptyMsg;
    @BindView(R.id.tvDes)
    TextView tvDes;

    private String title;
    private String paramsValue;
    private ContractListAdapter mContractListAdapter;
    private List<ContractListBean> mContractListBeans = new ArrayList<>();

    /**
     * keywords, startTime and endTime stay null until a filter event arrives, and are then sent
     * with every later query of this tab.
     */
    private String keywords = null;
    /**
     * Page of the most recent request; an answer is handled as a refresh exactly when this equals
     * FIRST_PAGE_NUM.
     */
    private int curPage = AppConstant.FIRST_PAGE_NUM;
    // 是否有刷新请求未返回
    private boolean isRefreshing = false;
    // 是否有加载更多请求未返回
    private boolean isLoadingMore = false;
    // 加载更多返回后是否需要刷新
    private boolean refreshAfterLoadMore = false;
    private String startTime = null;
    private String endTime = null;

    private int position = -1;

    @Override
    public void init() {
        // Without arguments, title stays null, so becoming visible does not trigger a load.
        if (getArguments() != null) {
            title = getArguments().getString(TITLE);
            paramsValue = getArguments().getString(VALUE);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        isShow = isVisibleToUser;
        //当选则显示时执行
        if (isVisibleToUser) {
            if (!TextUtils.isEmpty(title)) {
                // isLoading marks that this path already started a load, so initView does not
                // start a second one for the same showing.
                isLoading = true;
                loadList();
            } else {
                isLoading = false;
            }
        }
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.fragment_contract_list;
    }

    @Override
    protected ContractListFgPresenter createPresenter() {
        // The host activity is cast, so this fragment may only be placed in a
        // ContractListActivity; any other host throws ClassCastException here.
        return new ContractListFgPresenter((ContractListActivity) getActivity());
    }

    @Override
    public void initView(View rootView) {

        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
        // The adapter is given mContractListBeans itself, so the success callback edits that list
        // and then calls notifyDataSetChanged.
        mContractListAdapter = new ContractListAdapter(R.layout.item_contract_list, mContractListBeans);
        recyclerView.setAdapter(mContractListAdapter);

        //当TAB选中了才执行
        if (isShow && !isLoading) {
            loadList();
        }

        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableLoadMore(true);

        // Only pull-to-refresh passes true for isPulling; every other refresh path passes false.
        refreshLayout.setOnRefreshListener(refreshLayout -> refreshList(true));

        tvDes.setText("暂无合同");

        btnNextRefresh.setOnClickListener(v -> loadList());

        //刷新加载更多监听
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                loadMore();
            }
        });

        //筛选过滤监听
        mRxManager.on("notify_contract_filter_data", new Consumer<FilterBean>() {
            @Override
            public void accept(FilterBean filterBean) throws Exception {
                keywords = filterBean.getKeywords();
                startTime = filterBean.getStartTime();
                endTime = filterBean.getEndTime();
                if (title.equals(filterBean.getTitle())) {
                    loadList();
                }
            }
        });

        //列表点击
        mContractListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes the same list the adapter displays, so the id belongs to the
                // tapped row.
                ContractDetailActivity.show(getActivity(), mContractListBeans.get(position).getId());
            }
        });

        //item子控件监听
        mContractListAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.tvModify) {
                ContractEditActivity.show(getActivity(), mContractListBeans.get(position).getId());
            } else if (view.getId() == R.id.tvSubmit) {
                ContractEnsureActivity.show(getActivity(), mContractListBeans.get(position).getId());
            }
        });


    }

    /**
     * 加载更多
     */
    private void loadMore() {
        // Skipping load-more while a refresh is out keeps curPage from advancing past a first page
        // that has not arrived yet; the footer spinner is closed immediately.
        if (isRefreshing) {
            refreshLayout.finishLoadMore();
            return;
        }
        isLoadingMore = true;
        // The page advances before the request, and an empty or failed answer steps it back. For
        // example, page 3 becomes 4, and returns to 3 if page 4 is empty or fails.
        curPage++;
        mPresenter.queryPsList(paramsValue, startTime, endTime, keywords, curPage, false);
    }

    /**
     * 刷新
     */
    private void refreshList(boolean isPulling) {
        if (isLoadingMore) {
            // A refresh now would reset curPage under the pending load-more, so it is remembered
            // here and replayed by finishLoadMoreRequest as a non-pulling refresh.
            refreshAfterLoadMore = true;
            return;
        }
        isRefreshing = true;
        curPage = AppConstant.FIRST_PAGE_NUM;
        // Clears a no-more-data state left by an earlier empty page, so load-more works again
        // after the refresh.
        refreshLayout.resetNoMoreData();
        mPresenter.queryPsList(paramsValue, startTime, endTime, keywords, curPage, isPulling);
    }

    /**
     * Runs after every load-more answer, success or failure. It ends that request and performs any
     * refresh that refreshList deferred.
     */
    private void finishLoadMoreRequest() {
        isLoadingMore = false;
        if (refreshAfterLoadMore) {
            refreshAfterLoadMore = false;
            refreshList(false);
        }
    }

    /**
     * 刷新
     */
    private void loadList() {
        // Scrolls to the top first, so the replaced first page is shown from its start.
        recyclerView.scrollToPosition(0);
        refreshList(false);
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {

    }


    /**
     * 显示有内容
     */
    private void showContent() {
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
     * 显示空页面
     */
    private void showEmpty() {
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
     * 显示错误
     */
    private void showError() {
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

    /**
     * 页面刷新执行
     */
    public void handleRefresh() {
        loadList();
    }

    @Override
    public void queryContractSuccess(List<ContractListBean> mContractBeans) {
        // Load-more requests always carry a page above FIRST_PAGE_NUM, so this branch handles only
        // refresh answers.
        if (curPage == AppConstant.FIRST_PAGE_NUM) {
            Log.e("列表刷新", "进来了");
            isRefreshing = false;
            // The list is cleared before adding, so a refresh replaces it rather than extending
            // it; a null or empty answer shows the empty view over an empty list.
            mContractListBeans.clear();
            refreshLayout.finishRefresh();
            if (mContractBeans != null && mContractBeans.size() != 0) {
                showContent();
                Log.e("列表刷新", "内容来了");
                mContractListBeans.addAll(mContractBeans);
            } else {
                showEmpty();
            }
            mContractListAdapter.notifyDataSetChanged();
        } else {
            if (mContractBeans != null && mContractBeans.size() != 0) {
                mContractListBeans.addAll(mContractBeans);
                mContractListAdapter.notifyDataSetChanged();
                refreshLayout.finishLoadMore();
            }else {
                // An empty later page marks the end, which disables load-more until refreshList
                // resets it, and steps curPage back to the last page that had data.
                refreshLayout.finishLoadMoreWithNoMoreData();
                curPage--;
            }
            finishLoadMoreRequest();
        }
    }

    @Override
    public void queryContractFailure(String err) {
        // On a first-page failure, the error view with its retry button replaces the list. On a
        // later page, the earlier rows stay and only curPage is stepped back.
        UIUtils.showToast(err);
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
