/*
 * Fills the five view fields of a NotFinishPlanActivity by id from one root view and sets them to
 * null on unbind. The one-argument constructor uses the window decor view as that root. unbind
 * clears the stored target first, so a second call throws.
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

public class NotFinishPlanActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor; null after unbind, which is how a repeated unbind is detected.
   */
  private NotFinishPlanActivity target;

  @UiThread
  public NotFinishPlanActivity_ViewBinding(NotFinishPlanActivity target) {
    // The decor view holds the whole window, so the content layout must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NotFinishPlanActivity_ViewBinding(NotFinishPlanActivity target, View source) {
    this.target = target;

    // Each required lookup throws IllegalStateException naming the field if the id is missing or
    // the view has another type.
    target.ivToolbarNavigation = Utils.findRequiredViewAsType(source, R.id.ivToolbarNavigation, "field 'ivToolbarNavigation'", ImageView.class);
    target.vToolbarDivision = Utils.findRequiredView(source, R.id.vToolbarDivision, "field 'vToolbarDivision'");
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tvToolbarTitle, "field 'tvToolbarTitle'", TextView.class);
    target.etKeyInput = Utils.findRequiredViewAsType(source, R.id.etKeyInput, "field 'etKeyInput'", EditText.class);
    target.btnEnsure = Utils.findRequiredViewAsType(source, R.id.btnEnsure, "field 'btnEnsure'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NotFinishPlanActivity target = this.target;
    // Unbinding twice is an error, not a no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivToolbarNavigation = null;
    target.vToolbarDivision = null;
    target.tvToolbarTitle = null;
    target.etKeyInput = null;
    target.btnEnsure = null;
  }
}
