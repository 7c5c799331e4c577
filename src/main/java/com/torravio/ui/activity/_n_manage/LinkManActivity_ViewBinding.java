/*
 * Connects each view field of LinkManActivity to the view with the matching id and clears those
 * fields again on unbind. The constructor fills every field from a root view, and the find step
 * fails when a required id is missing or has the wrong type. unbind nulls the same fields and
 * marks the binding as cleared, so it works only once per instance.
 */
package com.torravio.ui.activity._n_manage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.torravio.R;
import com.zxl.baselib.widget.YCLoadingView;

public class LinkManActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity whose fields were filled. It is set to null by unbind, and that null marks
   * the binding as cleared.
   */
  private LinkManActivity target;

  @UiThread
  public LinkManActivity_ViewBinding(LinkManActivity target) {
    // With no source view given, the lookup searches the window's decor view, which holds the
    // whole content of the activity.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LinkManActivity_ViewBinding(LinkManActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view is not of the given class. The quoted
    // field name is used in the error message.
    target.ivToolbarNavigation = Utils.findRequiredViewAsType(source, R.id.ivToolbarNavigation, "field 'ivToolbarNavigation'", ImageView.class);
    // vToolbarDivision is declared as a plain View, so only its presence is checked, not its type.
    target.vToolbarDivision = Utils.findRequiredView(source, R.id.vToolbarDivision, "field 'vToolbarDivision'");
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tvToolbarTitle, "field 'tvToolbarTitle'", TextView.class);
    target.rvLinkMan = Utils.findRequiredViewAsType(source, R.id.rvLinkMan, "field 'rvLinkMan'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.tvDes = Utils.findRequiredViewAsType(source, R.id.tvDes, "field 'tvDes'", TextView.class);
    target.llEmptyMsg = Utils.findRequiredViewAsType(source, R.id.llEmptyMsg, "field 'llEmptyMsg'", LinearLayout.class);
    target.btnNextRefresh = Utils.findRequiredViewAsType(source, R.id.btnNextRefresh, "field 'btnNextRefresh'", TextView.class);
    target.llErrorNetwork = Utils.findRequiredViewAsType(source, R.id.llErrorNetwork, "field 'llErrorNetwork'", LinearLayout.class);
    target.ycLoading = Utils.findRequiredViewAsType(source, R.id.ycLoading, "field 'ycLoading'", YCLoadingView.class);
    target.etSearchText = Utils.findRequiredViewAsType(source, R.id.etSearchText, "field 'etSearchText'", EditText.class);
    target.ivDelete = Utils.findRequiredViewAsType(source, R.id.ivDelete, "field 'ivDelete'", ImageView.class);
    target.tvCancel = Utils.findRequiredViewAsType(source, R.id.tvCancel, "field 'tvCancel'", TextView.class);
    target.tvHeadDes = Utils.findRequiredViewAsType(source, R.id.tvHeadDes, "field 'tvHeadDes'", TextView.class);
    target.rlHead = Utils.findRequiredViewAsType(source, R.id.rlHead, "field 'rlHead'", RelativeLayout.class);
    target.ivDel = Utils.findRequiredViewAsType(source, R.id.ivDel, "field 'ivDel'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LinkManActivity target = this.target;
    // A second unbind call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field drops the activity's references to its views, so no field should
    // be used after unbind.
    target.ivToolbarNavigation = null;
    target.vToolbarDivision = null;
    target.tvToolbarTitle = null;
    target.rvLinkMan = null;
    target.refreshLayout = null;
    target.tvDes = null;
    target.llEmptyMsg = null;
    target.btnNextRefresh = null;
    target.llErrorNetwork = null;
    target.ycLoading = null;
    target.etSearchText = null;
    target.ivDelete = null;
    target.tvCancel = null;
    target.tvHeadDes = null;
    target.rlHead = null;
    target.ivDel = null;
  }
}
