/*
 * Connects MailDetailActivity's view fields to the views with matching ids, and disconnects them
 * again. The one-argument constructor searches the activity's window decor view, while the
 * two-argument one searches any view it is given. Each required lookup fails if the id is absent,
 * and the typed lookups also fail if the view has another type, so the layout must contain every
 * id used here.
 */
package com.torravio.ui.activity.mail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torravio.R;

public class MailDetailActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, which is how a second unbind call is detected.
   */
  private MailDetailActivity target;

  @UiThread
  public MailDetailActivity_ViewBinding(MailDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MailDetailActivity_ViewBinding(MailDetailActivity target, View source) {
    this.target = target;

    target.ivToolbarNavigation = Utils.findRequiredViewAsType(source, R.id.ivToolbarNavigation, "field 'ivToolbarNavigation'", ImageView.class);
    // The divider is bound as a plain View, so no type check is made on it.
    target.vToolbarDivision = Utils.findRequiredView(source, R.id.vToolbarDivision, "field 'vToolbarDivision'");
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tvToolbarTitle, "field 'tvToolbarTitle'", TextView.class);
    target.tvTheme = Utils.findRequiredViewAsType(source, R.id.tvTheme, "field 'tvTheme'", TextView.class);
    target.tvTextSingleName = Utils.findRequiredViewAsType(source, R.id.tvTextSingleName, "field 'tvTextSingleName'", TextView.class);
    target.tvSendName = Utils.findRequiredViewAsType(source, R.id.tvSendName, "field 'tvSendName'", TextView.class);
    target.llOpen = Utils.findRequiredViewAsType(source, R.id.llOpen, "field 'llOpen'", LinearLayout.class);
    target.llClose = Utils.findRequiredViewAsType(source, R.id.llClose, "field 'llClose'", LinearLayout.class);
    target.ivReply = Utils.findRequiredViewAsType(source, R.id.ivReply, "field 'ivReply'", ImageView.class);
    target.ivDelete = Utils.findRequiredViewAsType(source, R.id.ivDelete, "field 'ivDelete'", ImageView.class);
    target.rvReceivers = Utils.findRequiredViewAsType(source, R.id.rvReceivers, "field 'rvReceivers'", RecyclerView.class);
    // The rvCopies field is filled from the view with id rvSenders, so the layout must hold a
    // RecyclerView under that id.
    target.rvCopies = Utils.findRequiredViewAsType(source, R.id.rvSenders, "field 'rvCopies'", RecyclerView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", TextView.class);
    target.llDetailPersons = Utils.findRequiredViewAsType(source, R.id.llDetailPersons, "field 'llDetailPersons'", LinearLayout.class);
    target.llContent = Utils.findRequiredViewAsType(source, R.id.llContent, "field 'llContent'", LinearLayout.class);
    target.btnNextRefresh = Utils.findRequiredViewAsType(source, R.id.btnNextRefresh, "field 'btnNextRefresh'", TextView.class);
    target.llErrorNetwork = Utils.findRequiredViewAsType(source, R.id.llErrorNetwork, "field 'llErrorNetwork'", LinearLayout.class);
    target.llProgressBar = Utils.findRequiredViewAsType(source, R.id.llProgressBar, "field 'llProgressBar'", LinearLayout.class);
    target.mRvAttachmentList = Utils.findRequiredViewAsType(source, R.id.rvAttachmentLists, "field 'mRvAttachmentList'", RecyclerView.class);
    // The WebView is bound like every other view here; unbind later only clears this field.
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'mWebView'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MailDetailActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field drops the activity's references to its views, the WebView
    // included.
    target.ivToolbarNavigation = null;
    target.vToolbarDivision = null;
    target.tvToolbarTitle = null;
    target.tvTheme = null;
    target.tvTextSingleName = null;
    target.tvSendName = null;
    target.llOpen = null;
    target.llClose = null;
    target.ivReply = null;
    target.ivDelete = null;
    target.rvReceivers = null;
    target.rvCopies = null;
    target.tvTime = null;
    target.llDetailPersons = null;
    target.llContent = null;
    target.btnNextRefresh = null;
    target.llErrorNetwork = null;
    target.llProgressBar = null;
    target.mRvAttachmentList = null;
    target.mWebView = null;
  }
}
