/*
 * Shows a vertical list of menu entries under a "my management" toolbar and fills it from
 * MgAtPresenter. The activity owns a single list instance that is handed to WorkComposeAdapter
 * when the adapter is built; presenter results replace that list's contents in place and the
 * adapter is notified. initView must have built the adapter before the presenter's success
 * callback arrives, because that callback calls the adapter directly.
 */
package com.torravio.ui.activity.manage;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.torravio.R;
import com.torravio.adapter.WorkComposeAdapter;
import com.torravio.model.bean.ComposeMenuIcons;
import com.torravio.ui.presenter.MgAtPresenter;
import com.torravio.ui.view.MgAtView;
import com.zxl.baselib.ui.base.BaseActivity;
import com.zxl.baselib.util.ui.UIUtils;

import java.util.ArrayList;
import java.util.List;

public class ManageHomeActivity extends BaseActivity<MgAtView, MgAtPresenter> implements MgAtView {
    @BindView(R.id.ivToolbarNavigation)
    ImageView ivToolbarNavigation;
    @BindView(R.id.vToolbarDivision)
    View vToolbarDivision;
    @BindView(R.id.tvToolbarTitle)
    TextView tvToolbarTitle;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * The same instance is passed to WorkComposeAdapter, so it must be refilled in place rather
     * than reassigned, or the adapter would keep showing the old list.
     */
    private List<ComposeMenuIcons> mComposeMenuIconsList = new ArrayList<>();
    private WorkComposeAdapter mWorkComposeAdapter;

    @Override
    protected void init() {

    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_mange_home;
    }

    @Override
    protected MgAtPresenter createPresenter() {
        return new MgAtPresenter(this);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        tvToolbarTitle.setText("我的管理");
        initWorkAdapter();
    }

    private void initWorkAdapter() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mWorkComposeAdapter = new WorkComposeAdapter(R.layout.item_compose_rv, mComposeMenuIconsList, this);
        recyclerView.setAdapter(mWorkComposeAdapter);
    }


    @Override
    protected void initData() {
        // The reply comes back through queryMenuListSuccess or queryMenuListFailure.
        mPresenter.fetchList();
    }

    @Override
    protected void initListener() {
        ivToolbarNavigation.setOnClickListener(v -> finish());
    }

    @Override
    public void queryMenuListSuccess(List<ComposeMenuIcons> composeMenuIconsList) {
        // Clearing before adding replaces the entries rather than appending, so repeated fetches
        // do not duplicate rows.
        mComposeMenuIconsList.clear();
        mComposeMenuIconsList.addAll(composeMenuIconsList);
        mWorkComposeAdapter.notifyDataSetChanged();
    }

    @Override
    public void queryMenuListFailure(String msg) {
        // On failure only a toast is shown, and any rows already loaded stay on screen.
        UIUtils.showToast(msg);
    }
}
