/*
 * Shows the email records for one item whose id comes in as an intent extra. show() starts the
 * screen with the id, and init() reads it back. initData() puts up the loading view and asks
 * RecordEmailAtPresenter for that id. The presenter answers through the two RecordEmailAtView
 * callbacks. On success they fill the mEmailBeans list behind the adapter and show the list; on
 * failure they show the network-error panel, whose refresh button runs initData() again.
 */
package com.torravio.ui.activity.purchase.approve;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.torravio.R;
import com.torravio.adapter.RecordEmailAdapter;
import com.torravio.commom.LoadingType;
import com.torravio.model.bean.RecordEmailBean;
import com.torravio.ui.presenter.RecordEmailAtPresenter;
import com.torravio.ui.view.RecordEmailAtView;
import com.zxl.baselib.ui.base.BaseActivity;
import com.zxl.baselib.util.ui.UIUtils;
import com.zxl.baselib.widget.YCLoadingView;

import java.util.ArrayList;
import java.util.List;

/**
 * 邮件收发详情
 */
public class EmailDetailActivity extends BaseActivity<RecordEmailAtView,RecordEmailAtPresenter>
    implements RecordEmailAtView{
    @BindView(R.id.ivToolbarNavigation) ImageView ivToolbarNavigation;
    @BindView(R.id.vToolbarDivision) View vToolbarDivision;
    @BindView(R.id.tvToolbarTitle) TextView tvToolbarTitle;
    @BindView(R.id.recyclerView) RecyclerView recyclerView;
    @BindView(R.id.btnNextRefresh) TextView btnNextRefresh;
    @BindView(R.id.llErrorNetwork) LinearLayout llErrorNetwork;
    @BindView(R.id.ycLoading) YCLoadingView ycLoading;

    /**
     * Extra key used by both show() and init(); the id only arrives if both use the same key.
     */
    private final static String ID ="id";
    private long mID;
    private RecordEmailAdapter mRecordEmailAdapter;
    /**
     * List handed to the adapter in initAdapter. It is filled in place and never reassigned, so
     * the list the adapter got stays the one that is updated.
     */
    private List<RecordEmailBean> mEmailBeans = new ArrayList<>();

    public static void show(Activity activity,long id){
        Intent intent = new Intent(activity ,EmailDetailActivity.class);
        intent.putExtra(ID ,id);
        activity.startActivity(intent);
    }

    @Override
    protected void init() {
        // The -1 default is never used, because the extra's presence is checked first; with no
        // intent or no id extra the screen finishes.
        if(null !=getIntent()&&getIntent().hasExtra(ID)){
            mID = getIntent().getLongExtra(ID,-1);
        }else{
            finish();
        }
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_email_detail;
    }

    @Override
    protected RecordEmailAtPresenter createPresenter() {
        return new RecordEmailAtPresenter(this);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        tvToolbarTitle.setText("确认邮件");
        initAdapter();
    }

    /**
     * Switches between three areas: loading view, list and network-error panel. Each view changes
     * only when its visibility is the opposite of the target (GONE or VISIBLE), so a view that is
     * INVISIBLE is left alone.
     */
    private void setLoadingState(LoadingType loadingType) {
        switch (loadingType) {
            case LOADING:
                if (ycLoading.getVisibility() == View.GONE) {
                    ycLoading.setVisibility(View.VISIBLE);
                }
                if (recyclerView.getVisibility() == View.VISIBLE) {
                    recyclerView.setVisibility(View.GONE);
                }
                if (llErrorNetwork.getVisibility() == View.VISIBLE) {
                    llErrorNetwork.setVisibility(View.GONE);
                }
                break;
            case SUCCESS:
                if (ycLoading.getVisibility() == View.VISIBLE) {
                    ycLoading.setVisibility(View.GONE);
                }
                if (recyclerView.getVisibility() == View.GONE) {
                    recyclerView.setVisibility(View.VISIBLE);
                }
                if (llErrorNetwork.getVisibility() == View.VISIBLE) {
                    llErrorNetwork.setVisibility(View.GONE);
                }
                break;
            case ERROR:
                if (ycLoading.getVisibility() == View.VISIBLE) {
                    ycLoading.setVisibility(View.GONE);
                }
                if (recyclerView.getVisibility() == View.VISIBLE) {
                    recyclerView.setVisibility(View.GONE);
                }
                if (llErrorNetwork.getVisibility() == View.GONE) {
                    llErrorNetwork.setVisibility(View.VISIBLE);
                }
                break;
            default:
                break;
        }
    }

    private void initAdapter() {
        // Vertical, non-reversed list, so rows appear in the order of mEmailBeans.
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mRecordEmailAdapter = new RecordEmailAdapter(R.layout.item_email_detail, mEmailBeans);
        recyclerView.setAdapter(mRecordEmailAdapter);
    }

    @Override
    protected void initData() {
        setLoadingState(LoadingType.LOADING);
        // The answer comes back through queryRecordEmailSuccess or queryRecordEmailFailure, which
        // end the loading state set just above.
        mPresenter.queryEmailDetail(mID);
    }

    @Override
    protected void initListener() {
        ivToolbarNavigation.setOnClickListener((v)->{finish();});

        // Retry after an error reruns the whole load, so the loading view replaces the error panel
        // before the new request goes out.
        btnNextRefresh.setOnClickListener((v)->{initData();});
    }



    @Override
    public void queryRecordEmailSuccess(List<RecordEmailBean> emailBeanList) {
        // New rows are appended to what mEmailBeans already holds; the list is not cleared here.
        mEmailBeans.addAll(emailBeanList);
        mRecordEmailAdapter.notifyDataSetChanged();
        setLoadingState(LoadingType.SUCCESS);
    }

    @Override
    public void queryRecordEmailFailure(String err) {
        // The error panel is shown first and the presenter's message is then shown as a toast.
        setLoadingState(LoadingType.ERROR);
        UIUtils.showToast(err);
    }
}
