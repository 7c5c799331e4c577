/*
 * Shows the detail screen for one of today's plans, identified by an integer plan id. show() puts
 * the id into the launching intent, init() reads it back, and initView closes the screen when no
 * usable id arrived. No plan data is loaded here; only the title and back arrow are set.
 */
package com.torravio.ui.activity.manage;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.torravio.R;
import com.torravio.ui.presenter.MgDailyDetailAtPresenter;
import com.torravio.ui.view.MgDailyDetailAtView;
import com.zxl.baselib.ui.base.BaseActivity;

public class MgDailyDetailActivity extends BaseActivity<MgDailyDetailAtView, MgDailyDetailAtPresenter> implements MgDailyDetailAtView {

    /**
     * Intent extra key shared by show() and init(), so both must use this constant.
     */
    private static final String PLAN_ID = "plan_id";
    @BindView(R.id.ivToolbarNavigation)
    ImageView ivToolbarNavigation;
    @BindView(R.id.tvToolbarTitle)
    TextView tvToolbarTitle;

    private int planID;

    @Override
    protected void init() {
        if (getIntent() != null) {
            // A missing extra yields the default 0, which initView treats as "no plan".
            planID = getIntent().getIntExtra(PLAN_ID, 0);
        }
    }

    /**
     * Entry point for opening this screen; planId should be non-zero, since 0 makes the screen
     * close immediately.
     */
    public static void show(Activity activity, int planId) {
        Intent intent = new Intent(activity, MgDailyDetailActivity.class);
        intent.putExtra(PLAN_ID, planId);
        activity.startActivity(intent);
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_mg_daily_detail;
    }

    @Override
    protected MgDailyDetailAtPresenter createPresenter() {
        return new MgDailyDetailAtPresenter(this);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        if (planID == 0) {
            // finish() does not return from the method, so the title below is still set before the
            // activity closes.
            finish();
        }
        tvToolbarTitle.setText("今日计划详情");
    }


    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {
        ivToolbarNavigation.setOnClickListener(v -> finish());
    }
}
