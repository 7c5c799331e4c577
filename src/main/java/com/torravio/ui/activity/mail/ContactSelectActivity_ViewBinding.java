/*
 * Connects ContactSelectActivity's view fields to the views with matching ids, and disconnects
 * them again. The one-argument constructor searches the activity's window decor view, while the
 * two-argument one searches any view it is given. Each required lookup fails if the id is absent,
 * and the typed lookups also fail if the view has another type.
 */
package com.torravio.ui.activity.mail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torravio.R;

public class ContactSelectActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, which is how a second unbind call is detected.
   */
  private ContactSelectActivity target;

  @UiThread
  public ContactSelectActivity_ViewBinding(ContactSelectActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ContactSelectActivity_ViewBinding(ContactSelectActivity target, View source) {
    this.target = target;

    target.ivToolbarNavigation = Utils.findRequiredViewAsType(source, R.id.ivToolbarNavigation, "field 'ivToolbarNavigation'", ImageView.class);
    // The divider is bound as a plain View, so no type check is made on it.
    target.vToolbarDivision = Utils.findRequiredView(source, R.id.vToolbarDivision, "field 'vToolbarDivision'");
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tvToolbarTitle, "field 'tvToolbarTitle'", TextView.class);
    target.rvSheep = Utils.findRequiredViewAsType(source, R.id.rvSheep, "field 'rvSheep'", RecyclerView.class);
    target.rvDepartments = Utils.findRequiredViewAsType(source, R.id.rvDepartments, "field 'rvDepartments'", RecyclerView.class);
    target.mBtnEnsure = Utils.findRequiredViewAsType(source, R.id.btnEnsure, "field 'mBtnEnsure'", Button.class);
    target.mCheckboxAll = Utils.findRequiredViewAsType(source, R.id.chCheckAll, "field 'mCheckboxAll'", CheckBox.class);
    target.mCheckLinear = Utils.findRequiredViewAsType(source, R.id.checkLinear, "field 'mCheckLinear'", LinearLayout.class);
    target.llContent = Utils.findRequiredViewAsType(source, R.id.llContent, "field 'llContent'", LinearLayout.class);
    target.frameProgress = Utils.findRequiredViewAsType(source, R.id.frameProgress, "field 'frameProgress'", RelativeLayout.class);
    target.btnNextRefresh = Utils.findRequiredViewAsType(source, R.id.btnNextRefresh, "field 'btnNextRefresh'", TextView.class);
    target.llErrorNetwork = Utils.findRequiredViewAsType(source, R.id.llErrorNetwork, "field 'llErrorNetwork'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ContactSelectActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field drops the activity's references to its views.
    target.ivToolbarNavigation = null;
    target.vToolbarDivision = null;
    target.tvToolbarTitle = null;
    target.rvSheep = null;
    target.rvDepartments = null;
    target.mBtnEnsure = null;
    target.mCheckboxAll = null;
    target.mCheckLinear = null;
    target.llContent = null;
    target.frameProgress = null;
    target.btnNextRefresh = null;
    target.llErrorNetwork = null;
  }
}
