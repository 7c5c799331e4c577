/*
 * A small chooser screen for creating a purchase order. Its two buttons lead either to the
 * purchase contract list or directly to a new purchase order form, and the toolbar arrow closes
 * it. It needs no intent extras and returns no result, and it is opened from the create button on
 * POrderListActivity.
 */
package com.torravio.ui.activity.purchase;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.torravio.R;
import com.zxl.baselib.ui.base.BaseActivity;
import com.zxl.baselib.ui.base.BasePresenter;

public class POrderPathActivity extends BaseActivity {

    @BindView(R.id.ivToolbarNavigation)
    ImageView ivToolbarNavigation;
    @BindView(R.id.tvToolbarTitle)
    TextView tvToolbarTitle;
    @BindView(R.id.btnJumpPurchase)
    Button btnJumpPurchase;
    @BindView(R.id.btnJumpOrder)
    Button btnJumpOrder;

    @Override
    protected void init() {

    }

    public static void show(Activity activity) {
        Intent intent = new Intent(activity, POrderPathActivity.class);
        activity.startActivity(intent);
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_porder_path;
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        tvToolbarTitle.setText("新建采购订单");
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {

    }

    @OnClick({R.id.ivToolbarNavigation, R.id.btnJumpPurchase, R.id.btnJumpOrder})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnJumpPurchase://进入采购合同列表
                // This screen stays on the back stack, so returning from either target comes back
                // here instead of to the order list.
                POrderCntListActivity.show(this);
                break;
            case R.id.btnJumpOrder://进入新建采购订单
                POrderCreateActivity.show(this);
                break;
            case R.id.ivToolbarNavigation://返回
                finish();
                break;
        }
    }
}
