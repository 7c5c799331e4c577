/*
 * Collects a written conclusion for one plan and sends it with the plan id through
 * FinishPlanAtPresenter. The id and an origin flag come from intent extras set by the two show
 * methods and are read in init. On success the flag decides how to leave: return the text to the
 * caller as a result, or post a reload message for the daily plan list and go back to it.
 */
package com.torravio.ui.activity._n_manage;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.torravio.R;
import com.torravio.model.request.FinishPlanRequest;
import com.torravio.ui.presenter.FinishPlanAtPresenter;
import com.torravio.ui.view.FinishPlanAtView;
import com.zxl.baselib.baseapp.AppManager;
import com.zxl.baselib.ui.base.BaseActivity;
import com.zxl.baselib.util.ui.UIUtils;

/**
 * Description: 完成心得
 *
 */
public class FinishPlanActivity extends BaseActivity<FinishPlanAtView, FinishPlanAtPresenter> implements FinishPlanAtView {
    private static final String PLAN_ID = "PLAN_ID";
    private static final String IS_FROM_DETAIL = "IS_FROM_DETAIL";
    @BindView(R.id.ivToolbarNavigation)
    ImageView ivToolbarNavigation;
    @BindView(R.id.vToolbarDivision)
    View vToolbarDivision;
    @BindView(R.id.tvToolbarTitle)
    TextView tvToolbarTitle;
    @BindView(R.id.etKeyInput)
    EditText etKeyInput;
    @BindView(R.id.btnEnsure)
    Button btnEnsure;
    /**
     * Read from PLAN_ID in init, -1 when the extra is missing.
     */
    private long planID;//计划id
    private boolean isFromDetail;

    public static void show(Activity activity, long planID) {
        Intent intent = new Intent(activity, FinishPlanActivity.class);
        intent.putExtra(PLAN_ID, planID);
        activity.startActivity(intent);
    }

    //从计划详情进入
    public static void show(Activity activity, long planID, boolean isFromDetail) {
        Intent intent = new Intent(activity, FinishPlanActivity.class);
        intent.putExtra(PLAN_ID, planID);
        intent.putExtra(IS_FROM_DETAIL, isFromDetail);
        activity.startActivityForResult(intent, 1005);
    }

    @Override
    protected void init() {
        planID = getIntent().getLongExtra(PLAN_ID, -1);
        isFromDetail = getIntent().getBooleanExtra(IS_FROM_DETAIL, false);
    }


    @Override
    protected int provideContentViewId() {
        return R.layout.activity_finish_plan;
    }


    @Override
    protected FinishPlanAtPresenter createPresenter() {
        return new FinishPlanAtPresenter(this);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        tvToolbarTitle.setText("完成心得");
    }

    @Override
    protected void initData() {


    }


    @Override
    protected void initListener() {
        //1.返回
        ivToolbarNavigation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        //2.确定
        btnEnsure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Text is sent as typed, including an empty string; no check is made here.
                String conclusion = etKeyInput.getText().toString();
                FinishPlanRequest finishPlanRequest = new FinishPlanRequest();
                finishPlanRequest.setConclusion(conclusion);
                mPresenter.actionFinishPlan(planID, finishPlanRequest);

            }
        });
    }

    @Override
    public void finishPlanSuccess(String success) {
        //1.计划详情
        if (isFromDetail) {
            Intent intent = new Intent();
            intent.putExtra("data", etKeyInput.getText().toString());
            setResult(RESULT_OK, intent);
            finish();
        } //2.通知今日计划刷新并返回
        else {
            // DailyPlanActivity reloads its first page when it receives CMD_START_WORK with true;
            // AppManager is then asked to bring that screen back.
            mRxManager.post("CMD_START_WORK", true);
            AppManager.getAppManager().returnToActivity(DailyPlanActivity.class);
        }
    }

    @Override
    public void finishPlanFailure(String err) {
        // Only a toast, so the screen and the typed text stay and the button can be pressed again.
        UIUtils.showToast(err);

    }
}
