/*
 * Shows a searchable list of linked work items and opens the linked-people screen for a tapped
 * row. Every load shows the loading panel and calls LinkWorkItemAtPresenter.queryWorksList with
 * the current keywords. The presenter answers through queryLinkWorkItemsSuccess or
 * queryLinkWorkItemFailure, which switch panels with setLoadingState and refill the list.
 * Pull-to-refresh and load-more are turned off, so reloads come only from the search box and the
 * retry button.
 */
package com.torravio.ui.activity._n_manage;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.luck.picture.lib.decoration.RecycleViewDivider;
import com.luck.picture.lib.tools.ScreenUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.torravio.R;
import com.torravio.adapter._n_manage.LinkWorkItemAdapter;
import com.torravio.commom.LoadingType;
import com.torravio.model.bean.WorkItemBean;
import com.torravio.ui.presenter.LinkWorkItemAtPresenter;
import com.torravio.ui.view.LinkWorkItemAtView;
import com.zxl.baselib.ui.base.BaseActivity;
import com.zxl.baselib.util.ui.UIUtils;
import com.zxl.baselib.util.window.KeyboardHelper;
import com.zxl.baselib.widget.YCLoadingView;

import java.util.ArrayList;
import java.util.List;

/**
 * @description: 关联工作项
 */
public class LinkWorkItemActivity extends BaseActivity<LinkWorkItemAtView, LinkWorkItemAtPresenter> implements LinkWorkItemAtView {
    @BindView(R.id.ivToolbarNavigation)
    ImageView ivToolbarNavigation;
    @BindView(R.id.vToolbarDivision)
    View vToolbarDivision;
    @BindView(R.id.tvToolbarTitle)
    TextView tvToolbarTitle;
    @BindView(R.id.rvLinkWork)
    RecyclerView rvLinkWork;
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
     * These three search views use an m prefix, unlike the other bound fields. The binding matches
     * them by id, not by field name.
     */
    @BindView(R.id.etSearchText)
    EditText mEtSearchText;
    @BindView(R.id.ivDelete)
    ImageView mIvDelete;
    @BindView(R.id.tvCancel)
    TextView mTvCancel;
    @BindView(R.id.tvHeadDes)
    TextView tvHeadDes;
    @BindView(R.id.rlHead)
    RelativeLayout rlHead;
    @BindView(R.id.ivDel)
    ImageView ivDel;

    private LinkWorkItemAdapter mLinkWorkItemAdapter;
    /**
     * Passed to the adapter when it is created and only ever refilled in place. The row-click
     * handler reads ids from it by position.
     */
    private List<WorkItemBean> mLinkWorkItemBeans = new ArrayList<>();
    /**
     * Null until the search text first changes, so the first query is unfiltered. After clearing,
     * it holds an empty string.
     */
    private String mCurrentKeywords = null;

    private boolean hasLoadinSuccess = false;


    /**
     * Leaves exactly one of loading, empty, error or list visible. Views that are INVISIBLE rather
     * than GONE or VISIBLE are not touched.
     */
    private void setLoadingState(LoadingType loadingType) {
        switch (loadingType){
            case LOADING:
                if (ycLoading.getVisibility() == View.GONE){
                    ycLoading.setVisibility(View.VISIBLE);
                }
                if (llEmptyMsg.getVisibility() == View.VISIBLE){
                    llEmptyMsg.setVisibility(View.GONE);
                }
                if (llErrorNetwork.getVisibility() == View.VISIBLE){
                    llErrorNetwork.setVisibility(View.GONE);
                }
                if (refreshLayout.getVisibility() == View.VISIBLE){
                    refreshLayout.setVisibility(View.GONE);
                }
               break;
            case EMPTY:
                if (ycLoading.getVisibility() == View.VISIBLE){
                    ycLoading.setVisibility(View.GONE);
                }
                if (llEmptyMsg.getVisibility() == View.GONE){
                    llEmptyMsg.setVisibility(View.VISIBLE);
                }
                if (llErrorNetwork.getVisibility() == View.VISIBLE){
                    llErrorNetwork.setVisibility(View.GONE);
                }
                if (refreshLayout.getVisibility() == View.VISIBLE){
                    refreshLayout.setVisibility(View.GONE);
                }
                break;
            case ERROR:
                if (ycLoading.getVisibility() == View.VISIBLE){
                    ycLoading.setVisibility(View.GONE);
                }
                if (llEmptyMsg.getVisibility() == View.VISIBLE){
                    llEmptyMsg.setVisibility(View.GONE);
                }
                if (llErrorNetwork.getVisibility() == View.GONE){
                    llErrorNetwork.setVisibility(View.VISIBLE);
                }
                if (refreshLayout.getVisibility() == View.VISIBLE){
                    refreshLayout.setVisibility(View.GONE);
                }
                break;
            case SUCCESS:
                if (ycLoading.getVisibility() == View.VISIBLE){
                    ycLoading.setVisibility(View.GONE);
                }
                if (llEmptyMsg.getVisibility() == View.VISIBLE){
                    llEmptyMsg.setVisibility(View.GONE);
                }
                if (llErrorNetwork.getVisibility() == View.VISIBLE){
                    llErrorNetwork.setVisibility(View.GONE);
                }
                if (refreshLayout.getVisibility() == View.GONE){
                    refreshLayout.setVisibility(View.VISIBLE);
                }
                break;
                default:
                    break;
        }
    }


    /**
     * Opens this screen without extras.
     */
    public static void show(Activity activity) {
        Intent intent = new Intent(activity, LinkWorkItemActivity.class);
        activity.startActivity(intent);
    }

    @Override
    protected void init() {

    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_link_work_item;
    }

    @Override
    protected LinkWorkItemAtPresenter createPresenter() {
        return new LinkWorkItemAtPresenter(this);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        //禁用刷新功能
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setEnableRefresh(false);
        tvToolbarTitle.setText("关联工作项");
        tvDes.setText("暂无关联工作项");
        tvHeadDes.setText("说明：用于查看所有你可以指派的工作项");
        mEtSearchText.setHint("搜索工作项名称");
        // The adapter is created here, so it exists before initListener sets its item-click
        // listener.
        initAdapter();
    }

    private void initAdapter() {
        rvLinkWork.setLayoutManager(new LinearLayoutManager(this, OrientationHelper.VERTICAL,false));
        mLinkWorkItemAdapter = new LinkWorkItemAdapter(mLinkWorkItemBeans);
        // The divider is 0.5dp tall, converted to pixels for this screen, in the borderColorBase
        // color.
        rvLinkWork.addItemDecoration(new RecycleViewDivider(this, LinearLayoutManager.HORIZONTAL, ScreenUtils.dip2px(this, 0.5f), ContextCompat.getColor(this,R.color.borderColorBase)));
        rvLinkWork.setAdapter(mLinkWorkItemAdapter);
    }

    @Override
    protected void initData() {
        // The first load shows the loading panel before the presenter is asked.
        setLoadingState(LoadingType.LOADING);
        mPresenter.queryWorksList(mCurrentKeywords);
    }

    @Override
    protected void initListener() {
        ivToolbarNavigation.setOnClickListener(v -> finish());
        // Retry goes through refreshData, which repeats the two steps of initData.
        btnNextRefresh.setOnClickListener(v -> refreshData());
        ivDel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rlHead.setVisibility(View.GONE);
            }
        });
        // Acts only when there is text. It hides the keyboard first, then clears the box, which
        // fires onTextChanged and reloads the unfiltered list.
        mTvCancel.setOnClickListener(v -> {
            if (!TextUtils.isEmpty(mEtSearchText.getText().toString())){
                KeyboardHelper.hideKeyboard(mTvCancel);
                mEtSearchText.setText("");
            }
        });
        mIvDelete.setOnClickListener(v -> {
            mEtSearchText.setText("");
            KeyboardHelper.hideKeyboard(mTvCancel);
        });
        // A tap anywhere on a row opens the linked-people screen with that row's id.
        mLinkWorkItemAdapter.setOnItemClickListener((adapter, view, position) -> {
            LookLinkManActivity.show(LinkWorkItemActivity.this, mLinkWorkItemBeans.get(position).getId());
        });
        mEtSearchText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Each edit stores the raw text and queries again straight away. The clear icon
                // tracks whether the text is empty.
                mCurrentKeywords = s.toString();
                if (s.toString().length() == 0){
                    mIvDelete.setVisibility(View.GONE);
                } else {
                    mIvDelete.setVisibility(View.VISIBLE);
                }
                refreshData();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * Same two steps as initData: show the loading panel, then query with the stored keywords.
     */
    private void refreshData() {
        setLoadingState(LoadingType.LOADING);
        mPresenter.queryWorksList(mCurrentKeywords);
    }

    @Override
    public void queryLinkWorkItemsSuccess(List<WorkItemBean> lists) {
        // A null or empty result shows the empty panel and keeps the old rows hidden. Otherwise
        // the rows are replaced in place and the adapter redraws.
        if (lists == null || lists.size() == 0) {
            setLoadingState(LoadingType.EMPTY);
        } else {
            setLoadingState(LoadingType.SUCCESS);
            mLinkWorkItemBeans.clear();
            mLinkWorkItemBeans.addAll(lists);
            mLinkWorkItemAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void queryLinkWorkItemFailure(String err) {
        // Shows the error panel with retry, and toasts the message passed in.
        setLoadingState(LoadingType.ERROR);
        UIUtils.showToast(err);
    }
}
