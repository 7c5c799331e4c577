/*
 * Connects the eight view fields of MailSearchActivity to the views with matching ids under a root
 * view, looking each one up and casting it to its field type, and on unbind sets them and its own
 * target reference back to null. The delete icon's id ivDelete is bound to the field named
 * mIvDelete.
 */
package com.torravio.ui.activity.mail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.torravio.R;

public class MailSearchActivity_ViewBinding implements Unbinder {
  private MailSearchActivity target;

  @UiThread
  public MailSearchActivity_ViewBinding(MailSearchActivity target) {
    // Uses the window's decor view as the root, so lookups cover the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MailSearchActivity_ViewBinding(MailSearchActivity target, View source) {
    // Keeps the activity so that unbind can clear the same eight fields later.
    this.target = target;

    target.etSearchText = Utils.findRequiredViewAsType(source, R.id.etSearchText, "field 'etSearchText'", EditText.class);
    target.tvCancel = Utils.findRequiredViewAsType(source, R.id.tvCancel, "field 'tvCancel'", TextView.class);
    target.rvSearch = Utils.findRequiredViewAsType(source, R.id.rvSearch, "field 'rvSearch'", RecyclerView.class);
    // The field name differs from the view id, so a change to either one must be made here as
    // well.
    target.mIvDelete = Utils.findRequiredViewAsType(source, R.id.ivDelete, "field 'mIvDelete'", ImageView.class);
    target.btnNextRefresh = Utils.findRequiredViewAsType(source, R.id.btnNextRefresh, "field 'btnNextRefresh'", TextView.class);
    target.llErrorNetwork = Utils.findRequiredViewAsType(source, R.id.llErrorNetwork, "field 'llErrorNetwork'", LinearLayout.class);
    target.llEmptyMail = Utils.findRequiredViewAsType(source, R.id.llEmptyMail, "field 'llEmptyMail'", LinearLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MailSearchActivity target = this.target;
    // A repeated unbind fails with an exception instead of acting on a cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that any later unbind call hits the check above.
    this.target = null;

    target.etSearchText = null;
    target.tvCancel = null;
    target.rvSearch = null;
    target.mIvDelete = null;
    target.btnNextRefresh = null;
    target.llErrorNetwork = null;
    target.llEmptyMail = null;
    target.refreshLayout = null;
  }
}
