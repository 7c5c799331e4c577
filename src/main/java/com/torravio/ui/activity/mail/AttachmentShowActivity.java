/*
 * show passes the attachment path in the intent, init reads it into mPath, and initView loads the
 * preview page into the X5WebView once with its scroll bars hidden. The lifecycle methods forward
 * pause and resume to the web view and destroy it along with the activity. isFirstIn makes the
 * first onResume skip the web view's resume.
 */
package com.torravio.ui.activity.mail;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.torravio.R;
import com.torravio.commom.AppConstant;
import com.torravio.widget.X5WebView;
import com.zxl.baselib.ui.base.BaseActivity;
import com.zxl.baselib.ui.base.BasePresenter;

/**
 * Shows an attachment through the online preview service: the attachment's address is appended to
 * AppConstant.LOOK_ATTACHMENT.
 */
public class AttachmentShowActivity extends BaseActivity {
    @BindView(R.id.ivToolbarNavigation)
    ImageView ivToolbarNavigation;
    @BindView(R.id.tvToolbarTitle)
    TextView tvToolbarTitle;
    @BindView(R.id.x5WebView)
    X5WebView x5WebView;

    private static final String ATTACHMENT_PATH = "attachment_path";
    private String mPath;
    /**
     * This stays true until the first onResume. That first resume follows creation rather than a
     * pause, so there is no web view pause to undo.
     */
    private boolean isFirstIn = true;

    public static void show(Activity activity, String path) {
        Intent intent = new Intent(activity, AttachmentShowActivity.class);
        intent.putExtra(ATTACHMENT_PATH, path);
        activity.startActivity(intent);
    }

    @Override
    protected void init() {
        if (getIntent() != null) {
            mPath = getIntent().getStringExtra(ATTACHMENT_PATH);
        }
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_attachment_show;
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        tvToolbarTitle.setText("附件预览");
        x5WebView.setHorizontalScrollBarEnabled(false);
        x5WebView.setVerticalScrollBarEnabled(false);
        // If the extra is missing, mPath is null and string concatenation appends the text null to
        // the base address.
        x5WebView.loadUrl(AppConstant.LOOK_ATTACHMENT + mPath);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {
        ivToolbarNavigation.setOnClickListener((e) -> this.finish());
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (isFirstIn) {
            isFirstIn = false;
        } else {
            x5WebView.onResume();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        x5WebView.onPause();
    }

    @Override
    protected void onDestroy() {
        // destroy runs before super.onDestroy. The null check skips it if the field was never set.
        if (x5WebView != null) {
            x5WebView.destroy();
        }
        super.onDestroy();
    }
}
