/*
 * Binds the main screen's container frame, radio group, three radio buttons and border line to
 * MainActivity's fields. This binding sets no listeners of its own.
 */
package com.torravio.ui.activity.base;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torravio.R;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    target.fgMain = Utils.findRequiredViewAsType(source, R.id.fg_main, "field 'fgMain'", FrameLayout.class);
    target.rpMain = Utils.findRequiredViewAsType(source, R.id.rpMain, "field 'rpMain'", RadioGroup.class);
    target.rbHome = Utils.findRequiredViewAsType(source, R.id.rbHome, "field 'rbHome'", RadioButton.class);
    target.rbWork = Utils.findRequiredViewAsType(source, R.id.rbWork, "field 'rbWork'", RadioButton.class);
    target.rbMe = Utils.findRequiredViewAsType(source, R.id.rbMe, "field 'rbMe'", RadioButton.class);
    // borderLine is fetched without a type check, so any View with this id is accepted.
    target.borderLine = Utils.findRequiredView(source, R.id.borderLine, "field 'borderLine'");
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    // Throws if unbind is called again. With no listeners to remove, clearing the six fields is
    // all unbind has to do.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fgMain = null;
    target.rpMain = null;
    target.rbHome = null;
    target.rbWork = null;
    target.rbMe = null;
    target.borderLine = null;
  }
}
