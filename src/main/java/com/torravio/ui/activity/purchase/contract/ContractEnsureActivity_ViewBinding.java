/*
 * Looks up each view that ContractEnsureActivity declares as a field, assigns it, and later clears
 * those assignments on request. The two-argument constructor searches under a given root view. The
 * one-argument form uses the activity window's decor view, so it must run after the activity's
 * content view is set. Each lookup goes through ButterKnife's Utils, which throws an exception
 * naming the field when a required id is missing or its view has the wrong class. unbind works
 * once: it drops the activity reference first, so a second call throws.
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

public class ContractEnsureActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity whose fields get filled. unbind sets it to null, and that null is how a
   * repeated unbind is detected.
   */
  private ContractEnsureActivity target;

  @UiThread
  public ContractEnsureActivity_ViewBinding(ContractEnsureActivity target) {
    // Delegates with the decor view as the search root, which covers the whole window, toolbar
    // included.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ContractEnsureActivity_ViewBinding(ContractEnsureActivity target, View source) {
    // The target is stored before any lookup. If a lookup throws, the constructor fails and no
    // binding object exists to unbind.
    this.target = target;

    target.ivToolbarNavigation = Utils.findRequiredViewAsType(source, R.id.ivToolbarNavigation, "field 'ivToolbarNavigation'", ImageView.class);
    // The divider is the only field that uses the untyped lookup, so it is assigned as a plain
    // View with no class check.
    target.vToolbarDivision = Utils.findRequiredView(source, R.id.vToolbarDivision, "field 'vToolbarDivision'");
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tvToolbarTitle, "field 'tvToolbarTitle'", TextView.class);
    target.ibAddMenu = Utils.findRequiredViewAsType(source, R.id.ibAddMenu, "field 'ibAddMenu'", ImageButton.class);
    target.btnApprove = Utils.findRequiredViewAsType(source, R.id.btnApprove, "field 'btnApprove'", Button.class);
    target.tvProductSum = Utils.findRequiredViewAsType(source, R.id.tvProductSum, "field 'tvProductSum'", TextView.class);
    target.bottom = Utils.findRequiredViewAsType(source, R.id.bottom, "field 'bottom'", RelativeLayout.class);
    target.tvOrderContractTitle = Utils.findRequiredViewAsType(source, R.id.tvOrderContractTitle, "field 'tvOrderContractTitle'", TextView.class);
    target.tvOrderContract = Utils.findRequiredViewAsType(source, R.id.tvOrderContract, "field 'tvOrderContract'", TextView.class);
    target.tvSignTimeTitle = Utils.findRequiredViewAsType(source, R.id.tvSignTimeTitle, "field 'tvSignTimeTitle'", TextView.class);
    target.tvSignTime = Utils.findRequiredViewAsType(source, R.id.tvSignTime, "field 'tvSignTime'", TextView.class);
    target.tvBuyerTitle = Utils.findRequiredViewAsType(source, R.id.tvBuyerTitle, "field 'tvBuyerTitle'", TextView.class);
    target.tvBuyerName = Utils.findRequiredViewAsType(source, R.id.tvBuyerName, "field 'tvBuyerName'", TextView.class);
    target.tvBuyerNoTitle = Utils.findRequiredViewAsType(source, R.id.tvBuyerNoTitle, "field 'tvBuyerNoTitle'", TextView.class);
    target.tvBuyerNo = Utils.findRequiredViewAsType(source, R.id.tvBuyerNo, "field 'tvBuyerNo'", TextView.class);
    target.tvBuyerBankTitle = Utils.findRequiredViewAsType(source, R.id.tvBuyerBankTitle, "field 'tvBuyerBankTitle'", TextView.class);
    target.tvBuyerBank = Utils.findRequiredViewAsType(source, R.id.tvBuyerBank, "field 'tvBuyerBank'", TextView.class);
    target.tvSupplierTitle = Utils.findRequiredViewAsType(source, R.id.tvSupplierTitle, "field 'tvSupplierTitle'", TextView.class);
    target.tvSupplierName = Utils.findRequiredViewAsType(source, R.id.tvSupplierName, "field 'tvSupplierName'", TextView.class);
    target.tvSupplierNoTitle = Utils.findRequiredViewAsType(source, R.id.tvSupplierNoTitle, "field 'tvSupplierNoTitle'", TextView.class);
    target.tvSupplierNoName = Utils.findRequiredViewAsType(source, R.id.tvSupplierNoName, "field 'tvSupplierNoName'", TextView.class);
    target.tvSupplierBankTitle = Utils.findRequiredViewAsType(source, R.id.tvSupplierBankTitle, "field 'tvSupplierBankTitle'", TextView.class);
    target.tvSupplierBankName = Utils.findRequiredViewAsType(source, R.id.tvSupplierBankName, "field 'tvSupplierBankName'", TextView.class);
    // Bound as the support-library RecyclerView, so the layout must declare that exact class or
    // the cast check fails.
    target.rvOrderDetail = Utils.findRequiredViewAsType(source, R.id.rvOrderDetail, "field 'rvOrderDetail'", RecyclerView.class);
    target.tvTitleStartTime = Utils.findRequiredViewAsType(source, R.id.tvTitleStartTime, "field 'tvTitleStartTime'", TextView.class);
    target.ivStartArrow = Utils.findRequiredViewAsType(source, R.id.ivStartArrow, "field 'ivStartArrow'", ImageView.class);
    target.rlClause = Utils.findRequiredViewAsType(source, R.id.rlClause, "field 'rlClause'", RelativeLayout.class);
    // The scroll container and the loading view are widgets from the base library, so the layout
    // must use those classes for the typed lookups to pass.
    target.scrollContent = Utils.findRequiredViewAsType(source, R.id.scrollContent, "field 'scrollContent'", NiceNestedScrollView.class);
    target.btnNextRefresh = Utils.findRequiredViewAsType(source, R.id.btnNextRefresh, "field 'btnNextRefresh'", TextView.class);
    // The error panel and its retry text view are bound like the rest, so every id here must exist
    // in the layout even when the panel is hidden.
    target.llErrorNetwork = Utils.findRequiredViewAsType(source, R.id.llErrorNetwork, "field 'llErrorNetwork'", LinearLayout.class);
    target.ycLoading = Utils.findRequiredViewAsType(source, R.id.ycLoading, "field 'ycLoading'", YCLoadingView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copies the field into a local so the activity's fields can still be cleared after
    // this.target is nulled.
    ContractEnsureActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropped before the view fields are cleared, so the binding no longer references the activity
    // and any later unbind fails the check above.
    this.target = null;

    // Every field bound in the constructor is reset to null here, so the activity stops holding
    // the view hierarchy; reading these fields after unbind yields null.
    target.ivToolbarNavigation = null;
    target.vToolbarDivision = null;
    target.tvToolbarTitle = null;
    target.ibAddMenu = null;
    target.btnApprove = null;
    target.tvProductSum = null;
    target.bottom = null;
    target.tvOrderContractTitle = null;
    target.tvOrderContract = null;
    target.tvSignTimeTitle = null;
    target.tvSignTime = null;
    target.tvBuyerTitle = null;
    target.tvBuyerName = null;
    target.tvBuyerNoTitle = null;
    target.tvBuyerNo = null;
    target.tvBuyerBankTitle = null;
    target.tvBuyerBank = null;
    target.tvSupplierTitle = null;
    target.tvSupplierName = null;
    target.tvSupplierNoTitle = null;
    target.tvSupplierNoName = null;
    target.tvSupplierBankTitle = null;
    target.tvSupplierBankName = null;
    target.rvOrderDetail = null;
    target.tvTitleStartTime = null;
    target.ivStartArrow = null;
    target.rlClause = null;
    target.scrollContent = null;
    target.btnNextRefresh = null;
    target.llErrorNetwork = null;
    target.ycLoading = null;
  }
}
