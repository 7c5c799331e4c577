/*
 * Fills a MailListFragment's view fields from its inflated layout and empties them again. The
 * constructor looks up each id under the given root view and assigns the result to the matching
 * field. unbind then sets each of those fields to null and drops the fragment reference, so it can
 * succeed only once per binding.
 */
package com.torravio.ui.fragment.mail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.LinearLayoutCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.torravio.R;

public class MailListFragment_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields are filled. unbind sets this to null, which is how a second unbind call
   * is detected.
   */
  private MailListFragment target;

  @UiThread
  public MailListFragment_ViewBinding(MailListFragment target, View source) {
    this.target = target;

    // Each required lookup throws an IllegalStateException naming the quoted field if the id is
    // absent from source or the view is not of the given class, so the layout must contain every
    // id below.
    target.ivToolbarNavigation = Utils.findRequiredViewAsType(source, R.id.ivToolbarNavigation, "field 'ivToolbarNavigation'", ImageView.class);
    target.tvCheckAll = Utils.findRequiredViewAsType(source, R.id.tvCheckAll, "field 'tvCheckAll'", TextView.class);
    // This lookup is untyped and keeps the divider as a plain View, so a view of any class with
    // this id is accepted.
    target.vToolbarDivision = Utils.findRequiredView(source, R.id.vToolbarDivision, "field 'vToolbarDivision'");
    target.tvTitleName = Utils.findRequiredViewAsType(source, R.id.tvTitleName, "field 'tvTitleName'", TextView.class);
    target.ivArrow = Utils.findRequiredViewAsType(source, R.id.ivArrow, "field 'ivArrow'", ImageView.class);
    target.llShowSelect = Utils.findRequiredViewAsType(source, R.id.llShowSelect, "field 'llShowSelect'", LinearLayout.class);
    target.tvActionState = Utils.findRequiredViewAsType(source, R.id.tvActionState, "field 'tvActionState'", TextView.class);
    // Field and id names need not match: the id rvMailList fills mRvMailList, and the quoted text
    // is what appears in the error message.
    target.mRvMailList = Utils.findRequiredViewAsType(source, R.id.rvMailList, "field 'mRvMailList'", RecyclerView.class);
    target.flToolBar = Utils.findRequiredViewAsType(source, R.id.flToolBar, "field 'flToolBar'", FrameLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.itemDelete = Utils.findRequiredViewAsType(source, R.id.itemDelete, "field 'itemDelete'", LinearLayout.class);
    target.itemMark = Utils.findRequiredViewAsType(source, R.id.itemMark, "field 'itemMark'", LinearLayout.class);
    target.itemMove = Utils.findRequiredViewAsType(source, R.id.itemMove, "field 'itemMove'", LinearLayout.class);
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.llBottom, "field 'llBottom'", LinearLayoutCompat.class);
    target.mLlEmptyMail = Utils.findRequiredViewAsType(source, R.id.llEmptyMail, "field 'mLlEmptyMail'", LinearLayout.class);
    target.mLlErrorNetwork = Utils.findRequiredViewAsType(source, R.id.llErrorNetwork, "field 'mLlErrorNetwork'", LinearLayout.class);
    target.btnNextRefresh = Utils.findRequiredViewAsType(source, R.id.btnNextRefresh, "field 'btnNextRefresh'", TextView.class);
    target.mAppBarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar_layout, "field 'mAppBarLayout'", AppBarLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The field is copied to a local and cleared before the views are nulled, so any later unbind
    // hits the exception above instead of running twice.
    MailListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Releases each view so the fragment keeps no references to a view hierarchy that is being
    // torn down; reading these fields after unbind yields null.
    target.ivToolbarNavigation = null;
    target.tvCheckAll = null;
    target.vToolbarDivision = null;
    target.tvTitleName = null;
    target.ivArrow = null;
    target.llShowSelect = null;
    target.tvActionState = null;
    target.mRvMailList = null;
    target.flToolBar = null;
    target.refreshLayout = null;
    target.itemDelete = null;
    target.itemMark = null;
    target.itemMove = null;
    target.llBottom = null;
    target.mLlEmptyMail = null;
    target.mLlErrorNetwork = null;
    target.btnNextRefresh = null;
    target.mAppBarLayout = null;
  }
}
