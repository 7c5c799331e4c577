/*
 * Connects the activity's annotated view fields to the views found under a root view, and clears
 * them again when unbind is called. Each lookup checks that the view exists and casts it to the
 * field's type. The field name goes into the error message, so a missing view is reported by name.
 * The one-argument constructor uses the activity's window decor view as the root. unbind works
 * once and throws on a second call.
 */
package com.torravio.ui.activity.purchase;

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

public class POrderEnsureActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind. A null value marks the bindings as already
   * cleared.
   */
  private POrderEnsureActivity target;

  @UiThread
  public POrderEnsureActivity_ViewBinding(POrderEnsureActivity target) {
    // The decor view is the window's top-level view, so every id in the activity's layout can be
    // found beneath it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public POrderEnsureActivity_ViewBinding(POrderEnsureActivity target, View source) {
    this.target = target;

    // A view missing from the layout, or of an incompatible type, throws here and names the field
    // in the message.
    target.ivToolbarNavigation = Utils.findRequiredViewAsType(source, R.id.ivToolbarNavigation, "field 'ivToolbarNavigation'", ImageView.class);
    // Bound as a plain View, so no cast is needed.
    target.vToolbarDivision = Utils.findRequiredView(source, R.id.vToolbarDivision, "field 'vToolbarDivision'");
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tvToolbarTitle, "field 'tvToolbarTitle'", TextView.class);
    target.ibAddMenu = Utils.findRequiredViewAsType(source, R.id.ibAddMenu, "field 'ibAddMenu'", ImageButton.class);
    target.bottom = Utils.findRequiredViewAsType(source, R.id.bottom, "field 'bottom'", RelativeLayout.class);
    target.tvTextSingleName = Utils.findRequiredViewAsType(source, R.id.tvTextSingleName, "field 'tvTextSingleName'", TextView.class);
    target.userHead = Utils.findRequiredViewAsType(source, R.id.userHead, "field 'userHead'", RelativeLayout.class);
    target.tvUserDept = Utils.findRequiredViewAsType(source, R.id.tvUserDept, "field 'tvUserDept'", TextView.class);
    target.tvCreateTime = Utils.findRequiredViewAsType(source, R.id.tvCreateTime, "field 'tvCreateTime'", TextView.class);
    target.tvOrderNoTitle = Utils.findRequiredViewAsType(source, R.id.tvOrderNoTitle, "field 'tvOrderNoTitle'", TextView.class);
    target.tvOrderNo = Utils.findRequiredViewAsType(source, R.id.tvOrderNo, "field 'tvOrderNo'", TextView.class);
    target.tvOrderContractTitle = Utils.findRequiredViewAsType(source, R.id.tvOrderContractTitle, "field 'tvOrderContractTitle'", TextView.class);
    target.tvOrderContract = Utils.findRequiredViewAsType(source, R.id.tvOrderContract, "field 'tvOrderContract'", TextView.class);
    target.rlContract = Utils.findRequiredViewAsType(source, R.id.rlContract, "field 'rlContract'", RelativeLayout.class);
    target.tvOrderCompanyTitle = Utils.findRequiredViewAsType(source, R.id.tvOrderCompanyTitle, "field 'tvOrderCompanyTitle'", TextView.class);
    target.tvOrderCompany = Utils.findRequiredViewAsType(source, R.id.tvOrderCompany, "field 'tvOrderCompany'", TextView.class);
    target.tvOrderAreaTitle = Utils.findRequiredViewAsType(source, R.id.tvOrderAreaTitle, "field 'tvOrderAreaTitle'", TextView.class);
    target.tvOrderArea = Utils.findRequiredViewAsType(source, R.id.tvOrderArea, "field 'tvOrderArea'", TextView.class);
    target.rvOrderDetail = Utils.findRequiredViewAsType(source, R.id.rvOrderDetail, "field 'rvOrderDetail'", RecyclerView.class);
    // Cast to TextView to match the field's declared type, although the activity uses it as a
    // retry button.
    target.btnNextRefresh = Utils.findRequiredViewAsType(source, R.id.btnNextRefresh, "field 'btnNextRefresh'", TextView.class);
    target.llErrorNetwork = Utils.findRequiredViewAsType(source, R.id.llErrorNetwork, "field 'llErrorNetwork'", LinearLayout.class);
    target.ycLoading = Utils.findRequiredViewAsType(source, R.id.ycLoading, "field 'ycLoading'", YCLoadingView.class);
    // This scroll view and the bottom bar are shown and hidden together by the activity's
    // loading-state switch.
    target.scrollContent = Utils.findRequiredViewAsType(source, R.id.scrollContent, "field 'scrollContent'", NiceNestedScrollView.class);
    target.tvProductSum = Utils.findRequiredViewAsType(source, R.id.tvProductSum, "field 'tvProductSum'", TextView.class);
    target.btnApprove = Utils.findRequiredViewAsType(source, R.id.btnApprove, "field 'btnApprove'", Button.class);
    target.btnDrop = Utils.findRequiredViewAsType(source, R.id.btnDrop, "field 'btnDrop'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    POrderEnsureActivity target = this.target;
    // Reading the target first and checking it makes a second unbind fail fast instead of silently
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so any later unbind sees the null and throws.
    this.target = null;

    // Every bound field is nulled so the activity no longer holds its views. Any activity code
    // that reads them after this point sees null.
    target.ivToolbarNavigation = null;
    target.vToolbarDivision = null;
    target.tvToolbarTitle = null;
    target.ibAddMenu = null;
    target.bottom = null;
    target.tvTextSingleName = null;
    target.userHead = null;
    target.tvUserDept = null;
    target.tvCreateTime = null;
    target.tvOrderNoTitle = null;
    target.tvOrderNo = null;
    target.tvOrderContractTitle = null;
    target.tvOrderContract = null;
    target.rlContract = null;
    target.tvOrderCompanyTitle = null;
    target.tvOrderCompany = null;
    target.tvOrderAreaTitle = null;
    target.tvOrderArea = null;
    target.rvOrderDetail = null;
    target.btnNextRefresh = null;
    target.llErrorNetwork = null;
    target.ycLoading = null;
    target.scrollContent = null;
    target.tvProductSum = null;
    target.btnApprove = null;
    target.btnDrop = null;
  }
}
