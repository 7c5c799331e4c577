/*
 * Fills the view fields of a LookLinkWorkItemActivity by looking each id up under one root view,
 * and sets them back to null on unbind. The one-argument constructor passes the activity's window
 * decor view to the two-argument one, which does every lookup. The target reference is shared by
 * both steps: the constructor sets it, and unbind clears it before clearing the fields, so the
 * binding can only be undone once.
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

public class LookLinkWorkItemActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are written; unbind sets this to null, and that null marks the binding
   * as already released.
   */
  private LookLinkWorkItemActivity target;

  @UiThread
  public LookLinkWorkItemActivity_ViewBinding(LookLinkWorkItemActivity target) {
    // The decor view is the root of the whole window, so any id in the content layout can be found
    // from it; the layout must already be set, or the required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LookLinkWorkItemActivity_ViewBinding(LookLinkWorkItemActivity target, View source) {
    this.target = target;

    // Each lookup is required: ButterKnife throws IllegalStateException naming the quoted field if
    // the id is absent, or if the view found is not of the given class.
    target.ivToolbarNavigation = Utils.findRequiredViewAsType(source, R.id.ivToolbarNavigation, "field 'ivToolbarNavigation'", ImageView.class);
    // Looked up as a plain View, so no type check is made for this field.
    target.vToolbarDivision = Utils.findRequiredView(source, R.id.vToolbarDivision, "field 'vToolbarDivision'");
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tvToolbarTitle, "field 'tvToolbarTitle'", TextView.class);
    target.btnAllotWork = Utils.findRequiredViewAsType(source, R.id.btnAllotWork, "field 'btnAllotWork'", Button.class);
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
    LookLinkWorkItemActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so any later unbind call fails the check above.
    this.target = null;

    // From here on the activity's view fields are null, so code in the activity that runs after
    // unbind must not touch them.
    target.ivToolbarNavigation = null;
    target.vToolbarDivision = null;
    target.tvToolbarTitle = null;
    target.btnAllotWork = null;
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
