/*
 * Binds the work page's toolbar views (navigation icon, title, divider, right icon) and its list
 * from the fragment's view into its fields, and nulls them again on unbind. Every lookup is
 * required, and a second unbind throws.
 */
package com.torravio.ui.fragment.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torravio.R;

public class WorkFragment_ViewBinding implements Unbinder {
  private WorkFragment target;

  @UiThread
  public WorkFragment_ViewBinding(WorkFragment target, View source) {
    this.target = target;

    target.ivToolbarNavigation = Utils.findRequiredViewAsType(source, R.id.ivToolbarNavigation, "field 'ivToolbarNavigation'", ImageView.class);
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tvToolbarTitle, "field 'tvToolbarTitle'", TextView.class);
    // The divider stays a plain View, so no type check is made on it.
    target.vToolbarDivision = Utils.findRequiredView(source, R.id.vToolbarDivision, "field 'vToolbarDivision'");
    target.ivRightOne = Utils.findRequiredViewAsType(source, R.id.ivRightOne, "field 'ivRightOne'", ImageView.class);
    target.workRecycleView = Utils.findRequiredViewAsType(source, R.id.workRecycleView, "field 'workRecycleView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WorkFragment target = this.target;
    // this.target is null after the first unbind, so this check catches a repeated call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivToolbarNavigation = null;
    target.tvToolbarTitle = null;
    target.vToolbarDivision = null;
    target.ivRightOne = null;
    target.workRecycleView = null;
  }
}
