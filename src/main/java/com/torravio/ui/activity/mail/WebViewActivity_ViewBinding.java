/*
 * Binds WebViewActivity's web view, network-error layout, progress container and refresh text to
 * its fields by id, with type checks, and clears them on unbind. No click listeners are set, so
 * this binding keeps no views of its own.
 */
package com.torravio.ui.activity.mail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torravio.R;

public class WebViewActivity_ViewBinding implements Unbinder {
  private WebViewActivity target;

  @UiThread
  public WebViewActivity_ViewBinding(WebViewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WebViewActivity_ViewBinding(WebViewActivity target, View source) {
    this.target = target;

    // The field type here is the platform android.webkit.WebView, so the view under webView must
    // be that class or a subclass of it.
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'mWebView'", WebView.class);
    target.llErrorNetwork = Utils.findRequiredViewAsType(source, R.id.llErrorNetwork, "field 'llErrorNetwork'", LinearLayout.class);
    target.frameProgress = Utils.findRequiredViewAsType(source, R.id.frameProgress, "field 'frameProgress'", RelativeLayout.class);
    // btnNextRefresh is checked as a TextView, so a Button, which extends TextView, also passes.
    target.btnNextRefresh = Utils.findRequiredViewAsType(source, R.id.btnNextRefresh, "field 'btnNextRefresh'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WebViewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWebView = null;
    target.llErrorNetwork = null;
    target.frameProgress = null;
    target.btnNextRefresh = null;
  }
}
