/*
 * Fills the sixteen view fields of an OperateBookActivity by id from one root view and sets them
 * all to null on unbind. The one-argument constructor passes the window decor view to the
 * two-argument one. The lookups also fill the panels that the activity's setLoadingState switches
 * between, and the two lists its adapters attach to. unbind clears the stored target first, so it
 * works once and then throws. After unbind the activity's view fields are null, and its code must
 * not touch them.
 */
package com.torravio.ui.activity._n_manage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torravio.R;
import com.zxl.baselib.widget.NiceNestedScrollView;
import com.zxl.baselib.widget.YCLoadingView;

public class OperateBookActivity_ViewBinding implements Unbinder {
  /**
   * Non-null between construction and unbind; the null after unbind marks the binding as released.
   */
  private OperateBookActivity target;

  @UiThread
  public OperateBookActivity_ViewBinding(OperateBookActivity target) {
    // The decor view is the window root, so every id in the content layout is found only if the
    // layout is set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OperateBookActivity_ViewBinding(OperateBookActivity target, View source) {
    this.target = target;

    // Each required lookup throws IllegalStateException naming the field when the id is missing or
    // the view is not of the given class, so a layout without one of these ids fails here rather
    // than later.
    target.ivToolbarNavigation = Utils.findRequiredViewAsType(source, R.id.ivToolbarNavigation, "field 'ivToolbarNavigation'", ImageView.class);
    // Bound as a plain View, so no type check applies to it.
    target.vToolbarDivision = Utils.findRequiredView(source, R.id.vToolbarDivision, "field 'vToolbarDivision'");
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tvToolbarTitle, "field 'tvToolbarTitle'", TextView.class);
    target.btnStartWork = Utils.findRequiredViewAsType(source, R.id.btnStartWork, "field 'btnStartWork'", Button.class);
    target.bottom = Utils.findRequiredViewAsType(source, R.id.bottom, "field 'bottom'", LinearLayout.class);
    // The activity's setLoadingState switches this view together with bottom, so both must exist
    // in the layout.
    target.nestScrollview = Utils.findRequiredViewAsType(source, R.id.nestScrollview, "field 'nestScrollview'", NiceNestedScrollView.class);
    target.btnNextRefresh = Utils.findRequiredViewAsType(source, R.id.btnNextRefresh, "field 'btnNextRefresh'", TextView.class);
    target.llErrorNetwork = Utils.findRequiredViewAsType(source, R.id.llErrorNetwork, "field 'llErrorNetwork'", LinearLayout.class);
    target.ycLoading = Utils.findRequiredViewAsType(source, R.id.ycLoading, "field 'ycLoading'", YCLoadingView.class);
    target.rvOperateBook = Utils.findRequiredViewAsType(source, R.id.rvOperateBook, "field 'rvOperateBook'", RecyclerView.class);
    target.llAttach = Utils.findRequiredViewAsType(source, R.id.llAttach, "field 'llAttach'", LinearLayout.class);
    target.checkbox = Utils.findRequiredViewAsType(source, R.id.checkbox, "field 'checkbox'", CheckBox.class);
    target.tvReadAttach = Utils.findRequiredViewAsType(source, R.id.tvReadAttach, "field 'tvReadAttach'", TextView.class);
    target.rvAttachmentLists = Utils.findRequiredViewAsType(source, R.id.rvAttachmentLists, "field 'rvAttachmentLists'", RecyclerView.class);
    // The order of lookups does not matter; each field is set on its own.
    target.tvTag = Utils.findRequiredViewAsType(source, R.id.tvTag, "field 'tvTag'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OperateBookActivity target = this.target;
    // A second unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so that any later unbind fails the check above even though the fields are
    // still being nulled.
    this.target = null;

    target.ivToolbarNavigation = null;
    target.vToolbarDivision = null;
    target.tvToolbarTitle = null;
    target.btnStartWork = null;
    target.bottom = null;
    target.nestScrollview = null;
    target.btnNextRefresh = null;
    target.llErrorNetwork = null;
    target.ycLoading = null;
    target.rvOperateBook = null;
    target.llAttach = null;
    target.checkbox = null;
    target.tvReadAttach = null;
    target.rvAttachmentLists = null;
    target.tvTag = null;
    target.tvTime = null;
  }
}
