/*
 * Lists products the user can apply to buy, page by page, and submits the selected items. The
 * first page replaces the list, later pages are appended, and curPage rolls back when a page is
 * empty or fails. Tapping an item's buy control opens a quantity dialog seeded from that item.
 * From there the user can switch to a supplier list and back. Fields such as currentIndex,
 * currentNum and the supplier id and name carry the edit across the dialogs. The confirm action
 * writes them into the item at currentIndex. Submitting sends one request per selected item, and
 * only if every selected item has a quantity above zero.
 */
package com.torravio.ui.activity.purchase.apply;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.torravio.R;
import com.torravio.adapter.GoodsApplyAdapter;
import com.torravio.commom.AppConstant;
import com.torravio.commom.LoadingType;
import com.torravio.model.bean.GoodsApplyBean;
import com.torravio.model.cache.UserCache;
import com.torravio.model.request.SubmitApplyRequest;
import com.torravio.ui.presenter.GoodsApplyAtPresenter;
import com.torravio.ui.view.GoodsApplyAtView;
import com.torravio.widget.BottomFilterDialog;
import com.torravio.widget.SupplierListBottomDelegate;
import com.torravio.widget.SupplierNumDialog;
import com.zxl.baselib.ui.base.BaseActivity;
import com.zxl.baselib.util.ui.ResHelper;
import com.zxl.baselib.util.ui.UIUtils;
import com.zxl.baselib.widget.YCLoadingView;

import java.util.ArrayList;
import java.util.List;

public class GoodsApplyActivity extends BaseActivity<GoodsApplyAtView, GoodsApplyAtPresenter>
        implements GoodsApplyAtView {


    @BindView(R.id.ivToolbarNavigation)
    ImageView ivToolbarNavigation;
    @BindView(R.id.vToolbarDivision)
    View vToolbarDivision;
    @BindView(R.id.tvToolbarTitle)
    TextView tvToolbarTitle;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tv_publish_now)
    TextView tvPublishNow;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.ycLoading)
    YCLoadingView ycLoading;
    @BindView(R.id.tvDes)
    TextView tvDes;
    @BindView(R.id.llEmptyMsg)
    LinearLayout llEmptyMsg;
    @BindView(R.id.btnNextRefresh)
    TextView btnNextRefresh;
    @BindView(R.id.llErrorNetwork)
    LinearLayout llErrorNetwork;
    @BindView(R.id.tvProductSum)
    TextView tvProductSum;
    @BindView(R.id.btnApprove)
    Button btnApprove;
    @BindView(R.id.bottom)
    RelativeLayout bottom;
    /**
     * The page last asked of the presenter. It is reset to the first page on refresh, raised
     * before a load-more, and lowered again when that page is empty or fails.
     */
    private int curPage = AppConstant.FIRST_PAGE_NUM;
    private List<GoodsApplyBean> mGoodsApplyBeanList = new ArrayList<>();
    private GoodsApplyAdapter mGoodsApplyAdapter;
    private BottomFilterDialog mBottomFilterDialog;
    /**
     * The supplier in the edit under way. It is seeded from the tapped item, changed by the
     * supplier list and written back to the item only on confirm.
     */
    private String selectSupplierId;
    private String selectSupplierName;
    private String tips;
    /**
     * Passed with every page query. It starts at 0 for company type 11 and at 1 otherwise, and the
     * filter dialog replaces it.
     */
    private Integer isThirdFlag;

    /**
     * Count of selected items across all loaded pages. It is kept current by setBottomSelectSize,
     * and checkDataAndSubmit relies on it.
     */
    private int mSelectSize;
    /**
     * The allowed quantity range for the item being edited: the upper bound is the item's
     * recommended amount, the lower bound comes from its stock shortfall.
     */
    private int mInnerRecommend;
    private int mInnerSmall;
    private SupplierNumDialog mSupplierNumDialog;
    private SupplierListBottomDelegate.Builder mSupplierBuilder;

    /**
     * The quantity text kept while the number dialog is closed for the supplier list, so the
     * rebuilt dialog shows what the user typed.
     */
    private String currentNum;
    /**
     * Position of the item being edited. recallBackData writes into this position, so the list
     * must not change while the dialogs are open.
     */
    private int currentIndex;

    public static void show(Activity activity) {
        Intent intent = new Intent(activity, GoodsApplyActivity.class);
        activity.startActivity(intent);
    }

    /**
     * Makes exactly one of the loader, the list, the error panel and the empty panel visible. Each
     * view is changed only when its visibility differs. The bottom bar changes only when the
     * list's visibility flips, so callers that need the bar shown or hidden set it themselves.
     */
    private void setLoadingState(LoadingType loadingType) {
        switch (loadingType) {
            case LOADING:
                if (ycLoading.getVisibility() == View.GONE) {
                    ycLoading.setVisibility(View.VISIBLE);
                }
                if (refreshLayout.getVisibility() == View.VISIBLE) {
                    refreshLayout.setVisibility(View.GONE);
                }
                if (llErrorNetwork.getVisibility() == View.VISIBLE) {
                    llErrorNetwork.setVisibility(View.GONE);
                }
                if (llEmptyMsg.getVisibility() == View.VISIBLE) {
                    llEmptyMsg.setVisibility(View.GONE);
                }
                break;
            case SUCCESS:
                if (ycLoading.getVisibility() == View.VISIBLE) {
                    ycLoading.setVisibility(View.GONE);
                }
                if (refreshLayout.getVisibility() == View.GONE) {
                    refreshLayout.setVisibility(View.VISIBLE);
                    bottom.setVisibility(View.VISIBLE);
                }
                if (llErrorNetwork.getVisibility() == View.VISIBLE) {
                    llErrorNetwork.setVisibility(View.GONE);
                }
                if (llEmptyMsg.getVisibility() == View.VISIBLE) {
                    llEmptyMsg.setVisibility(View.GONE);
                }
                break;

            case ERROR:
                if (ycLoading.getVisibility() == View.VISIBLE) {
                    ycLoading.setVisibility(View.GONE);
                }
                if (refreshLayout.getVisibility() == View.VISIBLE) {
                    refreshLayout.setVisibility(View.GONE);
                    bottom.setVisibility(View.GONE);
                }
                if (llErrorNetwork.getVisibility() == View.GONE) {
                    llErrorNetwork.setVisibility(View.VISIBLE);
                }
                if (llEmptyMsg.getVisibility() == View.VISIBLE) {
                    llEmptyMsg.setVisibility(View.GONE);
                }
                break;
            case EMPTY:
                if (ycLoading.getVisibility() == View.VISIBLE) {
                    ycLoading.setVisibility(View.GONE);
                }
                if (refreshLayout.getVisibility() == View.VISIBLE) {
                    refreshLayout.setVisibility(View.GONE);
                    bottom.setVisibility(View.GONE);
                }
                if (llErrorNetwork.getVisibility() == View.VISIBLE) {
                    llErrorNetwork.setVisibility(View.GONE);
                }
                if (llEmptyMsg.getVisibility() == View.GONE) {
                    llEmptyMsg.setVisibility(View.VISIBLE);
                }
                break;

            default:
                break;
        }

    }


    @Override
    protected void init() {

    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_goods_apply;
    }

    @Override
    protected GoodsApplyAtPresenter createPresenter() {
        return new GoodsApplyAtPresenter(this);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        tvToolbarTitle.setText("经营品种");
        initAdapter();
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableLoadMore(true);
        // company type 11 may filter the list and starts with flag 0
        if (UserCache.getCompanyType() == 11) {
            tvPublishNow.setText("筛选");
            tvPublishNow.setVisibility(View.VISIBLE);
            isThirdFlag = 0;
        } else {
            isThirdFlag = 1;
        }
        tvDes.setText("暂无经营品种");
        tvProductSum.setText(ResHelper.getString(R.string.bottom_goods_size, mSelectSize));
        // The bottom bar stays hidden until a first page with items arrives.
        bottom.setVisibility(View.GONE);
    }

    private void initAdapter() {
        mGoodsApplyAdapter = new GoodsApplyAdapter(R.layout.item_goods_apply, mGoodsApplyBeanList);
        recyclerView.setLayoutManager(new LinearLayoutManager(this,
                LinearLayoutManager.VERTICAL, false));

        recyclerView.setAdapter(mGoodsApplyAdapter);
    }


    @Override
    protected void initData() {
        loadList();
    }

    private void loadList() {
        setLoadingState(LoadingType.LOADING);
        // Jumps back to the top so the reloaded first page is seen from its start.
        recyclerView.scrollToPosition(0);
        refreshList();
    }


    private void refreshList() {
        curPage = AppConstant.FIRST_PAGE_NUM;
        // Clears the no-more-data mark from an earlier end of list, so load-more works again after
        // a refresh.
        refreshLayout.resetNoMoreData();
        mPresenter.queryList(curPage, isThirdFlag);
    }


    private void loadMore() {
        // The page is raised before the request; the callbacks lower it again if the page yields
        // nothing.
        curPage++;
        mPresenter.queryList(curPage, isThirdFlag);
    }

    /**
     * Stores the confirmed quantity and the chosen supplier in the item at currentIndex. It then
     * closes the number dialog and redraws only that row.
     */
    private void recallBackData(int innerNum) {
        GoodsApplyBean bean = mGoodsApplyBeanList.get(currentIndex);
        bean.setBuyNumber(innerNum);
        bean.setSupplierId(selectSupplierId);
        bean.setSupplierName(selectSupplierName);

        mSupplierNumDialog.dismiss();
        mGoodsApplyAdapter.notifyItemChanged(currentIndex);
    }


    private void showSupplierBottom() {
        // The supplier sheet is built once. Its dismiss listener rebuilds the number dialog, so
        // closing the sheet returns the user to it. Its ensure listener only records the choice,
        // which the rebuilt dialog then shows.
        if (mSupplierBuilder == null) {
            mSupplierBuilder = new SupplierListBottomDelegate.Builder(this)
                    .setDismissListener(this::showSupplierNumDialog)
                    .setEnsureListener((supplierID, supplierName) -> {
                        selectSupplierId = supplierID;
                        selectSupplierName = supplierName;
                    }).create();
        }

        // The data is reset each time, because the sheet is shared while the item, and so its
        // supplier list, can differ.
        mSupplierBuilder.setData(mGoodsApplyBeanList.get(currentIndex).getSuppliers())
                .setSelectSupplier(selectSupplierId)
                .show();
    }


    @Override
    protected void initListener() {
        ivToolbarNavigation.setOnClickListener(v -> finish());
        tvPublishNow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showFilterDialog();
            }
        });

        mGoodsApplyAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.checkbox) {
                GoodsApplyBean bean = mGoodsApplyBeanList.get(position);
                // Toggling only flips the item's flag; the count and bottom text are then
                // recounted from the whole list.
                bean.setSelected(!bean.isSelected());
                setBottomSelectSize();
            } else if (view.getId() == R.id.tvBuyShow) {
                // Items with purchase status 0 ignore the buy tap, so no dialog opens for them.
                if (mGoodsApplyBeanList.get(position).getPurchaseStatus() == 0) {
                    return;
                }

                currentIndex = position;

                GoodsApplyBean bean = mGoodsApplyBeanList.get(currentIndex);

                selectSupplierId = bean.getSupplierId();
                selectSupplierName = bean.getSupplierName();

                mInnerRecommend = bean.getRecommendNum();
                // lower bound is what is missing up to the alarm minimum, never negative
                mInnerSmall = bean.getAlarmMin() - bean.getInventoryNumber();
                if (mInnerSmall < 0) {
                    mInnerSmall = 0;
                }

                // With a recommended amount of 0 a fixed message is shown instead of the range
                // text.
                if (mInnerRecommend == 0) {
                    tips = "库存无法存放";
                } else {
                    tips = getString(R.string.apply_tips, mInnerSmall, mInnerRecommend);
                }

                currentNum = String.valueOf(bean.getBuyNumber());

                showSupplierNumDialog();


            }
        });

        mGoodsApplyAdapter.setOnItemClickListener((adapter, view, position) -> {
            String productId = mGoodsApplyBeanList.get(position).getProductId();
            // This local uses the item's own flag, not the activity's filter field of the same
            // name.
            int isThirdFlag = mGoodsApplyBeanList.get(position).getIsThirdFlag();
            GoodsDetailActivity.show(this, productId, isThirdFlag);
        });

        refreshLayout.setOnRefreshListener(refreshLayout -> refreshList());

        refreshLayout.setOnLoadMoreListener(refreshLayout -> loadMore());

        btnApprove.setOnClickListener(v -> {
            checkDataAndSubmit();
        });
        // The retry button restarts from the first page through the same path as the first load.
        btnNextRefresh.setOnClickListener(v -> initData());
    }


    private void showFilterDialog() {
        // The filter dialog is built once. Each choice replaces isThirdFlag and reloads from page
        // one with the loader shown.
        if (mBottomFilterDialog == null) {
            mBottomFilterDialog = new BottomFilterDialog.Builder(this)
                    .setOnFilterSelectListener(new BottomFilterDialog.OnFilterSelectListener() {
                        @Override
                        public void onFilterSelect(int item) {
                            isThirdFlag = item;
                            loadList();
                        }
                    }).build();
        }

        mBottomFilterDialog.show();
    }


    private void showSupplierNumDialog() {
        // The dialog is rebuilt on every opening, so it always shows the latest currentNum, tips,
        // range and supplier name.
        mSupplierNumDialog = new SupplierNumDialog.Builder(this)
                .setBuyNum(currentNum)
                .setTipsString(tips)
                .setBuyRange(mInnerSmall, mInnerRecommend)
                .setSupplierName(selectSupplierName)
                .setEnsureListener(this::recallBackData)
                .setJumpSupplierListener(numStr -> {
                    // The typed quantity is saved before the supplier sheet opens; the rebuilt
                    // dialog reads it back after the sheet is dismissed.
                    currentNum = numStr;
                    showSupplierBottom();
                })
                .build();

        mSupplierNumDialog.show();
    }


    private void checkDataAndSubmit() {
        // Nothing is sent when no item is selected.
        if (mSelectSize == 0) {
            UIUtils.showToast("请选择经营品种");
            return;
        }

        List<SubmitApplyRequest> submitBeans = new ArrayList<>();
        for (int i = 0; i < mGoodsApplyBeanList.size(); i++) {
            GoodsApplyBean applyBean = mGoodsApplyBeanList.get(i);
            if (applyBean.isSelected()) {
                // A single selected item with quantity 0 stops the whole submission, so no partial
                // list is ever sent.
                if (applyBean.getBuyNumber() == 0) {
                    UIUtils.showToast("请取消采购数量为0的品种");
                    return;
                }
                submitBeans.add(new SubmitApplyRequest(applyBean.getProductId(),applyBean.getSupplierId(),
                        applyBean.getBuyNumber(), applyBean.getPurchaseStatus(),applyBean.getStoreRoomId(),
                        applyBean.getIsThirdFlag()));
            }
        }

        mPresenter.submitApplyList(submitBeans);
    }


    public void setBottomSelectSize() {
        // The count is rebuilt from scratch, so it stays right after pages are appended or the
        // list is replaced.
        mSelectSize = 0;
        for (int i = 0; i < mGoodsApplyBeanList.size(); i++) {
            if (mGoodsApplyBeanList.get(i).isSelected()) {
                mSelectSize++;
            }
        }
        tvProductSum.setText(ResHelper.getString(R.string.bottom_goods_size, mSelectSize));
    }


    @Override
    public void queryListSuccess(List<GoodsApplyBean> mApplyBeans, boolean hasMore) {
        // A first-page answer replaces the whole list and ends the pull-to-refresh. An empty
        // answer shows the empty panel instead of the list.
        if (curPage == AppConstant.FIRST_PAGE_NUM) {
            Log.e("列表刷新", "进来了");
            mGoodsApplyBeanList.clear();
            refreshLayout.finishRefresh();
            if (mApplyBeans == null || mApplyBeans.size() == 0) {
                setLoadingState(LoadingType.EMPTY);
                bottom.setVisibility(View.GONE);
            } else {
                setLoadingState(LoadingType.SUCCESS);
                mGoodsApplyBeanList.addAll(mApplyBeans);
                bottom.setVisibility(View.VISIBLE);
            }
            mGoodsApplyAdapter.notifyDataSetChanged();
        } else {
            if (mApplyBeans == null || mApplyBeans.size() == 0) {
                refreshLayout.finishLoadMoreWithNoMoreData();
                // An empty later page undoes the raise in loadMore, so curPage stays at the last
                // page that had items.
                curPage--;
            } else {
                mGoodsApplyBeanList.addAll(mApplyBeans);
                mGoodsApplyAdapter.notifyDataSetChanged();
                refreshLayout.finishLoadMore();
            }
        }
        // Recounted after every answer, because a replaced list drops the earlier selections.
        setBottomSelectSize();
        Log.e("刷新", "是否含有更多数据:" + hasMore);
        // hasMore false also stops further loading when it comes with the first page.
        if (!hasMore) {
            refreshLayout.finishLoadMoreWithNoMoreData();
        }
    }

    @Override
    public void queryListFailure(String err) {
        if (curPage == AppConstant.FIRST_PAGE_NUM) {
            refreshLayout.finishRefresh();
        } else {
            // A failed later page undoes the raise in loadMore, so the next load-more asks for the
            // same page again.
            curPage--;
            refreshLayout.finishLoadMore();
        }
        // The error panel appears only when nothing is loaded; a failed load-more keeps the rows
        // already shown.
        if (mGoodsApplyBeanList == null || mGoodsApplyBeanList.size() == 0) {
            setLoadingState(LoadingType.ERROR);
        }
    }

    @Override
    public void submitApplySuccess() {
        UIUtils.showToast("提交成功");
        // The count is zeroed and the list reloads from page one, which replaces the submitted
        // items with fresh server data.
        mSelectSize = 0;
        initData();
    }

    @Override
    public void submitApplyFailure(String err) {
        UIUtils.showToast(err,1);
    }
}
