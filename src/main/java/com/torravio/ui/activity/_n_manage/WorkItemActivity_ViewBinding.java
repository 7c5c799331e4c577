/*
 * Assigns WorkItemActivity's view fields from its layout and releases them again. The one-argument
 * constructor searches the activity window's decor view. The two-argument one looks up each field
 * by id; findRequiredViewAsType also checks the view's type, and the field-name string is used in
 * its error message. unbind nulls every field and the stored target.
 */
package com.torravio.ui.activity._n_manage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.torravio.R;
import com.zxl.baselib.widget.YCLoadingView;

public class WorkItemActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null means the bindings are already released.
   */
  private WorkItemActivity target;

  @UiThread
  public WorkItemActivity_ViewBinding(WorkItemActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WorkItemActivity_ViewBinding(WorkItemActivity target, View source) {
    this.target = target;

    target.ivToolbarNavigation = Utils.findRequiredViewAsType(source, R.id.ivToolbarNavigation, "field 'ivToolbarNavigation'", ImageView.class);
    // The field is a plain View, so no type check is applied.
    target.vToolbarDivision = Utils.findRequiredView(source, R.id.vToolbarDivision, "field 'vToolbarDivision'");
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tvToolbarTitle, "field 'tvToolbarTitle'", TextView.class);
    target.tvPublishNow = Utils.findRequiredViewAsType(source, R.id.tv_publish_now, "field 'tvPublishNow'", TextView.class);
    target.btnMakePlan = Utils.findRequiredViewAsType(source, R.id.btnMakePlan, "field 'btnMakePlan'", Button.class);
    target.bottom = Utils.findRequiredViewAsType(source, R.id.bottom, "field 'bottom'", LinearLayout.class);
    target.rvPlanItem = Utils.findRequiredViewAsType(source, R.id.rvPlanItem, "field 'rvPlanItem'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.tvDes = Utils.findRequiredViewAsType(source, R.id.tvDes, "field 'tvDes'", TextView.class);
    target.llEmptyMsg = Utils.findRequiredViewAsType(source, R.id.llEmptyMsg, "field 'llEmptyMsg'", LinearLayout.class);
    target.btnNextRefresh = Utils.findRequiredViewAsType(source, R.id.btnNextRefresh, "field 'btnNextRefresh'", TextView.class);
    target.llErrorNetwork = Utils.findRequiredViewAsType(source, R.id.llErrorNetwork, "field 'llErrorNetwork'", LinearLayout.class);
    target.ycLoading = Utils.findRequiredViewAsType(source, R.id.ycLoading, "field 'ycLoading'", YCLoadingView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WorkItemActivity target = this.target;
    // A second unbind call throws, because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that any later unbind fails at the check above.
    this.target = null;

    target.ivToolbarNavigation = null;
    target.vToolbarDivision = null;
    target.tvToolbarTitle = null;
    target.tvPublishNow = null;
    target.btnMakePlan = null;
    target.bottom = null;
    target.rvPlanItem = null;
    target.refreshLayout = null;
    target.tvDes = null;
    target.llEmptyMsg = null;
    target.btnNextRefresh = null;
    target.llErrorNetwork = null;
    target.ycLoading = null;
  }
}
