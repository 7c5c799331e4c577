/*
 * Lets the user edit a contract clause and returns the text to the activity that opened it. show
 * starts it for a result with the current clause as an extra, and init reads that extra, so
 * initView and initData depend on init having run first. When the passed clause is empty, the
 * presenter fetches a default clause and calls back getDefaultClauseSuccess or
 * getDefaultClauseFailure, which switch between the editor and the network error panel. The
 * confirm button hands the edited text back through setResult.
 */
package com.torravio.ui.activity.purchase.contract;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.torravio.R;
import com.torravio.ui.presenter.ClauseEditAtPresenter;
import com.torravio.ui.view.ClauseEditAtView;
import com.zxl.baselib.ui.base.BaseActivity;
import com.zxl.baselib.util.ui.UIUtils;
import com.zxl.baselib.widget.NiceNestedScrollView;

/**
 * <p>描述：默认合同条款编辑<br>
 *</p>
 */
public class ClauseEditActivity extends BaseActivity<ClauseEditAtView, ClauseEditAtPresenter> implements ClauseEditAtView {
    /**
     * Request code passed to startActivityForResult; the caller compares it in onActivityResult to
     * recognise this screen's result.
     */
    public static final int CODE_QUERY_CLAUSE = 0x90;
    private static final String CLAUSE = "clause";

    /**
     * Opens the editor for a result so that the RESULT_OK intent built in checkAndBack reaches the
     * caller.
     */
    public static void show(Activity activity, String clause) {
        Intent intent = new Intent(activity, ClauseEditActivity.class);
        intent.putExtra(CLAUSE, clause);
        activity.startActivityForResult(intent, CODE_QUERY_CLAUSE);
    }

    private String clause;

    @Override
    protected void init() {
        // Without the extra there is nothing to edit, so the screen closes itself.
        if (getIntent() != null && getIntent().hasExtra(CLAUSE)) {
            clause = getIntent().getStringExtra(CLAUSE);
        } else {
            finish();
        }
    }


    @BindView(R.id.ivToolbarNavigation)
    ImageView ivToolbarNavigation;
    @BindView(R.id.vToolbarDivision)
    View vToolbarDivision;
    @BindView(R.id.tvToolbarTitle)
    TextView tvToolbarTitle;
    @BindView(R.id.tv_publish_now)
    TextView tvPublishNow;
    @BindView(R.id.tvClauseContent)
    EditText tvClauseContent;
    @BindView(R.id.scrollContent)
    NiceNestedScrollView scrollContent;
    @BindView(R.id.btnNextRefresh)
    TextView btnNextRefresh;
    @BindView(R.id.llErrorNetwork)
    LinearLayout llErrorNetwork;

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_clause_edit;
    }



    @Override
    protected ClauseEditAtPresenter createPresenter() {
        return new ClauseEditAtPresenter(this);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        tvToolbarTitle.setText("合同条款");
        tvPublishNow.setText("确定");
        // A non-empty clause is shown at once, with the cursor at its end and the confirm button
        // visible; an empty one leaves both to the default-clause fetch.
        if (!TextUtils.isEmpty(clause)) {
            tvClauseContent.setText(clause);
            tvClauseContent.setSelection(clause.length());
            tvPublishNow.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void initData() {
        // Only an empty or missing clause triggers the fetch, so a clause passed by the caller is
        // never replaced by the default.
        if (TextUtils.isEmpty(clause)) {
            mPresenter.getDefaultClause();
        }
    }

    @Override
    protected void initListener() {
        ivToolbarNavigation.setOnClickListener(v -> finish());
        tvPublishNow.setOnClickListener(v -> checkAndBack());
        // Retry from the error panel repeats the same default-clause request.
        btnNextRefresh.setOnClickListener(v -> mPresenter.getDefaultClause());
    }

    private void checkAndBack() {
        String innerClause = tvClauseContent.getText().toString();
        // Empty text is refused with a toast and the screen stays open; otherwise the text is
        // returned to the caller under the "data" key.
        if (TextUtils.isEmpty(innerClause)) {
            UIUtils.showToast("请输入条款信息");
        } else {
            Intent data = new Intent();
            data.putExtra("data", innerClause);
            setResult(Activity.RESULT_OK, data);
            finish();
        }
    }

    @Override
    public void getDefaultClauseSuccess(String data) {
        scrollContent.setVisibility(View.VISIBLE);
        llErrorNetwork.setVisibility(View.GONE);
        // Each "↵ " pair in the fetched text becomes a line break before it is shown.
        String innerData = data.replaceAll("↵ ", "\n");
        tvPublishNow.setVisibility(View.VISIBLE);
        tvClauseContent.setText(innerData);
        tvClauseContent.setSelection(innerData.length());
    }

    @Override
    public void getDefaultClauseFailure(String err) {
        scrollContent.setVisibility(View.GONE);
        llErrorNetwork.setVisibility(View.VISIBLE);
    }
}
