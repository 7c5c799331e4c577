/*
 * Shows a contract clause read-only. show passes the text as an extra with a plain startActivity,
 * so nothing is returned to the caller. init reads the extra and initView puts it into the text
 * view. The screen has no presenter and loads no data, and its only listener closes it from the
 * toolbar.
 */
package com.torravio.ui.activity.purchase.contract;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.torravio.R;
import com.zxl.baselib.ui.base.BaseActivity;
import com.zxl.baselib.ui.base.BasePresenter;

/**
 * <p>描述：签订合同[条款信息页面]<br>
 *</p>
 */
public class ContractClauseActivity extends BaseActivity {
    private static final String CLAUSE = "clause";

    public static void show(Activity activity, String clause) {
        Intent intent = new Intent(activity, ContractClauseActivity.class);
        intent.putExtra(CLAUSE, clause);
        activity.startActivity(intent);
    }

    private String clause;

    @Override
    protected void init() {
        // Unlike the editor, a missing extra does not close the screen; clause then stays null.
        if (getIntent() != null) {
            clause = getIntent().getStringExtra(CLAUSE);
        }
    }

    @BindView(R.id.ivToolbarNavigation)
    ImageView ivToolbarNavigation;
    @BindView(R.id.vToolbarDivision)
    View vToolbarDivision;
    @BindView(R.id.tvToolbarTitle)
    TextView tvToolbarTitle;
    @BindView(R.id.tvClauseContent)
    TextView tvClauseContent;

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_contract_clause;
    }

    @Override
    protected BasePresenter createPresenter() {
        // No presenter is needed because this screen fetches nothing.
        return null;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        tvToolbarTitle.setText("合同条款");
        tvClauseContent.setText(clause);
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initListener() {
        ivToolbarNavigation.setOnClickListener(v -> finish());
    }
}
