/*
 * Assigns each view field of ContractFilterActivity from its layout by id and later sets those
 * fields back to null. The constructor searches under a root view, by default the window's decor
 * view. ButterKnife's Utils throws an exception naming the field when an id is missing or has the
 * wrong class. unbind works once, because its null check on target makes a second call throw.
 */
package com.torravio.ui.activity.purchase.contract;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torravio.R;

public class ContractFilterActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which marks the bindings as cleared.
   */
  private ContractFilterActivity target;

  @UiThread
  public ContractFilterActivity_ViewBinding(ContractFilterActivity target) {
    // Searches the decor view, so the activity's content view must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ContractFilterActivity_ViewBinding(ContractFilterActivity target, View source) {
    this.target = target;

    target.ivToolbarNavigation = Utils.findRequiredViewAsType(source, R.id.ivToolbarNavigation, "field 'ivToolbarNavigation'", ImageView.class);
    // The divider is the one field looked up without a type, so it is a plain View.
    target.vToolbarDivision = Utils.findRequiredView(source, R.id.vToolbarDivision, "field 'vToolbarDivision'");
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tvToolbarTitle, "field 'tvToolbarTitle'", TextView.class);
    target.tvTitleStartTime = Utils.findRequiredViewAsType(source, R.id.tvTitleStartTime, "field 'tvTitleStartTime'", TextView.class);
    target.ivStartArrow = Utils.findRequiredViewAsType(source, R.id.ivStartArrow, "field 'ivStartArrow'", ImageView.class);
    target.tvStartTime = Utils.findRequiredViewAsType(source, R.id.tvStartTime, "field 'tvStartTime'", TextView.class);
    target.rlStartTime = Utils.findRequiredViewAsType(source, R.id.rlStartTime, "field 'rlStartTime'", RelativeLayout.class);
    target.tvTitleEndTime = Utils.findRequiredViewAsType(source, R.id.tvTitleEndTime, "field 'tvTitleEndTime'", TextView.class);
    target.ivEndArrow = Utils.findRequiredViewAsType(source, R.id.ivEndArrow, "field 'ivEndArrow'", ImageView.class);
    target.tvEndTime = Utils.findRequiredViewAsType(source, R.id.tvEndTime, "field 'tvEndTime'", TextView.class);
    target.rlEndTime = Utils.findRequiredViewAsType(source, R.id.rlEndTime, "field 'rlEndTime'", RelativeLayout.class);
    target.etKeywords = Utils.findRequiredViewAsType(source, R.id.etKeywords, "field 'etKeywords'", EditText.class);
    target.tvReset = Utils.findRequiredViewAsType(source, R.id.tvReset, "field 'tvReset'", TextView.class);
    target.tvEnsure = Utils.findRequiredViewAsType(source, R.id.tvEnsure, "field 'tvEnsure'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ContractFilterActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropped before the fields are cleared, so any later unbind fails the check above.
    this.target = null;

    // Each of the fourteen fields set in the constructor is cleared here, so later reads of them
    // get null.
    target.ivToolbarNavigation = null;
    target.vToolbarDivision = null;
    target.tvToolbarTitle = null;
    target.tvTitleStartTime = null;
    target.ivStartArrow = null;
    target.tvStartTime = null;
    target.rlStartTime = null;
    target.tvTitleEndTime = null;
    target.ivEndArrow = null;
    target.tvEndTime = null;
    target.rlEndTime = null;
    target.etKeywords = null;
    target.tvReset = null;
    target.tvEnsure = null;
  }
}
