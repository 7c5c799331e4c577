/*
 * Looks up each view of the purchase order editing screen by resource id under one root view and
 * stores it in the matching field of the activity, then clears those fields again on unbind.
 * Construction binds every field at once. Unbind may be called only once after that, because a
 * second call throws. Between the two calls, the activity's fields refer to views in its own
 * window.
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

public class PCntOrderEditActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind. Null afterwards marks the bindings as cleared, and that
   * is what makes a second unbind fail.
   */
  private PCntOrderEditActivity target;

  @UiThread
  public PCntOrderEditActivity_ViewBinding(PCntOrderEditActivity target) {
    // Searches from the window's decor view, so each id is found anywhere in the activity window,
    // the toolbar included.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PCntOrderEditActivity_ViewBinding(PCntOrderEditActivity target, View source) {
    this.target = target;

    // Each lookup is required. If an id is missing from the layout or its view has another type,
    // Butter Knife's Utils throws with the quoted field description, so the activity never runs
    // with only part of its views bound.
    target.ivToolbarNavigation = Utils.findRequiredViewAsType(source, R.id.ivToolbarNavigation, "field 'ivToolbarNavigation'", ImageView.class);
    // Bound as a plain View because no narrower type is asked for, so no cast check happens here.
    target.vToolbarDivision = Utils.findRequiredView(source, R.id.vToolbarDivision, "field 'vToolbarDivision'");
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tvToolbarTitle, "field 'tvToolbarTitle'", TextView.class);
    target.btnCreate = Utils.findRequiredViewAsType(source, R.id.btnCreate, "field 'btnCreate'", Button.class);
    target.tvProductSum = Utils.findRequiredViewAsType(source, R.id.tvProductSum, "field 'tvProductSum'", TextView.class);
    target.bottom = Utils.findRequiredViewAsType(source, R.id.bottom, "field 'bottom'", RelativeLayout.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", TextView.class);
    target.tvDepartment = Utils.findRequiredViewAsType(source, R.id.tvDepartment, "field 'tvDepartment'", TextView.class);
    target.tvManName = Utils.findRequiredViewAsType(source, R.id.tvManName, "field 'tvManName'", TextView.class);
    target.tvSupplierName = Utils.findRequiredViewAsType(source, R.id.tvSupplierName, "field 'tvSupplierName'", TextView.class);
    target.tvInvoiceNo = Utils.findRequiredViewAsType(source, R.id.tvInvoiceNo, "field 'tvInvoiceNo'", TextView.class);
    target.tvAreaTitle = Utils.findRequiredViewAsType(source, R.id.tvAreaTitle, "field 'tvAreaTitle'", TextView.class);
    target.ivAreaArrow = Utils.findRequiredViewAsType(source, R.id.ivAreaArrow, "field 'ivAreaArrow'", ImageView.class);
    target.tvWareHouse = Utils.findRequiredViewAsType(source, R.id.tvWareHouse, "field 'tvWareHouse'", TextView.class);
    target.rlWareHouse = Utils.findRequiredViewAsType(source, R.id.rlWareHouse, "field 'rlWareHouse'", RelativeLayout.class);
    target.tvChooseProduct = Utils.findRequiredViewAsType(source, R.id.tvChooseProduct, "field 'tvChooseProduct'", TextView.class);
    // The field name and the id differ here: the lookup uses rvProductList, while an error message
    // would name mRvProductList.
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
    // Reads the target into a local and nulls the member before clearing anything, so a repeated
    // unbind hits the exception instead of clearing the fields twice.
    PCntOrderEditActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting each field to null drops the activity's references to its views so the view tree can
    // be released. Any use of these fields after unbind sees null.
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
    target.tvInvoiceNo = null;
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
