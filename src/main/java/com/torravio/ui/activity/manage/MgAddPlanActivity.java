/*
 * Shows the "add plan" screen with a toolbar and a confirm button, and wires only the toolbar back
 * arrow, which closes the screen. Its views are assigned by MgAddPlanActivity_ViewBinding from the
 * layout set in provideContentViewId.
 */
package com.torravio.ui.activity.manage;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.torravio.R;
import com.torravio.ui.presenter.MgAddPlanAtPresenter;
import com.torravio.ui.view.MgAddPlanAtView;
import com.zxl.baselib.ui.base.BaseActivity;

public class MgAddPlanActivity extends BaseActivity<MgAddPlanAtView, MgAddPlanAtPresenter> implements MgAddPlanAtView {

    @BindView(R.id.ivToolbarNavigation)
    ImageView ivToolbarNavigation;
    @BindView(R.id.vToolbarDivision)
    View vToolbarDivision;
    @BindView(R.id.tvToolbarTitle)
    TextView tvToolbarTitle;
    @BindView(R.id.btnEnsure)
    Button btnEnsure;

    @Override
    protected void init() {

    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_mg_add_plan;
    }

    @Override
    protected MgAddPlanAtPresenter createPresenter() {
        // The presenter gets this activity as its MgAddPlanAtView.
        return new MgAddPlanAtPresenter(this);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        tvToolbarTitle.setText("添加计划");
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {
        // The back arrow finishes this activity and returns to whichever screen opened it.
        ivToolbarNavigation.setOnClickListener(v -> finish());
    }
}
