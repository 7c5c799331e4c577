/*
 * Shows a fixed agreement page. It sets the toolbar title, loads a local HTML file from the app's
 * assets into an X5WebView, and closes when the toolbar back icon is tapped. It forwards pause and
 * resume to the web view and destroys the view with the activity. The web view is paused on every
 * onPause but resumed only from the second onResume onward.
 */
package com.torravio.ui.activity.base;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.torravio.R;
import com.torravio.widget.X5WebView;
import com.zxl.baselib.ui.base.BaseActivity;
import com.zxl.baselib.ui.base.BasePresenter;

public class AccreditActivity extends BaseActivity {
    @BindView(R.id.ivToolbarNavigation)
    ImageView ivToolbarNavigation;
    @BindView(R.id.vToolbarDivision)
    View vToolbarDivision;
    @BindView(R.id.tvToolbarTitle)
    TextView tvToolbarTitle;
    @BindView(R.id.x5WebView)
    X5WebView x5WebView;
    /**
     * True until the first onResume, which lets that first call skip resuming a web view that has
     * not been paused yet.
     */
    private boolean isFirstIn = true;

    @Override
    protected void init() {

    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_accredit;
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        tvToolbarTitle.setText("\"大桥用户\"注册协议");
        x5WebView.getSettings();
        x5WebView.setHorizontalScrollBarEnabled(false);
        x5WebView.setVerticalScrollBarEnabled(false);
        x5WebView.loadUrl("file:///android_asset/h5/protocol.html");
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
        // The first resume follows creation rather than a pause, so only later resumes, each after
        // an onPause, call onResume on the web view.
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
        x5WebView.getSettings().setLightTouchEnabled(false);
    }

    @Override
    protected void onDestroy() {
        // The null check covers a web view field that was never bound or has already been cleared.
        if (x5WebView != null) {
            x5WebView.destroy();
        }
        super.onDestroy();
    }
}
