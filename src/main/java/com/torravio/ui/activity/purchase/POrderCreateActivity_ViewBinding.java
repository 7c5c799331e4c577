/*
 * Binds POrderCreateActivity's view fields to the views in its layout, and clears them on unbind.
 * The constructor resolves each field from one root view by resource id and writes it into the
 * activity, so the fields are usable right after construction. unbind nulls them so the activity
 * stops holding views. Every lookup is required, so a layout missing any of these ids fails with
 * an exception naming the field, and calling unbind twice throws.
 */
package com.torravio.ui.activity.purchase;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torravio.R;

public class POrderCreateActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind, and that null is how a repeated unbind is detected.
   */
  private POrderCreateActivity target;

  @UiThread
  public POrderCreateActivity_ViewBinding(POrderCreateActivity target) {
    // The root is the window's decor view, which must already contain the inflated layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public POrderCreateActivity_ViewBinding(POrderCreateActivity target, View source) {
    this.target = target;

    target.ivToolbarNavigation = Utils.findRequiredViewAsType(source, R.id.ivToolbarNavigation, "field 'ivToolbarNavigation'", ImageView.class);
    // Bound as a plain View, so no cast is checked for this field.
    target.vToolbarDivision = Utils.findRequiredView(source, R.id.vToolbarDivision, "field 'vToolbarDivision'");
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tvToolbarTitle, "field 'tvToolbarTitle'", TextView.class);
    // The id tv_publish_now maps to the field tvPublishNow. The quoted text names the field so
    // that error messages point to it.
    target.tvPublishNow = Utils.findRequiredViewAsType(source, R.id.tv_publish_now, "field 'tvPublishNow'", TextView.class);
    target.btnCreate = Utils.findRequiredViewAsType(source, R.id.btnCreate, "field 'btnCreate'", Button.class);
    target.tvProductSum = Utils.findRequiredViewAsType(source, R.id.tvProductSum, "field 'tvProductSum'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", TextView.class);
    target.tvDepartment = Utils.findRequiredViewAsType(source, R.id.tvDepartment, "field 'tvDepartment'", TextView.class);
    target.tvManName = Utils.findRequiredViewAsType(source, R.id.tvManName, "field 'tvManName'", TextView.class);
    target.tvSupplerTitle = Utils.findRequiredViewAsType(source, R.id.tvSupplerTitle, "field 'tvSupplerTitle'", TextView.class);
    target.ivSupplierArrow = Utils.findRequiredViewAsType(source, R.id.ivSupplierArrow, "field 'ivSupplierArrow'", ImageView.class);
    target.tvSupplierName = Utils.findRequiredViewAsType(source, R.id.tvSupplierName, "field 'tvSupplierName'", TextView.class);
    target.rlSupplerCompany = Utils.findRequiredViewAsType(source, R.id.rlSupplerCompany, "field 'rlSupplerCompany'", RelativeLayout.class);
    target.tvAreaTitle = Utils.findRequiredViewAsType(source, R.id.tvAreaTitle, "field 'tvAreaTitle'", TextView.class);
    target.ivAreaArrow = Utils.findRequiredViewAsType(source, R.id.ivAreaArrow, "field 'ivAreaArrow'", ImageView.class);
    target.tvWareHouse = Utils.findRequiredViewAsType(source, R.id.tvWareHouse, "field 'tvWareHouse'", TextView.class);
    target.rlWareHouse = Utils.findRequiredViewAsType(source, R.id.rlWareHouse, "field 'rlWareHouse'", RelativeLayout.class);
    target.tvChooseProduct = Utils.findRequiredViewAsType(source, R.id.tvChooseProduct, "field 'tvChooseProduct'", TextView.class);
    target.tvProductEmpty = Utils.findRequiredViewAsType(source, R.id.tvProductEmpty, "field 'tvProductEmpty'", TextView.class);
    // The id rvProductList maps to the field mRvProductList.
    target.mRvProductList = Utils.findRequiredViewAsType(source, R.id.rvProductList, "field 'mRvProductList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    POrderCreateActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a second call fails at the check above.
    this.target = null;

    target.ivToolbarNavigation = null;
    target.vToolbarDivision = null;
    target.tvToolbarTitle = null;
    target.tvPublishNow = null;
    target.btnCreate = null;
    target.tvProductSum = null;
    target.tvTime = null;
    target.tvDepartment = null;
    target.tvManName = null;
    target.tvSupplerTitle = null;
    target.ivSupplierArrow = null;
    target.tvSupplierName = null;
    target.rlSupplerCompany = null;
    target.tvAreaTitle = null;
    target.ivAreaArrow = null;
    target.tvWareHouse = null;
    target.rlWareHouse = null;
    target.tvChooseProduct = null;
    target.tvProductEmpty = null;
    target.mRvProductList = null;
  }
}
