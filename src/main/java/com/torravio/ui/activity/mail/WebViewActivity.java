/*
 * Shows a web page in a WebView. The address is built from a fixed base, an optional fragment
 * passed in the launching intent and a query string of the cached user's fields. initView shows
 * the progress layout, configures the WebView and starts the load. The WebViewClient then switches
 * between the progress, content and error layouts, but only until the first load succeeds. Page
 * scripts call back through an object named bridge, which reads a JSON command either to close the
 * screen or to log the user out.
 */
package com.torravio.ui.activity.mail;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.torravio.R;
import com.torravio.model.bean.NotifyBean;
import com.torravio.model.cache.UserCache;
import com.torravio.ui.activity.base.LoginActivity;
import com.zxl.baselib.baseapp.AppManager;
import com.zxl.baselib.ui.base.BaseActivity;
import com.zxl.baselib.ui.base.BaseObserver;
import com.zxl.baselib.ui.base.BasePresenter;
import com.zxl.baselib.ui.base.ExceptionHandle;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class WebViewActivity extends BaseActivity {
    @BindView(R.id.webView)
    WebView mWebView;
    @BindView(R.id.llErrorNetwork)
    LinearLayout llErrorNetwork;
    @BindView(R.id.frameProgress)
    RelativeLayout frameProgress;
    @BindView(R.id.btnNextRefresh)
    TextView btnNextRefresh;
    /**
     * 内部链接地址
     */
    private String innerUrl;

    private static final String TAG = "WebViewActivity";
    public static final String INTENT_URL = "intent_url";
    /**
     * Stays true until a main-frame load finishes without error. While it is true, page start and
     * finish switch the layouts; after that, later navigations leave the layouts as they are.
     */
    private boolean isFirstLoading = true;
    /**
     * Set by a main-frame error and read, then reset, when that page finishes loading.
     */
    private boolean isError;
    private boolean isSuccess;

    /**
     * The url is placed after the '#' of the loaded address.
     */
    public static void show(Activity mActivity, String url) {
        Intent intent = new Intent(mActivity, WebViewActivity.class);
        intent.putExtra(INTENT_URL, url);
        mActivity.startActivity(intent);
    }

    /**
     * Without the extra, innerUrl stays null and the page loads with an empty fragment.
     */
    public static void show(Activity mActivity) {
        Intent intent = new Intent(mActivity, WebViewActivity.class);
        mActivity.startActivity(intent);
    }


    @Override
    protected void init() {
        if (getIntent() != null) {
            innerUrl = getIntent().getStringExtra(INTENT_URL);
        }
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_web_view;
    }

    @Override
    protected BasePresenter createPresenter() {
        // Returns null because this screen has no presenter; all of its work happens in the
        // activity.
        return null;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Order matters here. The client has to be set by initWebView before loadWevView runs, so
        // that the first page's start and finish callbacks update the layouts.
        showLoading();
        initWebView();
        loadWevView();
    }

    /**
     * 正常显示布局
     */
    private void showContent() {
        // Each of these three helpers leaves exactly one of the progress, page and error layouts
        // visible. The checks only skip setting a visibility that is already in place.
        if (frameProgress.getVisibility() == View.VISIBLE) {
            frameProgress.setVisibility(View.GONE);
        }

        if (mWebView.getVisibility() == View.GONE) {
            mWebView.setVisibility(View.VISIBLE);
        }

        if (llErrorNetwork.getVisibility() == View.VISIBLE) {
            llErrorNetwork.setVisibility(View.GONE);
        }
    }

    /**
     * 显示错误布局
     */
    private void showErr() {
        if (frameProgress.getVisibility() == View.VISIBLE) {
            frameProgress.setVisibility(View.GONE);
        }
        if (mWebView.getVisibility() == View.VISIBLE) {
            mWebView.setVisibility(View.GONE);
        }

        if (llErrorNetwork.getVisibility() == View.GONE) {
            llErrorNetwork.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 显示加载状态：加载布局
     */
    private void showLoading() {
        if (frameProgress.getVisibility() == View.GONE) {
            frameProgress.setVisibility(View.VISIBLE);
        }
        if (mWebView.getVisibility() == View.VISIBLE) {
            mWebView.setVisibility(View.GONE);
        }
        if (llErrorNetwork.getVisibility() == View.VISIBLE) {
            llErrorNetwork.setVisibility(View.GONE);
        }
    }

    /**
     * webview基础配置
     */
    private void initWebView() {
        WebSettings setting = mWebView.getSettings();
        // 设置webview是否启动js功能
        setting.setJavaScriptEnabled(true);
        // 当加载的html页面的宽度超过webview控件的宽度的时候，会出现缩放的问题
        setting.setUseWideViewPort(true);
        setting.setLoadWithOverviewMode(true);
        // 不显示缩放按钮，禁止缩放
        setting.setBuiltInZoomControls(false);
        setting.setSupportZoom(false);
        setting.setDisplayZoomControls(false);
        setting.setJavaScriptCanOpenWindowsAutomatically(true);
        // 开启应用缓存与本地DOM存储
        setting.setAppCacheEnabled(true);
        setting.setDomStorageEnabled(true);
        setting.setGeolocationEnabled(true);
        setting.setAppCacheMaxSize(Long.MAX_VALUE);
        setting.setPluginState(WebSettings.PluginState.ON_DEMAND);
        // Pages are fetched from the network rather than the HTTP cache, while app cache and DOM
        // storage still keep their data.
        setting.setCacheMode(WebSettings.LOAD_NO_CACHE);
        setting.setAllowFileAccess(true);
        setting.setAllowFileAccessFromFileURLs(false);
        setting.setAllowUniversalAccessFromFileURLs(false);
        setting.setAllowContentAccess(true);
        // Images start blocked and are unblocked in onPageFinished, so the page's text loads
        // before its network images.
        setting.setBlockNetworkImage(true);
        // Exposes JSInterface to page scripts as window.bridge. Only its @JavascriptInterface
        // method, event, is callable from the page.
        mWebView.addJavascriptInterface(new JSInterface(), "bridge");
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // Blocks images again for each navigation, because the previous page's finish
                // unblocked them.
                mWebView.getSettings().setBlockNetworkImage(true);
                // isError is cleared here so that an error from an earlier attempt does not carry
                // into this one.
                if (isFirstLoading) {
                    isError = false;
                    showLoading();
                }
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                mWebView.getSettings().setBlockNetworkImage(false);
                if (isFirstLoading) {
                    // Example: the first load fails, and onReceivedError sets isError. The finish
                    // then shows the error layout and resets isError while isFirstLoading stays
                    // true, so a retry through btnNextRefresh is handled here again.
                    if (!isError) {
                        isSuccess = true;
                        showContent();
                        isError = false;
                        if (isFirstLoading) {
                            isFirstLoading = false;
                        }
                    } else {
                        showErr();
                        isError = false;
                    }
                }


            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                // Errors for images, scripts or subframes are ignored. Only a failed main document
                // marks the load as failed.
                if (request.isForMainFrame()) {
                    isError = true;
                    isSuccess = false;
                }
            }
        });
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {
        btnNextRefresh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reloads the full address, rebuilt from the current cache, instead of the
                // WebView's current page.
                showLoading();
                loadWevView();
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back walks the page history first and finishes the activity only when there is no
        // history left. Both paths consume the key; other keys fall through to the default
        // handling.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && mWebView.canGoBack()) {
            mWebView.goBack();
            return true;
        } else if ((keyCode == KeyEvent.KEYCODE_BACK) && !mWebView.canGoBack()) {
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private final class JSInterface {

        @JavascriptInterface
        @SuppressLint("JavascriptInterface")
        public void event(String info) {
            Gson gson = new Gson();
            NotifyBean notifyBean = gson.fromJson(info, NotifyBean.class);
            // The JSON carries a command field. Commands other than back and logout are ignored.
            String command = notifyBean.command;
            if ("back".equals(command)) {
                finish();
            }else if("logout".equals(command)) {
                doLogout();
            }

        }
    }

    /**
     * 退出登录：清除用户缓存并跳转到登录页
     */
    public void doLogout() {
        // The cache is cleared on an io thread. The result arrives on the main thread, where all
        // tracked activities are finished and LoginActivity is opened through
        // jumpToActivityAndClearTask.
        Observable.create((ObservableEmitter<Boolean> e) -> {
            UserCache.clear();
            e.onNext(true);
            e.onComplete();
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<Boolean>() {
                    @Override
                    public void onNext(Boolean aBoolean) {
                        AppManager.getAppManager().finishAllActivity();
                        jumpToActivityAndClearTask(LoginActivity.class);
                    }

                    @Override
                    public void onError(ExceptionHandle.ResponseException exception) {

                    }

                });
    }

    @Override
    protected void onResume() {
        super.onResume();
        mWebView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mWebView.onPause();
        mWebView.getSettings().setLightTouchEnabled(false);
    }

    @Override
    protected void onDestroy() {
        // The null check covers a WebView that was never bound. The destroy happens before the
        // base class's own teardown.
        if (mWebView != null) {
            mWebView.destroy();
        }
        super.onDestroy();
    }

    /**
     * 加载webView
     */
    private void loadWevView() {
        // Joins the user fields from UserCache as name=value pairs separated by '&'. Values are
        // appended as they are, without URL encoding, and companyName gets a leading space.
        String info = "?id=" + UserCache.getID() + "&" + "Authorization=" + UserCache.getAuthorization()
                + "&" + "username=" + UserCache.getUsername() + "&" + "name=" + UserCache.getName() + "&" + "emailDomain=" + UserCache.getEmailDomain()
                + "&" + "departmentName=" + UserCache.getDepartmentName() + "&" + "companyId=" + UserCache.getCompanyId() + "&" + "employeeId=" + UserCache.getEmployeeId()
                + "&" + "positionId=" + UserCache.getPositionId() + "&" + "departmentId=" + UserCache.getDepartmentId() + "&" + "companyName=" + " " + UserCache.getCompanyName() + "&" + "companyType=" + UserCache.getCompanyType();
        String s;
        // The query comes after the fragment. For an innerUrl of mail/list, the address ends in
        // #mail/list?id=…, and a null innerUrl gives #?id=….
        s = "https://app.example/#" + (innerUrl == null ? "" : innerUrl) + info;
        Log.e(TAG, "loadWevView: " + innerUrl);
        mWebView.loadUrl(s);
    }
}
