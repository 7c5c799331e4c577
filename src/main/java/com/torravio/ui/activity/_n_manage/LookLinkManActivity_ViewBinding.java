/*
 * Binds LookLinkManActivity's annotated view fields by id under a root view and clears them again
 * on unbind. The one-argument constructor uses the activity window's decor view as that root, so
 * the content view must already be set. Every lookup is required: a missing id or a view of the
 * wrong type makes Utils throw, and the description string names the field in that error.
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

public class LookLinkManActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; a null value marks the bindings as already cleared.
   */
  private LookLinkManActivity target;

  @UiThread public LookLinkManActivity_ViewBinding(LookLinkManActivity target) {
    // Searching from the decor view covers the whole window, including the toolbar views.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread public LookLinkManActivity_ViewBinding(LookLinkManActivity target, View source) {
    this.target = target;

    target.ivToolbarNavigation = Utils.findRequiredViewAsType(source, R.id.ivToolbarNavigation,
        "field 'ivToolbarNavigation'", ImageView.class);
    // Bound as a plain View, so no type check is made for this field.
    target.vToolbarDivision =
        Utils.findRequiredView(source, R.id.vToolbarDivision, "field 'vToolbarDivision'");
    target.tvToolbarTitle =
        Utils.findRequiredViewAsType(source, R.id.tvToolbarTitle, "field 'tvToolbarTitle'",
            TextView.class);
    target.rvLinkWork =
        Utils.findRequiredViewAsType(source, R.id.rvLinkWork, "field 'rvLinkWork'",
            RecyclerView.class);
    target.refreshLayout =
        Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'",
            SmartRefreshLayout.class);
    target.tvDes = Utils.findRequiredViewAsType(source, R.id.tvDes, "field 'tvDes'", TextView.class);
    target.llEmptyMsg =
        Utils.findRequiredViewAsType(source, R.id.llEmptyMsg, "field 'llEmptyMsg'",
            LinearLayout.class);
    target.btnNextRefresh =
        Utils.findRequiredViewAsType(source, R.id.btnNextRefresh, "field 'btnNextRefresh'",
            TextView.class);
    target.llErrorNetwork =
        Utils.findRequiredViewAsType(source, R.id.llErrorNetwork, "field 'llErrorNetwork'",
            LinearLayout.class);
    target.ycLoading = Utils.findRequiredViewAsType(source, R.id.ycLoading, "field 'ycLoading'",
        YCLoadingView.class);
    target.btnMakePlan =
        Utils.findRequiredViewAsType(source, R.id.btnMakePlan, "field 'btnMakePlan'", Button.class);
    target.bottom =
        Utils.findRequiredViewAsType(source, R.id.bottom, "field 'bottom'", LinearLayout.class);
  }

  @Override @CallSuper public void unbind() {
    LookLinkManActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivToolbarNavigation = null;
    target.vToolbarDivision = null;
    target.tvToolbarTitle = null;
    target.rvLinkWork = null;
    target.refreshLayout = null;
    target.tvDes = null;
    target.llEmptyMsg = null;
    target.btnNextRefresh = null;
    target.llErrorNetwork = null;
    target.ycLoading = null;
    target.btnMakePlan = null;
    target.bottom = null;
  }
}
