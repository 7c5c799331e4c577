/*
 * Connects the clause editor's view fields to views in its layout and releases them again. The
 * one-argument constructor uses the activity's window decor view as the root. The two-argument one
 * looks up each id under the given root and assigns the typed view to the matching field. unbind
 * nulls those fields so the activity no longer holds its views, and it may run only once per
 * binding.
 */
package com.torravio.ui.activity.purchase.contract;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torravio.R;
import com.zxl.baselib.widget.NiceNestedScrollView;

public class ClauseEditActivity_ViewBinding implements Unbinder {
  private ClauseEditActivity target;

  @UiThread
  public ClauseEditActivity_ViewBinding(ClauseEditActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ClauseEditActivity_ViewBinding(ClauseEditActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with an exception naming the field when the id is absent or the
    // view has another type, so a layout change breaks binding when the screen is created rather
    // than later.
    target.ivToolbarNavigation = Utils.findRequiredViewAsType(source, R.id.ivToolbarNavigation, "field 'ivToolbarNavigation'", ImageView.class);
    target.vToolbarDivision = Utils.findRequiredView(source, R.id.vToolbarDivision, "field 'vToolbarDivision'");
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tvToolbarTitle, "field 'tvToolbarTitle'", TextView.class);
    target.tvPublishNow = Utils.findRequiredViewAsType(source, R.id.tv_publish_now, "field 'tvPublishNow'", TextView.class);
    target.tvClauseContent = Utils.findRequiredViewAsType(source, R.id.tvClauseContent, "field 'tvClauseContent'", EditText.class);
    target.scrollContent = Utils.findRequiredViewAsType(source, R.id.scrollContent, "field 'scrollContent'", NiceNestedScrollView.class);
    target.btnNextRefresh = Utils.findRequiredViewAsType(source, R.id.btnNextRefresh, "field 'btnNextRefresh'", TextView.class);
    target.llErrorNetwork = Utils.findRequiredViewAsType(source, R.id.llErrorNetwork, "field 'llErrorNetwork'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ClauseEditActivity target = this.target;
    // A second unbind throws, because the first call cleared the stored target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivToolbarNavigation = null;
    target.vToolbarDivision = null;
    target.tvToolbarTitle = null;
    target.tvPublishNow = null;
    target.tvClauseContent = null;
    target.scrollContent = null;
    target.btnNextRefresh = null;
    target.llErrorNetwork = null;
  }
}
