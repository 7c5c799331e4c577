/*
 * Fills the view fields of DailyPlanActivity by looking up each id in a source view, and clears
 * them again on unbind. The one-argument constructor uses the activity window's decor view as the
 * source; unbind nulls every field and can succeed only once per binding.
 */
package com.torravio.ui.activity._n_manage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.torravio.R;
import com.zxl.baselib.widget.YCLoadingView;

public class DailyPlanActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private DailyPlanActivity target;

  @UiThread
  public DailyPlanActivity_ViewBinding(DailyPlanActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DailyPlanActivity_ViewBinding(DailyPlanActivity target, View source) {
    this.target = target;

    // Each lookup must find the id and match the type or it fails; vToolbarDivision is a plain
    // View, so it needs no type check.
    target.ivToolbarNavigation = Utils.findRequiredViewAsType(source, R.id.ivToolbarNavigation, "field 'ivToolbarNavigation'", ImageView.class);
    target.vToolbarDivision = Utils.findRequiredView(source, R.id.vToolbarDivision, "field 'vToolbarDivision'");
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tvToolbarTitle, "field 'tvToolbarTitle'", TextView.class);
    target.rvDailyPlan = Utils.findRequiredViewAsType(source, R.id.rvDailyPlan, "field 'rvDailyPlan'", RecyclerView.class);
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
    DailyPlanActivity target = this.target;
    // A second unbind throws rather than clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping every reference stops the activity holding views after it is unbound.
    target.ivToolbarNavigation = null;
    target.vToolbarDivision = null;
    target.tvToolbarTitle = null;
    target.rvDailyPlan = null;
    target.refreshLayout = null;
    target.tvDes = null;
    target.llEmptyMsg = null;
    target.btnNextRefresh = null;
    target.llErrorNetwork = null;
    target.ycLoading = null;
  }
}
