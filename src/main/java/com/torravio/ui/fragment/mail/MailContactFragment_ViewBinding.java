/*
 * Wires the views of MailContactFragment's layout into its annotated fields and clears them again.
 * The constructor looks up each id in the given root view and assigns it straight to a fragment
 * field, which is why those fields cannot be private. unbind sets the same fields back to null and
 * works only once per binding.
 */
package com.torravio.ui.fragment.mail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torravio.R;

public class MailContactFragment_ViewBinding implements Unbinder {
  private MailContactFragment target;

  @UiThread
  public MailContactFragment_ViewBinding(MailContactFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws an IllegalStateException naming the quoted field when the id
    // is missing or the view has another type. A layout lacking any of these views therefore fails
    // here rather than on first use.
    target.ivToolbarNavigation = Utils.findRequiredViewAsType(source, R.id.ivToolbarNavigation, "field 'ivToolbarNavigation'", ImageView.class);
    // vToolbarDivision is a plain View, so only its presence is checked, not its type.
    target.vToolbarDivision = Utils.findRequiredView(source, R.id.vToolbarDivision, "field 'vToolbarDivision'");
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tvToolbarTitle, "field 'tvToolbarTitle'", TextView.class);
    target.tvPublishNow = Utils.findRequiredViewAsType(source, R.id.tv_publish_now, "field 'tvPublishNow'", TextView.class);
    target.rvSheep = Utils.findRequiredViewAsType(source, R.id.rvSheep, "field 'rvSheep'", RecyclerView.class);
    target.mCheckboxAll = Utils.findRequiredViewAsType(source, R.id.chCheckAll, "field 'mCheckboxAll'", CheckBox.class);
    target.mCheckLinear = Utils.findRequiredViewAsType(source, R.id.checkLinear, "field 'mCheckLinear'", LinearLayout.class);
    target.rvDepartments = Utils.findRequiredViewAsType(source, R.id.rvDepartments, "field 'rvDepartments'", RecyclerView.class);
    target.llContent = Utils.findRequiredViewAsType(source, R.id.llContent, "field 'llContent'", LinearLayout.class);
    target.frameProgress = Utils.findRequiredViewAsType(source, R.id.frameProgress, "field 'frameProgress'", RelativeLayout.class);
    target.btnNextRefresh = Utils.findRequiredViewAsType(source, R.id.btnNextRefresh, "field 'btnNextRefresh'", TextView.class);
    target.llErrorNetwork = Utils.findRequiredViewAsType(source, R.id.llErrorNetwork, "field 'llErrorNetwork'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MailContactFragment target = this.target;
    // target is nulled before the fields are cleared, so a second unbind hits this check and
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping these references lets the fragment outlive its view hierarchy without holding on to
    // it.
    target.ivToolbarNavigation = null;
    target.vToolbarDivision = null;
    target.tvToolbarTitle = null;
    target.tvPublishNow = null;
    target.rvSheep = null;
    target.mCheckboxAll = null;
    target.mCheckLinear = null;
    target.rvDepartments = null;
    target.llContent = null;
    target.frameProgress = null;
    target.btnNextRefresh = null;
    target.llErrorNetwork = null;
  }
}
