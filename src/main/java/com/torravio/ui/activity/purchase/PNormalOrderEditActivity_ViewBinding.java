/*
 * Binds PNormalOrderEditActivity's annotated view fields to the views in its layout, and later
 * releases them. The constructor looks up each view by resource id under one root view and writes
 * it straight into the activity's fields, so the activity can use them as soon as the binding
 * exists. unbind later nulls the same fields so the activity no longer references the view tree.
 * One instance serves one activity, and unbind may run only once.
 */
package com.torravio.ui.activity.purchase;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torravio.R;
import com.zxl.baselib.widget.NiceNestedScrollView;
import com.zxl.baselib.widget.YCLoadingView;

public class PNormalOrderEditActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled in. unbind sets it to null, and that null is what marks
   * the bindings as already cleared.
   */
  private PNormalOrderEditActivity target;

  @UiThread
  public PNormalOrderEditActivity_ViewBinding(PNormalOrderEditActivity target) {
    // Uses the window's decor view as the search root, so ids are looked up across the whole
    // window and not only the content layout. The window must already hold the inflated layout, or
    // every required lookup below fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PNormalOrderEditActivity_ViewBinding(PNormalOrderEditActivity target, View source) {
    this.target = target;

    // Each required lookup throws an exception naming the quoted field if no view with that id
    // exists under source, or if the view cannot be cast to the given type. One missing id stops
    // the whole binding.
    target.ivToolbarNavigation = Utils.findRequiredViewAsType(source, R.id.ivToolbarNavigation, "field 'ivToolbarNavigation'", ImageView.class);
    // The divider is bound as a plain View, so no type cast is checked for it.
    target.vToolbarDivision = Utils.findRequiredView(source, R.id.vToolbarDivision, "field 'vToolbarDivision'");
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tvToolbarTitle, "field 'tvToolbarTitle'", TextView.class);
    target.btnCreate = Utils.findRequiredViewAsType(source, R.id.btnCreate, "field 'btnCreate'", Button.class);
    target.tvProductSum = Utils.findRequiredViewAsType(source, R.id.tvProductSum, "field 'tvProductSum'", TextView.class);
    target.bottom = Utils.findRequiredViewAsType(source, R.id.bottom, "field 'bottom'", RelativeLayout.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", TextView.class);
    target.tvDepartment = Utils.findRequiredViewAsType(source, R.id.tvDepartment, "field 'tvDepartment'", TextView.class);
    target.tvManName = Utils.findRequiredViewAsType(source, R.id.tvManName, "field 'tvManName'", TextView.class);
    target.tvSupplierName = Utils.findRequiredViewAsType(source, R.id.tvSupplierName, "field 'tvSupplierName'", TextView.class);
    target.tvAreaTitle = Utils.findRequiredViewAsType(source, R.id.tvAreaTitle, "field 'tvAreaTitle'", TextView.class);
    target.ivAreaArrow = Utils.findRequiredViewAsType(source, R.id.ivAreaArrow, "field 'ivAreaArrow'", ImageView.class);
    target.tvWareHouse = Utils.findRequiredViewAsType(source, R.id.tvWareHouse, "field 'tvWareHouse'", TextView.class);
    target.rlWareHouse = Utils.findRequiredViewAsType(source, R.id.rlWareHouse, "field 'rlWareHouse'", RelativeLayout.class);
    target.tvChooseProduct = Utils.findRequiredViewAsType(source, R.id.tvChooseProduct, "field 'tvChooseProduct'", TextView.class);
    // The field name and the id differ here (mRvProductList and rvProductList). The quoted
    // description uses the field name, so error messages name the field.
    target.mRvProductList = Utils.findRequiredViewAsType(source, R.id.rvProductList, "field 'mRvProductList'", RecyclerView.class);
    target.tvProductEmpty = Utils.findRequiredViewAsType(source, R.id.tvProductEmpty, "field 'tvProductEmpty'", TextView.class);
    target.scrollContent = Utils.findRequiredViewAsType(source, R.id.scrollContent, "field 'scrollContent'", NiceNestedScrollView.class);
    target.btnNextRefresh = Utils.findRequiredViewAsType(source, R.id.btnNextRefresh, "field 'btnNextRefresh'", TextView.class);
    target.llErrorNetwork = Utils.findRequiredViewAsType(source, R.id.llErrorNetwork, "field 'llErrorNetwork'", LinearLayout.class);
    target.ycLoading = Utils.findRequiredViewAsType(source, R.id.ycLoading, "field 'ycLoading'", YCLoadingView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PNormalOrderEditActivity target = this.target;
    // target is read and cleared before the fields are nulled, so a second call fails fast here
    // instead of quietly repeating the work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivToolbarNavigation = null;
    target.vToolbarDivision = null;
    target.tvToolbarTitle = null;
    target.btnCreate = null;
    target.tvProductSum = null;
    target.bottom = null;
    target.tvTime = null;
    target.tvDepartment = null;
    target.tvManName = null;
    target.tvSupplierName = null;
    target.tvAreaTitle = null;
    target.ivAreaArrow = null;
    target.tvWareHouse = null;
    target.rlWareHouse = null;
    target.tvChooseProduct = null;
    target.mRvProductList = null;
    target.tvProductEmpty = null;
    target.scrollContent = null;
    target.btnNextRefresh = null;
    target.llErrorNetwork = null;
    target.ycLoading = null;
  }
}
