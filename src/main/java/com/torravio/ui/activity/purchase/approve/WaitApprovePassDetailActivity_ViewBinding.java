/*
 * Binds the activity's annotated view fields to the views found by id under a root view, and
 * clears those fields again on unbind. The one-argument constructor uses the activity's window
 * decor view as the root. Every lookup is required, so a missing id fails during binding instead
 * of leaving a null field. Unbinding works once; a second call throws.
 */
package com.torravio.ui.activity.purchase.approve;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torravio.R;
import com.zxl.baselib.widget.NiceNestedScrollView;
import com.zxl.baselib.widget.YCLoadingView;

public class WaitApprovePassDetailActivity_ViewBinding implements Unbinder {
  /**
   * Held only until unbind, which clears it; a null value marks the bindings as already released.
   */
  private WaitApprovePassDetailActivity target;

  @UiThread
  public WaitApprovePassDetailActivity_ViewBinding(WaitApprovePassDetailActivity target) {
    // Binding from the decor view means the activity's content view must already be set when this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WaitApprovePassDetailActivity_ViewBinding(WaitApprovePassDetailActivity target,
          View source) {
    this.target = target;

    // The quoted description names the field in the error raised when the id is not found or the
    // view has another type.
    target.ivToolbarNavigation = Utils.findRequiredViewAsType(source, R.id.ivToolbarNavigation, "field 'ivToolbarNavigation'", ImageView.class);
    // Assigned as a plain View, so no type cast is checked for this field.
    target.vToolbarDivision = Utils.findRequiredView(source, R.id.vToolbarDivision, "field 'vToolbarDivision'");
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tvToolbarTitle, "field 'tvToolbarTitle'", TextView.class);
    target.tvTotalNumMoney = Utils.findRequiredViewAsType(source, R.id.tvTotalNumMoney, "field 'tvTotalNumMoney'", TextView.class);
    target.tvReject = Utils.findRequiredViewAsType(source, R.id.tvReject, "field 'tvReject'", TextView.class);
    target.tvPassEmail = Utils.findRequiredViewAsType(source, R.id.tvPassEmail, "field 'tvPassEmail'", TextView.class);
    target.bottom = Utils.findRequiredViewAsType(source, R.id.bottom, "field 'bottom'", RelativeLayout.class);
    target.tvTag = Utils.findRequiredViewAsType(source, R.id.tvTag, "field 'tvTag'", TextView.class);
    target.tvBuyerNameTitle = Utils.findRequiredViewAsType(source, R.id.tvBuyerNameTitle, "field 'tvBuyerNameTitle'", TextView.class);
    target.tvBuyerName = Utils.findRequiredViewAsType(source, R.id.tvBuyerName, "field 'tvBuyerName'", TextView.class);
    target.tvTimeTitle = Utils.findRequiredViewAsType(source, R.id.tvTimeTitle, "field 'tvTimeTitle'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", TextView.class);
    target.rvOrderDetail = Utils.findRequiredViewAsType(source, R.id.rvOrderDetail, "field 'rvOrderDetail'", RecyclerView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NiceNestedScrollView.class);
    target.btnNextRefresh = Utils.findRequiredViewAsType(source, R.id.btnNextRefresh, "field 'btnNextRefresh'", TextView.class);
    target.llErrorNetwork = Utils.findRequiredViewAsType(source, R.id.llErrorNetwork, "field 'llErrorNetwork'", LinearLayout.class);
    target.ycLoading = Utils.findRequiredViewAsType(source, R.id.ycLoading, "field 'ycLoading'", YCLoadingView.class);
    target.rlEmailDetail = Utils.findRequiredViewAsType(source, R.id.rlEmailDetail, "field 'rlEmailDetail'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WaitApprovePassDetailActivity target = this.target;
    // A second unbind fails here, because the first call already cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields, so the binding no longer holds the activity.
    this.target = null;

    // Nulling every bound field drops the activity's references to its views after unbinding.
    target.ivToolbarNavigation = null;
    target.vToolbarDivision = null;
    target.tvToolbarTitle = null;
    target.tvTotalNumMoney = null;
    target.tvReject = null;
    target.tvPassEmail = null;
    target.bottom = null;
    target.tvTag = null;
    target.tvBuyerNameTitle = null;
    target.tvBuyerName = null;
    target.tvTimeTitle = null;
    target.tvTime = null;
    target.rvOrderDetail = null;
    target.scrollView = null;
    target.btnNextRefresh = null;
    target.llErrorNetwork = null;
    target.ycLoading = null;
    target.rlEmailDetail = null;
  }
}
