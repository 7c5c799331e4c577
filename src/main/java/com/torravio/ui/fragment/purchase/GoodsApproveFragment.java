/*
 * Shows one tab of a paged purchase-approval list, requested through the presenter with the tab's
 * VALUE argument and answered via queryApproveListSuccess or queryApproveListFailure. Loading
 * starts when the tab becomes visible, at view setup if it is already visible, on pull-to-refresh,
 * on the retry button, or on handleRefresh. curPage, isRefreshing, isLoadingMore and
 * refreshAfterLoadMore keep refresh and load-more apart: load-more is dropped while a refresh is
 * pending, and a refresh requested during load-more runs after that load-more answers. Taps open a
 * different detail screen depending on the tab's VALUE and the row's examine status.
 */
package com.torravio.ui.fragment.purchase;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.torravio.R;
import com.torravio.adapter.GoodsApproveAdapter;
import com.torravio.commom.AppConstant;
import com.torravio.commom.ApproveStatus;
import com.torravio.commom.SubmitStatus;
import com.torravio.model.bean.GoodsApproveBean;
import com.torravio.ui.activity.purchase.approve.GoodsApproveActivity;
import com.torravio.ui.activity.purchase.approve.GoodsInnerSupplierActivity;
import com.torravio.ui.activity.purchase.approve.WaitApprovePassDetailActivity;
import com.torravio.ui.activity.purchase.record.RecordDetailActivity;
import com.torravio.ui.presenter.GoodsApproveFgPresenter;
import com.torravio.ui.view.GoodsApproveFgView;
import com.zxl.baselib.ui.base.BaseFragment;
import com.zxl.baselib.util.ui.UIUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 采购审批tab页
 */
public class GoodsApproveFragment extends BaseFragment<GoodsApproveFgView, GoodsApproveFgPresenter> implements GoodsApproveFgView {

    private static final String TAG = "tab页";
    /**
     * Argument keys read in init. VALUE is sent with every query and also selects the tap
     * behaviour below.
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
    private GoodsApproveAdapter mApproveAdapter;
    private List<GoodsApproveBean> mApproveBeans = new ArrayList<>();

    /**
     * Page of the latest request; an answer counts as a refresh exactly when this equals
     * FIRST_PAGE_NUM.
     */
    private int curPage = AppConstant.FIRST_PAGE_NUM;
    // 是否有刷新请求未返回
    private boolean isRefreshing = false;
    // 是否有加载更多请求未返回
    private boolean isLoadingMore = false;
    // 加载更多返回后是否需要刷新
    private boolean refreshAfterLoadMore = false;

    @Override
    public void init() {
        // If no arguments were set, title stays null and becoming visible loads nothing.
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
                // Records that a load was started here, so initView does not issue a second one.
                isLoading = true;
                loadList();
            } else {
                isLoading = false;
            }
        }
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.fragment_goods_approve;
    }

    @Override
    protected GoodsApproveFgPresenter createPresenter() {
        // The host must be a GoodsApproveActivity; any other activity makes this cast throw
        // ClassCastException.
        return new GoodsApproveFgPresenter((GoodsApproveActivity) getActivity());
    }

    @Override
    public void initView(View rootView) {

        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
        // The adapter shares mApproveBeans, so the callbacks change this list and then notify the
        // adapter.
        mApproveAdapter = new GoodsApproveAdapter(R.layout.item_approve_list, mApproveBeans);
        recyclerView.setAdapter(mApproveAdapter);

        //当TAB选中了才执行
        if (isShow && !isLoading) {
            loadList();
        }

        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableLoadMore(true);

        // Pull-to-refresh is the only caller that passes isPulling as true.
        refreshLayout.setOnRefreshListener(refreshLayout -> refreshList(true));

        tvDes.setText("暂无审批信息");

        //刷新加载更多监听
        refreshLayout.setOnLoadMoreListener(refreshLayout -> loadMore());

        //列表点击
        mApproveAdapter.setOnItemClickListener((adapter, view, position) -> {
            GoodsApproveBean bean = mApproveBeans.get(position);
            // In the tab whose VALUE equals HAS_SUBMIT's status, a tap opens the supplier screen
            // with the row's buyer and orders when its examine status is PASSED, and the record
            // detail otherwise. Every other tab opens the wait-approval detail by id.
            if (paramsValue.equals(ApproveStatus.HAS_SUBMIT.getStatus())) {
                if (bean.getExamineStatus() == SubmitStatus.PASSED.getValue()) {
                    GoodsInnerSupplierActivity.show(getActivity(),bean.getBuyer(),bean.getOrders());
                }else {
                    RecordDetailActivity.show(getActivity(), bean.getId(), false);
                }
            } else {
                WaitApprovePassDetailActivity.show(getActivity(), bean.getId());
            }
        });

        //列表底部重新加载
        btnNextRefresh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Retry reloads from the first page after the error view has been shown.
                loadList();
            }
        });

    }

    /**
     * 加载更多
     */
    private void loadMore() {
        // No load-more runs while a refresh is pending, since curPage would move past a first page
        // that has not arrived; the spinner is closed at once.
        if (isRefreshing) {
            refreshLayout.finishLoadMore();
            return;
        }
        isLoadingMore = true;
        // The page advances before the request, and an empty or failed answer steps it back. For
        // example, page 2 goes to 3 and returns to 2.
        curPage++;
        mPresenter.queryApproveList(paramsValue, curPage, false);
    }

    /**
     * 加载一次
     */
    private void loadList() {
        recyclerView.scrollToPosition(0);
        refreshList(false);
    }

    /**
     * 刷新
     */
    private void refreshList(boolean isPulling) {
        if (isLoadingMore) {
            // Resetting curPage now would misfile the pending load-more answer, so the refresh is
            // recorded here and run later by finishLoadMoreRequest.
            refreshAfterLoadMore = true;
            return;
        }
        isRefreshing = true;
        curPage = AppConstant.FIRST_PAGE_NUM;
        // Undoes the no-more-data state that an empty later page set, so load-more works after
        // this refresh.
        refreshLayout.resetNoMoreData();
        mPresenter.queryApproveList(paramsValue, curPage, isPulling);
    }

    /**
     * Called after both load-more outcomes. It clears the pending flag and runs any refresh held
     * back meanwhile, always as a non-pulling refresh.
     */
    private void finishLoadMoreRequest() {
        isLoadingMore = false;
        if (refreshAfterLoadMore) {
            refreshAfterLoadMore = false;
            refreshList(false);
        }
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
    public void queryApproveListSuccess(List<GoodsApproveBean> mApproveList) {
        if (curPage == AppConstant.FIRST_PAGE_NUM) {
            isRefreshing = false;
            // Clearing first makes a refresh replace the rows; a null or empty answer leaves the
            // list empty behind the empty view.
            mApproveBeans.clear();
            refreshLayout.finishRefresh();
            if (mApproveList != null && mApproveList.size() != 0) {
                showContent();
                mApproveBeans.addAll(mApproveList);
            } else {
                showEmpty();
            }
            mApproveAdapter.notifyDataSetChanged();
        } else {
            if (mApproveList != null && mApproveList.size() != 0) {
                mApproveBeans.addAll(mApproveList);
                mApproveAdapter.notifyDataSetChanged();
                refreshLayout.finishLoadMore();
            }else {
                // An empty later page ends paging until refreshList resets it, and curPage returns
                // to the last page that held rows.
                refreshLayout.finishLoadMoreWithNoMoreData();
                curPage--;
            }
            finishLoadMoreRequest();
        }
    }

    @Override
    public void queryApproveListFailure(String err) {
        UIUtils.showToast(err);
        // A first-page failure swaps in the error view; a later-page failure keeps the shown rows
        // and only undoes the page step.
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
