/*
 * Binds POrderCntListActivity's view fields to the views in its layout by resource id, and clears
 * them on unbind. The constructor must run after the layout is set, because every lookup is
 * required and throws if an id is missing or the view has the wrong type. unbind nulls all the
 * fields and can run only once.
 */
package com.torravio.ui.activity.purchase;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.torravio.R;

public class POrderCntListActivity_ViewBinding implements Unbinder {
  private POrderCntListActivity target;

  @UiThread
  public POrderCntListActivity_ViewBinding(POrderCntListActivity target) {
    // Searches from the decor view, so an id anywhere in the window resolves.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public POrderCntListActivity_ViewBinding(POrderCntListActivity target, View source) {
    this.target = target;

    target.ivToolbarNavigation = Utils.findRequiredViewAsType(source, R.id.ivToolbarNavigation, "field 'ivToolbarNavigation'", ImageView.class);
    target.vToolbarDivision = Utils.findRequiredView(source, R.id.vToolbarDivision, "field 'vToolbarDivision'");
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tvToolbarTitle, "field 'tvToolbarTitle'", TextView.class);
    target.rvContract = Utils.findRequiredViewAsType(source, R.id.rvContract, "field 'rvContract'", RecyclerView.class);
    target.etSearchText = Utils.findRequiredViewAsType(source, R.id.etSearchText, "field 'etSearchText'", EditText.class);
    target.ivDelete = Utils.findRequiredViewAsType(source, R.id.ivDelete, "field 'ivDelete'", ImageView.class);
    target.tvCancel = Utils.findRequiredViewAsType(source, R.id.tvCancel, "field 'tvCancel'", TextView.class);
    // The view with this id must be a SmartRefreshLayout for the cast to succeed. The activity
    // relies on its refresh state and its enable and finish calls.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.btnNextRefresh = Utils.findRequiredViewAsType(source, R.id.btnNextRefresh, "field 'btnNextRefresh'", TextView.class);
    target.llErrorNetwork = Utils.findRequiredViewAsType(source, R.id.llErrorNetwork, "field 'llErrorNetwork'", LinearLayout.class);
    target.llEmptyMail = Utils.findRequiredViewAsType(source, R.id.llEmptyMail, "field 'llEmptyMail'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    POrderCntListActivity target = this.target;
    // target is cleared before the fields, so a second unbind throws here instead of nulling the
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivToolbarNavigation = null;
    target.vToolbarDivision = null;
    target.tvToolbarTitle = null;
    target.rvContract = null;
    target.etSearchText = null;
    target.ivDelete = null;
    target.tvCancel = null;
    target.refreshLayout = null;
    target.btnNextRefresh = null;
    target.llErrorNetwork = null;
    target.llEmptyMail = null;
  }
}
