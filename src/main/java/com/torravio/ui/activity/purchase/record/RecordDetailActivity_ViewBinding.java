/*
 * Binds the detail screen's widgets. The constructor looks up each view id under a root view and
 * stores the result in the activity's matching field. unbind() later sets every one of those
 * fields back to null. Each lookup goes through ButterKnife's required-view helpers, which throw
 * when an id is missing or the view has the wrong type. So the activity's layout must already be
 * set when this class is built.
 */
package com.torravio.ui.activity.purchase.record;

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

public class RecordDetailActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind() clears it and uses it to detect a second call.
   */
  private RecordDetailActivity target;

  @UiThread
  public RecordDetailActivity_ViewBinding(RecordDetailActivity target) {
    // Uses the window's decor view as the root, so the content view must already be inflated.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RecordDetailActivity_ViewBinding(RecordDetailActivity target, View source) {
    this.target = target;

    // The quoted field text is used in the exception message if the view is missing or of the
    // wrong type.
    target.ivToolbarNavigation = Utils.findRequiredViewAsType(source, R.id.ivToolbarNavigation, "field 'ivToolbarNavigation'", ImageView.class);
    // Bound as a plain View, so no type cast or type check is made.
    target.vToolbarDivision = Utils.findRequiredView(source, R.id.vToolbarDivision, "field 'vToolbarDivision'");
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tvToolbarTitle, "field 'tvToolbarTitle'", TextView.class);
    target.tvTag = Utils.findRequiredViewAsType(source, R.id.tvTag, "field 'tvTag'", TextView.class);
    target.tvBuyerNameTitle = Utils.findRequiredViewAsType(source, R.id.tvBuyerNameTitle, "field 'tvBuyerNameTitle'", TextView.class);
    target.tvBuyerName = Utils.findRequiredViewAsType(source, R.id.tvBuyerName, "field 'tvBuyerName'", TextView.class);
    target.tvTimeTitle = Utils.findRequiredViewAsType(source, R.id.tvTimeTitle, "field 'tvTimeTitle'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", TextView.class);
    target.rvOrderDetail = Utils.findRequiredViewAsType(source, R.id.rvOrderDetail, "field 'rvOrderDetail'", RecyclerView.class);
    target.llApproveTitle = Utils.findRequiredViewAsType(source, R.id.llApproveTitle, "field 'llApproveTitle'", LinearLayout.class);
    target.rvApprove = Utils.findRequiredViewAsType(source, R.id.rvApprove, "field 'rvApprove'", RecyclerView.class);
    target.ivImage = Utils.findRequiredViewAsType(source, R.id.ivImage, "field 'ivImage'", ImageView.class);
    target.rlApproveEmpty = Utils.findRequiredViewAsType(source, R.id.rlApproveEmpty, "field 'rlApproveEmpty'", RelativeLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NiceNestedScrollView.class);
    target.btnNextRefresh = Utils.findRequiredViewAsType(source, R.id.btnNextRefresh, "field 'btnNextRefresh'", TextView.class);
    target.llErrorNetwork = Utils.findRequiredViewAsType(source, R.id.llErrorNetwork, "field 'llErrorNetwork'", LinearLayout.class);
    target.ycLoading = Utils.findRequiredViewAsType(source, R.id.ycLoading, "field 'ycLoading'", YCLoadingView.class);
    target.bottom = Utils.findRequiredViewAsType(source, R.id.bottom, "field 'bottom'", RelativeLayout.class);
    target.tvTotalNumMoney = Utils.findRequiredViewAsType(source, R.id.tvTotalNumMoney, "field 'tvTotalNumMoney'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecordDetailActivity target = this.target;
    // Calling unbind() twice throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting the fields to null drops the activity's references to its views after unbinding.
    target.ivToolbarNavigation = null;
    target.vToolbarDivision = null;
    target.tvToolbarTitle = null;
    target.tvTag = null;
    target.tvBuyerNameTitle = null;
    target.tvBuyerName = null;
    target.tvTimeTitle = null;
    target.tvTime = null;
    target.rvOrderDetail = null;
    target.llApproveTitle = null;
    target.rvApprove = null;
    target.ivImage = null;
    target.rlApproveEmpty = null;
    target.scrollView = null;
    target.btnNextRefresh = null;
    target.llErrorNetwork = null;
    target.ycLoading = null;
    target.bottom = null;
    target.tvTotalNumMoney = null;
  }
}
