/*
 * Binds the views of the TranspondActivity layout to the activity's fields and clears them again.
 * The constructor looks up each required view by id under a source view and casts it to the
 * field's type. unbind then nulls those same fields and drops the target, so each binding can be
 * cleared only once.
 */
package com.torravio.ui.activity.mail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torravio.R;

public class TranspondActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind. A null value marks the binding as already cleared.
   */
  private TranspondActivity target;

  @UiThread
  public TranspondActivity_ViewBinding(TranspondActivity target) {
    // Uses the window's decor view as the search root, so every bound id must exist somewhere in
    // the activity's inflated content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TranspondActivity_ViewBinding(TranspondActivity target, View source) {
    this.target = target;

    // Each lookup fails at once if the id is missing or the view has another type. The quoted
    // field name is used in that failure message.
    target.ivToolbarNavigation = Utils.findRequiredViewAsType(source, R.id.ivToolbarNavigation, "field 'ivToolbarNavigation'", ImageView.class);
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tvToolbarTitle, "field 'tvToolbarTitle'", TextView.class);
    target.ivSend = Utils.findRequiredViewAsType(source, R.id.ivSend, "field 'ivSend'", ImageView.class);
    target.rvReceivers = Utils.findRequiredViewAsType(source, R.id.rvReceivers, "field 'rvReceivers'", RecyclerView.class);
    target.etReceiver = Utils.findRequiredViewAsType(source, R.id.etReceiver, "field 'etReceiver'", EditText.class);
    target.ivAddReceiver = Utils.findRequiredViewAsType(source, R.id.ivAddReceiver, "field 'ivAddReceiver'", ImageView.class);
    target.rvCopies = Utils.findRequiredViewAsType(source, R.id.rvCopies, "field 'rvCopies'", RecyclerView.class);
    target.etCopy = Utils.findRequiredViewAsType(source, R.id.etCopy, "field 'etCopy'", EditText.class);
    target.ivAddCopy = Utils.findRequiredViewAsType(source, R.id.ivAddCopy, "field 'ivAddCopy'", ImageView.class);
    target.etTheme = Utils.findRequiredViewAsType(source, R.id.etTheme, "field 'etTheme'", EditText.class);
    // Field names and ids need not match: the id webView fills mWebView, and rvAttachmentLists
    // fills mRvAttachmentList.
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'mWebView'", WebView.class);
    target.mRvAttachmentList = Utils.findRequiredViewAsType(source, R.id.rvAttachmentLists, "field 'mRvAttachmentList'", RecyclerView.class);
    target.mLlBody = Utils.findRequiredViewAsType(source, R.id.llBody, "field 'mLlBody'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TranspondActivity target = this.target;
    // A second call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the activity's references to the views, so after unbind none of these fields holds a
    // view.
    target.ivToolbarNavigation = null;
    target.tvToolbarTitle = null;
    target.ivSend = null;
    target.rvReceivers = null;
    target.etReceiver = null;
    target.ivAddReceiver = null;
    target.rvCopies = null;
    target.etCopy = null;
    target.ivAddCopy = null;
    target.etTheme = null;
    target.mWebView = null;
    target.mRvAttachmentList = null;
    target.mLlBody = null;
  }
}
