/*
 * Binds AccreditActivity's toolbar views and web view to its fields by resource id and releases
 * them in unbind. The lookups run once in the constructor, and the stored target records whether
 * the binding is still live.
 */
package com.torravio.ui.activity.base;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torravio.R;
import com.torravio.widget.X5WebView;

public class AccreditActivity_ViewBinding implements Unbinder {
  private AccreditActivity target;

  @UiThread
  public AccreditActivity_ViewBinding(AccreditActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AccreditActivity_ViewBinding(AccreditActivity target, View source) {
    this.target = target;

    // Throws at construction if an id is missing or its view has the wrong class, naming the field
    // in the message.
    target.ivToolbarNavigation = Utils.findRequiredViewAsType(source, R.id.ivToolbarNavigation, "field 'ivToolbarNavigation'", ImageView.class);
    target.vToolbarDivision = Utils.findRequiredView(source, R.id.vToolbarDivision, "field 'vToolbarDivision'");
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tvToolbarTitle, "field 'tvToolbarTitle'", TextView.class);
    target.x5WebView = Utils.findRequiredViewAsType(source, R.id.x5WebView, "field 'x5WebView'", X5WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AccreditActivity target = this.target;
    // unbind is single-use, so a repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops all four view references so the activity no longer holds them.
    target.ivToolbarNavigation = null;
    target.vToolbarDivision = null;
    target.tvToolbarTitle = null;
    target.x5WebView = null;
  }
}
