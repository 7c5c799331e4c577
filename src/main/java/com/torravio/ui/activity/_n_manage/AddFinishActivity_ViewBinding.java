/*
 * Binds AddFinishActivity's annotated view fields to views in its layout and clears them again.
 * The one-argument constructor uses the window's decor view as the root. The two-argument one
 * looks up each id under the given root and stores the view in the matching field. unbind drops
 * the target and nulls the same five fields.
 */
package com.torravio.ui.activity._n_manage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torravio.R;

public class AddFinishActivity_ViewBinding implements Unbinder {
  private AddFinishActivity target;

  @UiThread
  public AddFinishActivity_ViewBinding(AddFinishActivity target) {
    // The decor view is the top of the activity's view tree, so the lookups search the whole set
    // content view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddFinishActivity_ViewBinding(AddFinishActivity target, View source) {
    this.target = target;

    // Looks up the id under source and casts it to the field type; ButterKnife fails at once with
    // the quoted field name if the view is missing.
    target.ivToolbarNavigation = Utils.findRequiredViewAsType(source, R.id.ivToolbarNavigation, "field 'ivToolbarNavigation'", ImageView.class);
    // Stored as a plain View, so no cast is needed.
    target.vToolbarDivision = Utils.findRequiredView(source, R.id.vToolbarDivision, "field 'vToolbarDivision'");
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tvToolbarTitle, "field 'tvToolbarTitle'", TextView.class);
    target.etKeyInput = Utils.findRequiredViewAsType(source, R.id.etKeyInput, "field 'etKeyInput'", EditText.class);
    target.btnEnsure = Utils.findRequiredViewAsType(source, R.id.btnEnsure, "field 'btnEnsure'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddFinishActivity target = this.target;
    // A second unbind finds target already null and throws, so each binding can be cleared only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields so this binding no longer holds the activity.
    this.target = null;

    target.ivToolbarNavigation = null;
    target.vToolbarDivision = null;
    target.tvToolbarTitle = null;
    target.etKeyInput = null;
    target.btnEnsure = null;
  }
}
