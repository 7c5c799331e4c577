/*
 * Shows a searchable list of POrderCntListBean items and opens POrderCtCntActivity for the tapped
 * item. Each query goes through the presenter's queryCntList with the current search text. Results
 * come back through queryCntListSuccess or queryCntListFailure, which refill the shared list and
 * switch the screen among the content, empty and network-error states. Pull-to-refresh, the retry
 * button and each edit of the search box all trigger the same query. The adapter is created in
 * initView and used in initListener, so initView has to run first.
 */
package com.torravio.ui.activity.purchase;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.torravio.R;
import com.torravio.adapter.POrderCntAdapter;
import com.torravio.model.bean.POrderCntListBean;
import com.torravio.ui.presenter.OrderCntAtPresenter;
import com.torravio.ui.view.OrderCntAtView;
import com.zxl.baselib.ui.base.BaseActivity;
import com.zxl.baselib.util.ui.UIUtils;
import com.zxl.baselib.util.window.KeyboardHelper;

import java.util.ArrayList;
import java.util.List;

public class POrderCntListActivity extends BaseActivity<OrderCntAtView, OrderCntAtPresenter> implements OrderCntAtView {
    @BindView(R.id.ivToolbarNavigation)
    ImageView ivToolbarNavigation;
    @BindView(R.id.vToolbarDivision)
    View vToolbarDivision;
    @BindView(R.id.tvToolbarTitle)
    TextView tvToolbarTitle;
    @BindView(R.id.rvContract)
    RecyclerView rvContract;
    //搜索栏
    @BindView(R.id.etSearchText)
    EditText etSearchText;
    @BindView(R.id.ivDelete)
    ImageView ivDelete;
    @BindView(R.id.tvCancel)
    TextView tvCancel;
    //加载
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.btnNextRefresh)
    TextView btnNextRefresh;
    @BindView(R.id.llErrorNetwork)
    LinearLayout llErrorNetwork;
    @BindView(R.id.llEmptyMail)
    LinearLayout llEmptyMail;

    /**
     * Reads mPOrderCntListBeanList directly, so changes to that list only appear after
     * notifyDataSetChanged.
     */
    private POrderCntAdapter mPOrderCntAdapter;
    /**
     * The single list instance shared with the adapter. It is cleared and refilled in place and
     * never reassigned, so the adapter always sees the current contents.
     */
    private List<POrderCntListBean> mPOrderCntListBeanList = new ArrayList<>();
    /**
     * The last text typed in the search box. It is null until the first edit, so the first query
     * from initData passes null, while a cleared box later passes an empty string.
     */
    private String mCurrentKeywords;

    @Override
    protected void init() {

    }

    /**
     * Starts this screen from the given activity with no extras. Nothing needs to be passed in
     * because the list is loaded by keyword.
     */
    public static void show(Activity activity) {
        Intent intent = new Intent(activity, POrderCntListActivity.class);
        activity.startActivity(intent);
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_porder_cnt_list;
    }

    @Override
    protected OrderCntAtPresenter createPresenter() {
        return new OrderCntAtPresenter(this);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        tvToolbarTitle.setText("采购合同列表");
        initAdapter();
        initRefresh();
    }

    private void initRefresh() {
        // Load-more is turned off because queryCntList takes only a keyword, with no page
        // parameter, and each result replaces the whole list.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                refreshData();
            }
        });
    }

    private void initAdapter() {
        rvContract.setLayoutManager(new LinearLayoutManager(this, OrientationHelper.VERTICAL, false));
        mPOrderCntAdapter = new POrderCntAdapter(R.layout.item_order_contract_list, mPOrderCntListBeanList);
        rvContract.setAdapter(mPOrderCntAdapter);
    }

    @Override
    protected void initData() {
        // First load, made while mCurrentKeywords is still null.
        refreshData();
    }


    private void refreshData() {
        mPresenter.queryCntList(mCurrentKeywords);
    }

    /**
     * Each of the three state methods shows exactly one of refreshLayout, llEmptyMail and
     * llErrorNetwork and hides the other two. Pull-to-refresh is enabled only in the content
     * state.
     */
    private void stateContent() {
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

    private void stateError() {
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

    private void stateEmpty() {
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

    @Override
    protected void initListener() {
        ivToolbarNavigation.setOnClickListener(v -> {
            finish();
        });
        tvCancel.setOnClickListener(v -> {
            KeyboardHelper.hideKeyboard(tvCancel);
            // Clearing the text fires onTextChanged, which hides the delete icon and queries again
            // with an empty keyword.
            etSearchText.setText("");
        });
        ivDelete.setOnClickListener(v -> {
            etSearchText.setText("");
        });
        etSearchText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Every change records the text and issues a new query. For example, typing three
                // characters sends three queries, and the last callback to arrive decides what is
                // shown.
                mCurrentKeywords = s.toString();
                if (s.toString().length() == 0) {
                    ivDelete.setVisibility(View.GONE);
                } else {
                    ivDelete.setVisibility(View.VISIBLE);
                }

                refreshData();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        btnNextRefresh.setOnClickListener(v -> {
            // stateError turned refresh off, so it is turned back on before retrying. The visible
            // state only switches when a callback arrives.
            refreshLayout.setEnableRefresh(true);
            refreshData();
        });
        mPOrderCntAdapter.setOnItemClickListener((baseQuickAdapter, view, i) -> {
            // Position i indexes the same list the adapter shows. This holds as long as the list
            // changes only in queryCntListSuccess, followed by notifyDataSetChanged.
            POrderCntListBean bean = mPOrderCntListBeanList.get(i);
            POrderCtCntActivity.show(this, bean.getId(), bean.getSupplycoId()
                    , bean.getSupName(), bean.getInvoiceNo());
        });
    }

    private boolean hasContent() {
        return mPOrderCntListBeanList != null && mPOrderCntListBeanList.size() != 0;
    }

    @Override
    public void queryCntListSuccess(List<POrderCntListBean> mLists) {
        // finishRefresh is needed only when the query came from a pull. Queries from typing, the
        // retry button or initData leave the layout idle.
        if (refreshLayout.getState() == RefreshState.Refreshing) {
            refreshLayout.finishRefresh();
        }

        mPOrderCntListBeanList.clear();
        // A null result is treated like an empty one and leads to the empty state.
        if (mLists != null) {
            mPOrderCntListBeanList.addAll(mLists);
        }
        if (hasContent()) {
            stateContent();
        } else {
            stateEmpty();
        }
        mPOrderCntAdapter.notifyDataSetChanged();
    }

    @Override
    public void queryCntListFailure(String err) {
        if (refreshLayout.getState() == RefreshState.Refreshing) {
            refreshLayout.finishRefresh();
        }
        if (!TextUtils.isEmpty(err)) {
            UIUtils.showToast(err);
        }
        // If items from an earlier success are still in the list, they stay on screen and the
        // error view is not shown. The list and the adapter are left untouched.
        if (hasContent()) {
            stateContent();
        } else {
            stateError();
        }
    }
}
