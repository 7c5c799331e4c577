/*
 * Shows one tab of purchase orders as a paged, filterable list with pull-to-refresh, load-more,
 * and row actions to edit, submit or void an order. Paging runs through refreshList, loadMore and
 * the two query replies. They share curPage, isRefreshing, isLoadingMore and refreshAfterLoadMore,
 * so a refresh and a load-more are not in flight together. A filter event from mRxManager stores
 * keywords and a date range, which every later query sends along with paramsValue. Voiding goes
 * from showDropDialog to the presenter's dropOrderByID and then to dropOrderSuccess, which removes
 * the row by the order id kept in mDropOrderId.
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
import com.torravio.adapter.PsOrderAdapter;
import com.torravio.commom.AppConstant;
import com.torravio.model.bean.FilterBean;
import com.torravio.model.bean.PsOrderListBean;
import com.torravio.ui.activity.purchase.PCntOrderEditActivity;
import com.torravio.ui.activity.purchase.PNormalOrderEditActivity;
import com.torravio.ui.activity.purchase.POrderDetailActivity;
import com.torravio.ui.activity.purchase.POrderEnsureActivity;
import com.torravio.ui.activity.purchase.POrderListActivity;
import com.torravio.ui.presenter.PsListFgPresenter;
import com.torravio.ui.view.PsListFgView;
import com.zxl.baselib.ui.base.BaseFragment;
import com.zxl.baselib.util.ui.UIUtils;
import com.zxl.baselib.widget.TipDialog;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

public class PListFragment extends BaseFragment<PsListFgView, PsListFgPresenter> implements PsListFgView {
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
    RecyclerView mRecyclerView;
    @BindView(R.id.btnNextRefresh)
    TextView btnNextRefresh;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    private PsOrderAdapter mPsOrderAdapter;
    private List<PsOrderListBean> mPsOrderListBeans = new ArrayList<>();
    // 筛选关键字
    private String keywords = null;
    // 当前页码
    private int curPage = AppConstant.FIRST_PAGE_NUM;
    // 是否有刷新请求未返回
    private boolean isRefreshing = false;
    // 是否有加载更多请求未返回
    private boolean isLoadingMore = false;
    // 加载更多返回后是否需要刷新
    private boolean refreshAfterLoadMore = false;
    // 开始日期
    private String startTime = null;
    // 结束日期
    private String endTime = null;
    //position 处理删除
    private int position = -1;
    //作废弹框
    private TipDialog mDropDialog;
    //待作废的订单
    private String mDropOrderId;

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
    protected int provideContentViewId() {
        return R.layout.fragment_purchase_list;
    }


    @Override
    protected PsListFgPresenter createPresenter() {
        // The cast requires POrderListActivity as host; any other activity makes it throw
        // ClassCastException.
        return new PsListFgPresenter((POrderListActivity) getActivity());
    }

    @Override
    public void initView(View rootView) {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        // The adapter shares mPsOrderListBeans, so replies and deletions change that list in place
        // and then notify the adapter.
        mPsOrderAdapter = new PsOrderAdapter(R.layout.item_pc_order_list, mPsOrderListBeans);
        mRecyclerView.setAdapter(mPsOrderAdapter);
        // Loads here only when the tab is already visible and setUserVisibleHint did not start a
        // load itself.
        if (isShow && !isLoading) {
            loadList();
        }

        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableLoadMore(true);
        // A pull-down passes true as isPulling, while the other loads pass false; the flag goes to
        // the presenter with the query.
        refreshLayout.setOnRefreshListener((RefreshLayout refreshLayout) -> refreshList(true));
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                loadMore();
            }
        });
        // Each tab stores the filter from every event, but only the tab whose title matches the
        // event's title reloads now; other tabs use the new filter on their next query.
        mRxManager.on("notify_filter_data", new Consumer<FilterBean>() {
            @Override
            public void accept(FilterBean filterBean) throws Exception {
                keywords = filterBean.getKeywords();
                startTime = filterBean.getStartTime();
                endTime = filterBean.getEndTime();
                // 只有当前frag才做反应
                if (title.equals(filterBean.getTitle())) {
                    loadList();
                }
            }
        });
        // A tap on a row opens the order detail by that row's orderId.
        mPsOrderAdapter.setOnItemClickListener((BaseQuickAdapter baseQuickAdapter, View view, int i) -> POrderDetailActivity.show(getActivity(), mPsOrderListBeans.get(i).getOrderId()));
        mPsOrderAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                String contractId = mPsOrderListBeans.get(position).getContractId();
                String orderId = mPsOrderListBeans.get(position).getOrderId();
                switch (view.getId()) {
                    case R.id.tvModify: //修改
                        // The contract id chooses the editor: a null or empty contractId opens the
                        // normal order editor, otherwise the contract order editor opens.
                        if (TextUtils.isEmpty(contractId)) {
                            PNormalOrderEditActivity.show(getActivity(), orderId);
                        } else {
                            PCntOrderEditActivity.show(getActivity(), orderId);
                        }
                        break;
                    case R.id.tvSubmit: //提交
                        POrderEnsureActivity.show(getActivity(), orderId);
                        break;
                    case R.id.tvDelete: //删除
                        // The qualified name sets the field, because the parameter of the same
                        // name hides it; dropOrderSuccess finds the row again by id and overwrites
                        // this value.
                        PListFragment.this.position = position;
                        showDropDialog(orderId);
                        break;
                }
            }
        });
    }

    private void showDropDialog(String orderId) {
        // The dialog is built once and reused, and its ensure listener reads mDropOrderId when
        // tapped, so it voids the order passed in most recently, not the first one.
        mDropOrderId = orderId;
        if (mDropDialog == null) {
            mDropDialog = new TipDialog.Builder(getActivity())
                    .setMessage("确定作废订单？")
                    .setEnsureClickListener(new TipDialog.EnsureClickListener() {
                        @Override
                        public void onEnsureClick(TipDialog tipDialog) {
                            mPresenter.dropOrderByID(mDropOrderId);
                            tipDialog.dismiss();
                        }
                    })
                    .build();
        }
        mDropDialog.show();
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
        // Only the error view stays visible; its retry button calls refreshList.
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
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // A visible tab with a non-empty title loads page one at once and sets isLoading, so
        // initView skips its own load; with an empty title only isShow is recorded.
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

    private void loadList() {
        // Scrolls to the top first, so the replaced list is shown from its first row.
        mRecyclerView.scrollToPosition(0);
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
        // Each query sends the stored filter values, which stay null until a filter event arrives.
        mPresenter.queryPsList(paramsValue, startTime, endTime, keywords, curPage, isPulling);
    }

    private void finishLoadMoreRequest() {
        // Runs after every later-page reply, success or failure, and then starts any refresh that
        // refreshList deferred.
        isLoadingMore = false;
        if (refreshAfterLoadMore) {
            refreshAfterLoadMore = false;
            refreshList(false);
        }
    }

    private void loadMore() {
        // Refused while a refresh is pending; the load-more spinner is closed at once so it does
        // not hang.
        if (isRefreshing) {
            refreshLayout.finishLoadMore();
            return;
        }
        isLoadingMore = true;
        // Advancing before the request makes the reply count as a later page to append, e.g.
        // curPage 1 becomes 2 and page 2 is queried with the same filter.
        curPage++;
        mPresenter.queryPsList(paramsValue, startTime, endTime, keywords, curPage, false);
    }

    @Override
    public void initListener() {
        // Retry calls refreshList directly, without the scroll to the top that loadList does
        // first.
        btnNextRefresh.setOnClickListener(v -> refreshList(false));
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

    @Override
    public void queryPsListSuccess(List<PsOrderListBean> psOrderListBeans) {
        Log.e("列表刷新", "queryPsListSuccess: " + title);
        // A first-page reply replaces the rows; a null or empty reply shows the empty view instead
        // of the list.
        if (curPage == AppConstant.FIRST_PAGE_NUM) {
            Log.e("列表刷新", "进来了");
            isRefreshing = false;
            mPsOrderListBeans.clear();
            refreshLayout.finishRefresh();
            if (psOrderListBeans == null || psOrderListBeans.size() == 0) {
                showEmpty();
            } else {
                showContent();
                Log.e("列表刷新", "内容来了");
                mPsOrderListBeans.addAll(psOrderListBeans);
            }
            Log.e(TAG, "为什么这里不刷新呢 = " + Thread.currentThread().getName() + "数量 = " + mPsOrderListBeans.size());
            mPsOrderAdapter.notifyDataSetChanged();
        } else {
            // An empty later page means there are no more orders: load-more is closed with no more
            // data and curPage steps back, e.g. from 3 to 2, so it again names the last page that
            // had rows.
            if (psOrderListBeans == null || psOrderListBeans.size() == 0) {
                refreshLayout.finishLoadMoreWithNoMoreData();
                curPage--;
            } else {
                mPsOrderListBeans.addAll(psOrderListBeans);
                mPsOrderAdapter.notifyDataSetChanged();
                refreshLayout.finishLoadMore();
            }
            finishLoadMoreRequest();
        }
    }

    @Override
    public void queryPsListFailure(String err) {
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

    @Override
    public void dropOrderFailure(String err) {
        // A failed void only shows the message; the row stays in the list.
        UIUtils.showToast(err);
    }

    @Override
    public void dropOrderSuccess() {
        // This removes the row of the order chosen when delete was tapped, found by its id. Because
        // the adapter shares the list, notifyItemRemoved updates just that row.
        position = -1;
        for (int i = 0; i < mPsOrderListBeans.size(); i++) {
            if (TextUtils.equals(mPsOrderListBeans.get(i).getOrderId(), mDropOrderId)) {
                position = i;
                break;
            }
        }
        if (position >= 0) {
            mPsOrderListBeans.remove(position);
            mPsOrderAdapter.notifyItemRemoved(position);
        }
    }
}
