/*
 * Binds SplashActivity's one JumpTextView field from the layout and clears it on unbind. There are
 * no click handlers, and a layout lacking jumpTextView makes construction throw
 * IllegalStateException.
 */
package com.torravio.ui.activity.base;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torravio.R;
import com.zxl.baselib.widget.JumpTextView;

public class SplashActivity_ViewBinding implements Unbinder {
  private SplashActivity target;

  @UiThread
  public SplashActivity_ViewBinding(SplashActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SplashActivity_ViewBinding(SplashActivity target, View source) {
    this.target = target;

    target.mJumpTextView = Utils.findRequiredViewAsType(source, R.id.jumpTextView, "field 'mJumpTextView'", JumpTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SplashActivity target = this.target;
    // Calling unbind twice throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mJumpTextView = null;
  }
}
