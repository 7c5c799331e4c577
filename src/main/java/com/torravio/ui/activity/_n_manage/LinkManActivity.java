/*
 * Shows a searchable list of linked employees and opens a detail screen for the row that is
 * tapped. Each load, whether first, from a retry or from a change in the search box, goes through
 * initData: it shows the loading panel and passes the current keywords to LinkManAtPresenter. The
 * presenter reports back through queryGroupLinkManSuccess or queryGroupLinkMainFailure, and these
 * pick the panel to show and refill the list. setLoadingState is the one place that decides which
 * of the four panels (loading, empty, network error, list) is visible.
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

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.luck.picture.lib.decoration.RecycleViewDivider;
import com.luck.picture.lib.tools.ScreenUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.torravio.R;
import com.torravio.adapter._n_manage.GroupLinkManAdapter;
import com.torravio.commom.LoadingType;
import com.torravio.model.bean.GroupLinkManBean;
import com.torravio.ui.presenter.LinkManAtPresenter;
import com.torravio.ui.view.LinkManAtView;
import com.zxl.baselib.ui.base.BaseActivity;
import com.zxl.baselib.util.ui.UIUtils;
import com.zxl.baselib.util.window.KeyboardHelper;
import com.zxl.baselib.widget.YCLoadingView;

import java.util.ArrayList;
import java.util.List;

/**
 * @description:关联员工页面
 */
public class LinkManActivity extends BaseActivity<LinkManAtView, LinkManAtPresenter> implements LinkManAtView {
    @BindView(R.id.ivToolbarNavigation)
    ImageView ivToolbarNavigation;
    @BindView(R.id.vToolbarDivision)
    View vToolbarDivision;
    @BindView(R.id.tvToolbarTitle)
    TextView tvToolbarTitle;
    @BindView(R.id.rvLinkMan)
    RecyclerView rvLinkMan;
    /**
     * refreshLayout, llEmptyMsg, llErrorNetwork and ycLoading are the four panels that
     * setLoadingState toggles. After each call to it, exactly one of them is visible.
     */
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
    @BindView(R.id.etSearchText)
    EditText etSearchText;
    @BindView(R.id.ivDelete)
    ImageView ivDelete;
    @BindView(R.id.tvCancel)
    TextView tvCancel;
    @BindView(R.id.tvHeadDes)
    TextView tvHeadDes;
    /**
     * rlHead is the explanation banner above the list. ivDel hides it for the rest of this
     * screen's life, and nothing shows it again.
     */
    @BindView(R.id.rlHead)
    RelativeLayout rlHead;
    @BindView(R.id.ivDel)
    ImageView ivDel;

    /**
     * Rows backing the adapter. This list is handed to the adapter in initAdapter and is only ever
     * refilled in place with clear and addAll, never reassigned. Item clicks index into this same
     * list by adapter position.
     */
    private List<GroupLinkManBean> mGroupLinkManBeans = new ArrayList<>();
    private GroupLinkManAdapter mGroupLinkManAdapter;
    /**
     * Stays null until the first edit of the search box, so the first query sends null. After the
     * text is cleared it holds an empty string, not null.
     */
    private String mCurrentKeywords = null;
    private boolean hasLoadinSuccess = false;

    /**
     * Only views in the opposite state are changed, so a view set to INVISIBLE elsewhere is left
     * alone. Example: SUCCESS hides ycLoading, llEmptyMsg and llErrorNetwork if they are VISIBLE,
     * and shows refreshLayout if it is GONE.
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
     * Starts this screen with no extras, so the first query is unfiltered.
     */
    public static void show(Activity activity) {
        Intent intent = new Intent(activity, LinkManActivity.class);
        activity.startActivity(intent);
    }

    @Override
    protected void init() {

    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_link_man;
    }

    @Override
    protected LinkManAtPresenter createPresenter() {
        return new LinkManAtPresenter(this);
    }

    /**
     * Sets the toolbar title and the message for an empty list, then builds the banner and the
     * adapter. mGroupLinkManAdapter must exist before initListener registers its click listener.
     */
    @Override
    protected void initView(Bundle savedInstanceState) {
        tvToolbarTitle.setText("关联员工");
        tvDes.setText("暂无关联员工");
        initHead();
        initAdapter();
    }

    private void initHead() {
        tvHeadDes.setText("说明：用于查看所有你可以指派的员工");
    }

    private void initAdapter() {
        // Vertical, non-reversed list. The divider is 0.5dp converted to pixels and drawn in
        // borderColorBase.
        rvLinkMan.setLayoutManager(new LinearLayoutManager(this, OrientationHelper.VERTICAL,false));
        rvLinkMan.addItemDecoration(new RecycleViewDivider(this, LinearLayoutManager.HORIZONTAL, ScreenUtils.dip2px(this,0.5f), ContextCompat.getColor(this, R.color.borderColorBase)));
        mGroupLinkManAdapter = new GroupLinkManAdapter(mGroupLinkManBeans);
        rvLinkMan.setAdapter(mGroupLinkManAdapter);
    }

    /**
     * Shared entry point for the first load, the retry button and every search change via
     * refreshData. The loading panel is shown before the request so the old list stays hidden
     * until a result arrives.
     */
    @Override
    protected void initData() {
        setLoadingState(LoadingType.LOADING);
        mPresenter.queryLinkManLists(mCurrentKeywords);
    }

    @Override
    protected void initListener() {
        ivToolbarNavigation.setOnClickListener(v -> finish());
        ivDel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rlHead.setVisibility(View.GONE);
            }
        });
        // Acts only when the box has text. Clearing it fires onTextChanged, which sets
        // mCurrentKeywords to "" and reloads the full list.
        tvCancel.setOnClickListener(v -> {
            if (!TextUtils.isEmpty(etSearchText.getText().toString())){
                etSearchText.setText("");
                KeyboardHelper.hideKeyboard(tvCancel);
            }
        });
        // Unlike cancel, this clears without checking for text. The keyboard is hidden through
        // tvCancel's window token.
        ivDelete.setOnClickListener(v -> {
            etSearchText.setText("");
            KeyboardHelper.hideKeyboard(tvCancel);
        });
        mGroupLinkManAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only taps on the llItem child open the detail screen. The id comes from the bean
                // at the same position in mGroupLinkManBeans.
                if (view.getId() == R.id.llItem){
                    LookLinkWorkItemActivity.show(LinkManActivity.this, mGroupLinkManBeans.get(position).getId());
                }
            }
        });
        etSearchText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Every single change queries again. Typing "ab" sends one query for "a" and then
                // one for "ab". The clear button is shown only while the text is not empty.
                mCurrentKeywords = s.toString();
                if (s.toString().length() == 0){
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
        // The retry button in the error panel repeats the query with the last keywords.
        btnNextRefresh.setOnClickListener(v -> initData());
    }

    private void refreshData() {
        initData();
    }

    @Override
    public void queryGroupLinkManSuccess(List<GroupLinkManBean> lists) {
        // An empty result shows the empty panel but leaves the earlier rows in mGroupLinkManBeans,
        // hidden inside refreshLayout. A non-empty result replaces all rows and tells the adapter
        // to redraw.
        if (lists.size() == 0) {
            setLoadingState(LoadingType.EMPTY);
        } else {
            setLoadingState(LoadingType.SUCCESS);
            mGroupLinkManBeans.clear();
            mGroupLinkManBeans.addAll(lists);
            mGroupLinkManAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void queryGroupLinkMainFailure(String err) {
        // Shows the error panel with its retry button, and a toast with the presenter's message.
        setLoadingState(LoadingType.ERROR);
        UIUtils.showToast(err);
    }
}
