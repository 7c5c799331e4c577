/*
 * Binds ManageHomeActivity's toolbar back icon, divider, title and RecyclerView to its fields and
 * releases them in unbind. No click listeners are set here.
 */
package com.torravio.ui.activity.manage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torravio.R;

public class ManageHomeActivity_ViewBinding implements Unbinder {
  private ManageHomeActivity target;

  @UiThread
  public ManageHomeActivity_ViewBinding(ManageHomeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ManageHomeActivity_ViewBinding(ManageHomeActivity target, View source) {
    this.target = target;

    target.ivToolbarNavigation = Utils.findRequiredViewAsType(source, R.id.ivToolbarNavigation, "field 'ivToolbarNavigation'", ImageView.class);
    // The divider is fetched as a plain View without a cast, so any view type under
    // vToolbarDivision works.
    target.vToolbarDivision = Utils.findRequiredView(source, R.id.vToolbarDivision, "field 'vToolbarDivision'");
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tvToolbarTitle, "field 'tvToolbarTitle'", TextView.class);
    // The list must be the support-library RecyclerView named in the imports; any other
    // RecyclerView class would fail the type check.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ManageHomeActivity target = this.target;
    // A repeated unbind throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivToolbarNavigation = null;
    target.vToolbarDivision = null;
    target.tvToolbarTitle = null;
    target.recyclerView = null;
  }
}
