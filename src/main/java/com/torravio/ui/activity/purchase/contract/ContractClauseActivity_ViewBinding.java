/*
 * Binds the four view fields of the read-only clause screen from its layout and clears them on
 * unbind. The one-argument constructor binds against the window decor view. The two-argument one
 * looks up each id under the given root and casts it to the field's type. A second unbind throws,
 * because the first clears the stored target.
 */
package com.torravio.ui.activity.purchase.contract;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torravio.R;

public class ContractClauseActivity_ViewBinding implements Unbinder {
  private ContractClauseActivity target;

  @UiThread
  public ContractClauseActivity_ViewBinding(ContractClauseActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ContractClauseActivity_ViewBinding(ContractClauseActivity target, View source) {
    this.target = target;

    target.ivToolbarNavigation = Utils.findRequiredViewAsType(source, R.id.ivToolbarNavigation, "field 'ivToolbarNavigation'", ImageView.class);
    target.vToolbarDivision = Utils.findRequiredView(source, R.id.vToolbarDivision, "field 'vToolbarDivision'");
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tvToolbarTitle, "field 'tvToolbarTitle'", TextView.class);
    // Here the clause view is bound as a TextView, while the editor binds the same id as an
    // EditText in its own layout.
    target.tvClauseContent = Utils.findRequiredViewAsType(source, R.id.tvClauseContent, "field 'tvClauseContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ContractClauseActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivToolbarNavigation = null;
    target.vToolbarDivision = null;
    target.tvToolbarTitle = null;
    target.tvClauseContent = null;
  }
}
