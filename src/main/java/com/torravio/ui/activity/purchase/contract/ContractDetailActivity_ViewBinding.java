/*
 * Connects ContractDetailActivity's view fields to the views in its layout, and detaches them
 * again on unbind. The one-argument constructor searches the activity window's decor view. The
 * two-argument constructor searches any given root and assigns each field in turn. unbind then
 * nulls the same fields so the activity no longer points at its views, and it works only once per
 * binding.
 */
package com.torravio.ui.activity.purchase.contract;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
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

/**
 * Keeps the activity it filled, so that unbind can reach the same fields later.
 */
public class ContractDetailActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind; null here marks the bindings as already cleared, and
   * unbind checks for that.
   */
  private ContractDetailActivity target;

  /**
   * Uses the whole window as the search root, so the activity's content view must already be set
   * or the lookups below fail.
   */
  @UiThread
  public ContractDetailActivity_ViewBinding(ContractDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Stores the target first and then fills each field from source. ButterKnife's required lookups
   * throw if an id is missing from source or the view is not of the requested class, so a layout
   * change shows up here as an error.
   */
  @UiThread
  public ContractDetailActivity_ViewBinding(ContractDetailActivity target, View source) {
    this.target = target;

    // The quoted text names the field in the exception message when this lookup fails.
    target.ivToolbarNavigation = Utils.findRequiredViewAsType(source, R.id.ivToolbarNavigation, "field 'ivToolbarNavigation'", ImageView.class);
    // Uses the untyped lookup because this field is a plain View, so no cast is made.
    target.vToolbarDivision = Utils.findRequiredView(source, R.id.vToolbarDivision, "field 'vToolbarDivision'");
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tvToolbarTitle, "field 'tvToolbarTitle'", TextView.class);
    target.ibAddMenu = Utils.findRequiredViewAsType(source, R.id.ibAddMenu, "field 'ibAddMenu'", ImageButton.class);
    target.tvProductSum = Utils.findRequiredViewAsType(source, R.id.tvProductSum, "field 'tvProductSum'", TextView.class);
    target.bottom = Utils.findRequiredViewAsType(source, R.id.bottom, "field 'bottom'", LinearLayout.class);
    target.tvTag = Utils.findRequiredViewAsType(source, R.id.tvTag, "field 'tvTag'", TextView.class);
    target.tvTextSingleName = Utils.findRequiredViewAsType(source, R.id.tvTextSingleName, "field 'tvTextSingleName'", TextView.class);
    target.userHead = Utils.findRequiredViewAsType(source, R.id.userHead, "field 'userHead'", RelativeLayout.class);
    target.tvUserDept = Utils.findRequiredViewAsType(source, R.id.tvUserDept, "field 'tvUserDept'", TextView.class);
    target.tvCreateTime = Utils.findRequiredViewAsType(source, R.id.tvCreateTime, "field 'tvCreateTime'", TextView.class);
    target.tvOrderContractTitle = Utils.findRequiredViewAsType(source, R.id.tvOrderContractTitle, "field 'tvOrderContractTitle'", TextView.class);
    target.tvOrderContract = Utils.findRequiredViewAsType(source, R.id.tvOrderContract, "field 'tvOrderContract'", TextView.class);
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
    target.rvOrderDetail = Utils.findRequiredViewAsType(source, R.id.rvOrderDetail, "field 'rvOrderDetail'", RecyclerView.class);
    target.llApproveTitle = Utils.findRequiredViewAsType(source, R.id.llApproveTitle, "field 'llApproveTitle'", LinearLayout.class);
    target.rvApprove = Utils.findRequiredViewAsType(source, R.id.rvApprove, "field 'rvApprove'", RecyclerView.class);
    target.ivImage = Utils.findRequiredViewAsType(source, R.id.ivImage, "field 'ivImage'", ImageView.class);
    target.rlApproveEmpty = Utils.findRequiredViewAsType(source, R.id.rlApproveEmpty, "field 'rlApproveEmpty'", RelativeLayout.class);
    // Fails at bind time, not later at first use, if the layout's scrollContent is not a
    // NiceNestedScrollView.
    target.scrollContent = Utils.findRequiredViewAsType(source, R.id.scrollContent, "field 'scrollContent'", NiceNestedScrollView.class);
    target.btnNextRefresh = Utils.findRequiredViewAsType(source, R.id.btnNextRefresh, "field 'btnNextRefresh'", TextView.class);
    target.llErrorNetwork = Utils.findRequiredViewAsType(source, R.id.llErrorNetwork, "field 'llErrorNetwork'", LinearLayout.class);
    target.ycLoading = Utils.findRequiredViewAsType(source, R.id.ycLoading, "field 'ycLoading'", YCLoadingView.class);
    target.rlClause = Utils.findRequiredViewAsType(source, R.id.rlClause, "field 'rlClause'", RelativeLayout.class);
    target.ibToolbarMore = Utils.findRequiredViewAsType(source, R.id.ibToolbarMore, "field 'ibToolbarMore'", ImageButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copies the field into a local because this.target is cleared before the view fields are
    // nulled.
    ContractDetailActivity target = this.target;
    // A second call finds null and throws, so double unbinding fails loudly instead of passing
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clears the reference first, so the guard above trips even if nulling the fields below throws
    // partway through.
    this.target = null;

    // This list must match the constructor's assignments one for one; a field bound there but left
    // out here keeps its view after unbind.
    target.ivToolbarNavigation = null;
    target.vToolbarDivision = null;
    target.tvToolbarTitle = null;
    target.ibAddMenu = null;
    target.tvProductSum = null;
    target.bottom = null;
    target.tvTag = null;
    target.tvTextSingleName = null;
    target.userHead = null;
    target.tvUserDept = null;
    target.tvCreateTime = null;
    target.tvOrderContractTitle = null;
    target.tvOrderContract = null;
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
    target.llApproveTitle = null;
    target.rvApprove = null;
    target.ivImage = null;
    target.rlApproveEmpty = null;
    target.scrollContent = null;
    target.btnNextRefresh = null;
    target.llErrorNetwork = null;
    target.ycLoading = null;
    target.rlClause = null;
    // Last field; everything the constructor set is now null, and only the target reference inside
    // the activity remains.
    target.ibToolbarMore = null;
  }
}
