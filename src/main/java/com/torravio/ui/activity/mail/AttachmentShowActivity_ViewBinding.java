/*
 * Assigns AttachmentShowActivity's back icon, title text and X5WebView from the layout by id, and
 * clears these three fields on unbind. No listeners are attached, because the activity sets its
 * back handler itself.
 */
package com.torravio.ui.activity.mail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torravio.R;
import com.torravio.widget.X5WebView;

public class AttachmentShowActivity_ViewBinding implements Unbinder {
  private AttachmentShowActivity target;

  @UiThread
  public AttachmentShowActivity_ViewBinding(AttachmentShowActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AttachmentShowActivity_ViewBinding(AttachmentShowActivity target, View source) {
    this.target = target;

    target.ivToolbarNavigation = Utils.findRequiredViewAsType(source, R.id.ivToolbarNavigation, "field 'ivToolbarNavigation'", ImageView.class);
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tvToolbarTitle, "field 'tvToolbarTitle'", TextView.class);
    // The web view must be an X5WebView. A view of another type under this id fails the type
    // check, and the constructor throws IllegalStateException.
    target.x5WebView = Utils.findRequiredViewAsType(source, R.id.x5WebView, "field 'x5WebView'", X5WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AttachmentShowActivity target = this.target;
    // A second unbind throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivToolbarNavigation = null;
    target.tvToolbarTitle = null;
    target.x5WebView = null;
  }
}
