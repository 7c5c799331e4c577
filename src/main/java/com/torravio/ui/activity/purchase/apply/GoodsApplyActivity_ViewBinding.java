/*
 * Binds the goods-apply screen's views to the matching fields of GoodsApplyActivity and later
 * clears them again. The one-argument constructor searches the activity window's decor view, so it
 * only works once the content view has been set. Each lookup goes through ButterKnife's Utils,
 * which throws if an id is absent from the layout or the view has a different type, and puts the
 * quoted field name in the message. unbind() drops the target reference first and then nulls every
 * bound field.
 */
package com.torravio.ui.activity.purchase.apply;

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

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.torravio.R;
import com.zxl.baselib.widget.YCLoadingView;

public class GoodsApplyActivity_ViewBinding implements Unbinder {
  private GoodsApplyActivity target;

  @UiThread
  public GoodsApplyActivity_ViewBinding(GoodsApplyActivity target) {
    // Starting from the decor view means every view in the window can be found, not just one
    // subtree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GoodsApplyActivity_ViewBinding(GoodsApplyActivity target, View source) {
    this.target = target;

    // Every field below is required, so a layout that lacks any of these ids fails here rather
    // than leaving a null field to fail later.
    target.ivToolbarNavigation = Utils.findRequiredViewAsType(source, R.id.ivToolbarNavigation, "field 'ivToolbarNavigation'", ImageView.class);
    // vToolbarDivision is bound as a plain View, so no cast or type check is applied to it.
    target.vToolbarDivision = Utils.findRequiredView(source, R.id.vToolbarDivision, "field 'vToolbarDivision'");
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tvToolbarTitle, "field 'tvToolbarTitle'", TextView.class);
    target.btnApprove = Utils.findRequiredViewAsType(source, R.id.btnApprove, "field 'btnApprove'", Button.class);
    target.tvProductSum = Utils.findRequiredViewAsType(source, R.id.tvProductSum, "field 'tvProductSum'", TextView.class);
    target.bottom = Utils.findRequiredViewAsType(source, R.id.bottom, "field 'bottom'", RelativeLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.btnNextRefresh = Utils.findRequiredViewAsType(source, R.id.btnNextRefresh, "field 'btnNextRefresh'", TextView.class);
    target.llErrorNetwork = Utils.findRequiredViewAsType(source, R.id.llErrorNetwork, "field 'llErrorNetwork'", LinearLayout.class);
    target.ycLoading = Utils.findRequiredViewAsType(source, R.id.ycLoading, "field 'ycLoading'", YCLoadingView.class);
    target.tvDes = Utils.findRequiredViewAsType(source, R.id.tvDes, "field 'tvDes'", TextView.class);
    target.llEmptyMsg = Utils.findRequiredViewAsType(source, R.id.llEmptyMsg, "field 'llEmptyMsg'", LinearLayout.class);
    // The layout id tv_publish_now is spelled differently from the field, so a rename in the XML
    // has to be matched here; it cannot be inferred from the field name.
    target.tvPublishNow = Utils.findRequiredViewAsType(source, R.id.tv_publish_now, "field 'tvPublishNow'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsApplyActivity target = this.target;
    // A second unbind() call ends here, because the first call already set the target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivToolbarNavigation = null;
    target.vToolbarDivision = null;
    target.tvToolbarTitle = null;
    target.btnApprove = null;
    target.tvProductSum = null;
    target.bottom = null;
    target.recyclerView = null;
    target.refreshLayout = null;
    target.btnNextRefresh = null;
    target.llErrorNetwork = null;
    target.ycLoading = null;
    target.tvDes = null;
    target.llEmptyMsg = null;
    target.tvPublishNow = null;
  }
}
