/*
 * Screen for writing a completion note for a plan. show opens it for a result and passes the plan
 * id as an extra, and init reads that id back. The ensure button rejects empty text with a toast;
 * otherwise it passes the id and text to the presenter. The presenter answers through
 * addFinishSuccess, which returns the result string under "data" with RESULT_OK and closes the
 * screen, or through addFinishFailure, which shows the error and keeps the screen open so the user
 * can retry.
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
import com.torravio.ui.presenter.AddFinishAtPresenter;
import com.torravio.ui.view.AddFinishAtView;
import com.zxl.baselib.ui.base.BaseActivity;
import com.zxl.baselib.util.ui.UIUtils;

/**
 * 描述：补写心得
 */
public class AddFinishActivity extends BaseActivity<AddFinishAtView, AddFinishAtPresenter> implements AddFinishAtView {
    /**
     * Extra key shared by show and init; both must use the same string, or the id is lost.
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

    /**
     * Uses startActivityForResult with AppConstant.RECODE_FROM_ADD_FINISH, so the calling
     * activity's onActivityResult can tell this screen's reply by that code.
     */
    public static void show(Activity activity,long planID) {
        Intent intent = new Intent(activity, AddFinishActivity.class);
        intent.putExtra(PLAN_ID, planID);
        activity.startActivityForResult(intent, AppConstant.RECODE_FROM_ADD_FINISH);
    }

    @Override
    protected void init() {
        // Falls back to -1 when the extra is missing, for example when the screen is started
        // without show; that -1 is then passed to the presenter unchanged.
        planID = getIntent().getLongExtra(PLAN_ID, -1L);
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_add_finish;
    }

    @Override
    protected AddFinishAtPresenter createPresenter() {
        return new AddFinishAtPresenter(this);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        tvToolbarTitle.setText("补写心得");
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {
        ivToolbarNavigation.setOnClickListener(v-> finish());
        // Reads the text on each click, so the latest input is sent.
        btnEnsure.setOnClickListener(v->{
            String msg = etKeyInput.getText().toString();
            // Rejects only empty text; a note of just spaces, such as "  ", passes and is sent.
            if (TextUtils.isEmpty(msg))
                UIUtils.showToast("补写心得必填");
            else
                mPresenter.putAddFinishPlan(planID,msg);
        });
    }

    @Override
    public void addFinishSuccess(String result) {
        // The caller reads the presenter's result from the "data" extra; RESULT_OK is set before
        // finish so the reply is delivered.
        Intent intent = new Intent();
        intent.putExtra("data", result);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    @Override
    public void addFinishFailure(String err) {
        // Only shows the message; the screen stays open with the text kept.
        UIUtils.showToast(err);
    }
}
