/*
 * Screen where the user types the reason a plan cannot be finished. show starts it for a result
 * with the plan id in the intent, and init reads that id back. The ensure button checks that the
 * reason is not empty, then passes the id and reason to the presenter. The presenter answers
 * through cannotFinishSuccess or cannotFinishFailure. On success an RxManager event is posted
 * under the same key OperateBookActivity uses after starting a plan, and the app goes back to
 * DailyPlanActivity.
 */
package com.torravio.ui.activity._n_manage;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.torravio.R;
import com.torravio.commom.AppConstant;
import com.torravio.ui.presenter.NotFinishAtPresenter;
import com.torravio.ui.view.NotFinishAtView;
import com.zxl.baselib.baseapp.AppManager;
import com.zxl.baselib.ui.base.BaseActivity;
import com.zxl.baselib.util.ui.UIUtils;

public class NotFinishPlanActivity extends BaseActivity<NotFinishAtView, NotFinishAtPresenter> implements NotFinishAtView {
    /**
     * Intent extra key; show writes it and init reads it, so both must use this same constant.
     */
    private static final String PLAN_ID = "PLAN_ID";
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
    private long planID;

    public static void show(Activity activity, long planID) {
        Intent intent = new Intent(activity, NotFinishPlanActivity.class);
        intent.putExtra(PLAN_ID, planID);
        // Started for a result under AppConstant.RECODE_NOT_FINISH_PLAN, so the launching activity
        // can tell this return apart by that request code.
        activity.startActivityForResult(intent, AppConstant.RECODE_NOT_FINISH_PLAN);
    }

    @Override
    protected void init() {
        // Falls back to -1 when no id was passed; that value then goes to the presenter unchanged.
        planID = getIntent().getLongExtra(PLAN_ID, -1);
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_not_finish_work;
    }

    @Override
    protected NotFinishAtPresenter createPresenter() {
        return new NotFinishAtPresenter(this);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        tvToolbarTitle.setText("不能完成原因");
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {
        ivToolbarNavigation.setOnClickListener(v -> finish());
        btnEnsure.setOnClickListener(v -> {
            String reason = etKeyInput.getText().toString();
            // Only an empty field is refused; a reason made only of spaces passes
            // TextUtils.isEmpty and is sent.
            if (TextUtils.isEmpty(reason)) {
                UIUtils.showToast("请输入不能完成的原因");
            } else {
                mPresenter.cannotFinishPlan(planID, reason);
            }
        });
    }

    @Override
    public void cannotFinishSuccess() {
        // Posts true under "CMD_START_WORK", the same key and value OperateBookActivity posts
        // after a plan starts.
        mRxManager.post("CMD_START_WORK", true);
        // Goes back to DailyPlanActivity through AppManager instead of only finishing this screen.
        AppManager.getAppManager().returnToActivity(DailyPlanActivity.class);
    }

    @Override
    public void cannotFinishFailure(String err) {
        // The presenter's message is shown as is; the typed reason stays in the field so the user
        // can try again.
        UIUtils.showToast(err);
    }
}
