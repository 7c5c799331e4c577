/*
 * Connects GoodsInnerSupplierActivity's toolbar views, heading text and list to views found by id,
 * and sets them back to null in unbind(). The one-argument constructor searches the activity's
 * decor view, and the other searches a given root. Butterknife's findRequired helpers throw if an
 * id is absent, naming the field.
 */
package com.torravio.ui.activity.purchase.approve;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torravio.R;

public class GoodsInnerSupplierActivity_ViewBinding implements Unbinder {
  private GoodsInnerSupplierActivity target;

  @UiThread
  public GoodsInnerSupplierActivity_ViewBinding(GoodsInnerSupplierActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GoodsInnerSupplierActivity_ViewBinding(GoodsInnerSupplierActivity target, View source) {
    this.target = target;

    target.ivToolbarNavigation = Utils.findRequiredViewAsType(source, R.id.ivToolbarNavigation, "field 'ivToolbarNavigation'", ImageView.class);
    target.vToolbarDivision = Utils.findRequiredView(source, R.id.vToolbarDivision, "field 'vToolbarDivision'");
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tvToolbarTitle, "field 'tvToolbarTitle'", TextView.class);
    // tvInnerTitle is the heading that initView fills with the supplier count.
    target.tvInnerTitle = Utils.findRequiredViewAsType(source, R.id.tvInnerTitle, "field 'tvInnerTitle'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsInnerSupplierActivity target = this.target;
    // A second unbind() throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these fields are nulled, the activity no longer holds the views, so any later access
    // to them finds null.
    target.ivToolbarNavigation = null;
    target.vToolbarDivision = null;
    target.tvToolbarTitle = null;
    target.tvInnerTitle = null;
    target.recyclerView = null;
  }
}
