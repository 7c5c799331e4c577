/*
 * Shows the views of ContractEditActivity's layout to its fields and clears them again. The
 * two-argument constructor looks up each id under the given root view and stores the result in the
 * matching field of the target. The one-argument form uses the activity window's decor view as
 * that root. unbind nulls the same fields and the stored target, so it belongs once after binding,
 * and a second call throws IllegalStateException.
 */
package com.torravio.ui.activity.purchase.contract;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torravio.R;
import com.zxl.baselib.widget.NiceNestedScrollView;
import com.zxl.baselib.widget.YCLoadingView;

public class ContractEditActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity from construction until unbind; a null value here marks the bindings as
   * already cleared.
   */
  private ContractEditActivity target;

  @UiThread
  public ContractEditActivity_ViewBinding(ContractEditActivity target) {
    // Using the decor view means every lookup searches the whole window, so the activity's content
    // view must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ContractEditActivity_ViewBinding(ContractEditActivity target, View source) {
    this.target = target;

    // The fields are assigned directly from this class, so none of them may be private in
    // ContractEditActivity.
    target.ivToolbarNavigation = Utils.findRequiredViewAsType(source, R.id.ivToolbarNavigation, "field 'ivToolbarNavigation'", ImageView.class);
    // vToolbarDivision is fetched with no type check, so its field only needs to accept a plain
    // View.
    target.vToolbarDivision = Utils.findRequiredView(source, R.id.vToolbarDivision, "field 'vToolbarDivision'");
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tvToolbarTitle, "field 'tvToolbarTitle'", TextView.class);
    target.ibAddMenu = Utils.findRequiredViewAsType(source, R.id.ibAddMenu, "field 'ibAddMenu'", ImageButton.class);
    target.tvProductSum = Utils.findRequiredViewAsType(source, R.id.tvProductSum, "field 'tvProductSum'", TextView.class);
    target.bottom = Utils.findRequiredViewAsType(source, R.id.bottom, "field 'bottom'", RelativeLayout.class);
    target.tvSignTimeTitle = Utils.findRequiredViewAsType(source, R.id.tvSignTimeTitle, "field 'tvSignTimeTitle'", TextView.class);
    target.tvSignTime = Utils.findRequiredViewAsType(source, R.id.tvSignTime, "field 'tvSignTime'", TextView.class);
    target.tvBuyerTitle = Utils.findRequiredViewAsType(source, R.id.tvBuyerTitle, "field 'tvBuyerTitle'", TextView.class);
    target.tvBuyerName = Utils.findRequiredViewAsType(source, R.id.tvBuyerName, "field 'tvBuyerName'", TextView.class);
    target.tvSupplierTitle = Utils.findRequiredViewAsType(source, R.id.tvSupplierTitle, "field 'tvSupplierTitle'", TextView.class);
    target.tvSupplierName = Utils.findRequiredViewAsType(source, R.id.tvSupplierName, "field 'tvSupplierName'", TextView.class);
    target.rvProductList = Utils.findRequiredViewAsType(source, R.id.rvProductList, "field 'rvProductList'", RecyclerView.class);
    target.tvProductEmpty = Utils.findRequiredViewAsType(source, R.id.tvProductEmpty, "field 'tvProductEmpty'", TextView.class);
    target.tvTitleStartTime = Utils.findRequiredViewAsType(source, R.id.tvTitleStartTime, "field 'tvTitleStartTime'", TextView.class);
    target.ivStartArrow = Utils.findRequiredViewAsType(source, R.id.ivStartArrow, "field 'ivStartArrow'", ImageView.class);
    target.rlClause = Utils.findRequiredViewAsType(source, R.id.rlClause, "field 'rlClause'", RelativeLayout.class);
    target.scrollContent = Utils.findRequiredViewAsType(source, R.id.scrollContent, "field 'scrollContent'", NiceNestedScrollView.class);
    // btnNextRefresh is bound as a TextView, so the layout may use any TextView subclass, Button
    // included, for that id.
    target.btnNextRefresh = Utils.findRequiredViewAsType(source, R.id.btnNextRefresh, "field 'btnNextRefresh'", TextView.class);
    target.llErrorNetwork = Utils.findRequiredViewAsType(source, R.id.llErrorNetwork, "field 'llErrorNetwork'", LinearLayout.class);
    target.ycLoading = Utils.findRequiredViewAsType(source, R.id.ycLoading, "field 'ycLoading'", YCLoadingView.class);
    target.tvChooseProduct = Utils.findRequiredViewAsType(source, R.id.tvChooseProduct, "field 'tvChooseProduct'", TextView.class);
    target.btnApprove = Utils.findRequiredViewAsType(source, R.id.btnApprove, "field 'btnApprove'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is read into a local and the field cleared before the views are released, which
    // is what makes a second call hit the exception above.
    ContractEditActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set by the constructor is nulled here; a field added there must also be added
    // here, or the activity keeps a reference to that view after unbind.
    target.ivToolbarNavigation = null;
    target.vToolbarDivision = null;
    target.tvToolbarTitle = null;
    target.ibAddMenu = null;
    target.tvProductSum = null;
    target.bottom = null;
    target.tvSignTimeTitle = null;
    target.tvSignTime = null;
    target.tvBuyerTitle = null;
    target.tvBuyerName = null;
    target.tvSupplierTitle = null;
    target.tvSupplierName = null;
    target.rvProductList = null;
    target.tvProductEmpty = null;
    target.tvTitleStartTime = null;
    target.ivStartArrow = null;
    target.rlClause = null;
    target.scrollContent = null;
    target.btnNextRefresh = null;
    target.llErrorNetwork = null;
    target.ycLoading = null;
    target.tvChooseProduct = null;
    target.btnApprove = null;
  }
}
