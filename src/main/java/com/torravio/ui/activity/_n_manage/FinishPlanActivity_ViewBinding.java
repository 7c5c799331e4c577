/*
 * Assigns the view fields of FinishPlanActivity from ids in a source view, by default the window's
 * decor view, and nulls them all in unbind, which throws if the binding was already cleared.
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

public class FinishPlanActivity_ViewBinding implements Unbinder {
  private FinishPlanActivity target;

  @UiThread
  public FinishPlanActivity_ViewBinding(FinishPlanActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FinishPlanActivity_ViewBinding(FinishPlanActivity target, View source) {
    this.target = target;

    // A missing id or wrong view type makes the lookup fail at bind time; vToolbarDivision, typed
    // View, is only looked up.
    target.ivToolbarNavigation = Utils.findRequiredViewAsType(source, R.id.ivToolbarNavigation, "field 'ivToolbarNavigation'", ImageView.class);
    target.vToolbarDivision = Utils.findRequiredView(source, R.id.vToolbarDivision, "field 'vToolbarDivision'");
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tvToolbarTitle, "field 'tvToolbarTitle'", TextView.class);
    target.etKeyInput = Utils.findRequiredViewAsType(source, R.id.etKeyInput, "field 'etKeyInput'", EditText.class);
    target.btnEnsure = Utils.findRequiredViewAsType(source, R.id.btnEnsure, "field 'btnEnsure'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FinishPlanActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind hit the check above.
    this.target = null;

    target.ivToolbarNavigation = null;
    target.vToolbarDivision = null;
    target.tvToolbarTitle = null;
    target.etKeyInput = null;
    target.btnEnsure = null;
  }
}
