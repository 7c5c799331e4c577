/*
 * Connects the six view fields of MailHomeActivity to the views with matching ids under a root
 * view, looking each one up and casting it to its field type, and on unbind sets those fields and
 * its own target reference back to null.
 */
package com.torravio.ui.activity.mail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torravio.R;

public class MailHomeActivity_ViewBinding implements Unbinder {
  private MailHomeActivity target;

  @UiThread
  public MailHomeActivity_ViewBinding(MailHomeActivity target) {
    // Uses the window's decor view as the root, so any view in the activity's layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MailHomeActivity_ViewBinding(MailHomeActivity target, View source) {
    // Keeps the activity so that unbind can clear the same fields later.
    this.target = target;

    target.mailHomeFrame = Utils.findRequiredViewAsType(source, R.id.mailHomeFrame, "field 'mailHomeFrame'", FrameLayout.class);
    target.rbMailList = Utils.findRequiredViewAsType(source, R.id.rbMailList, "field 'rbMailList'", RadioButton.class);
    target.rbContact = Utils.findRequiredViewAsType(source, R.id.rbContact, "field 'rbContact'", RadioButton.class);
    target.rpMailHome = Utils.findRequiredViewAsType(source, R.id.rpMailHome, "field 'rpMailHome'", RadioGroup.class);
    target.linearBottom = Utils.findRequiredViewAsType(source, R.id.linearBottom, "field 'linearBottom'", LinearLayout.class);
    target.rlWriteMail = Utils.findRequiredViewAsType(source, R.id.rlWriteMail, "field 'rlWriteMail'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MailHomeActivity target = this.target;
    // A second unbind fails instead of silently clearing an activity it no longer holds.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that any later unbind call hits the check above.
    this.target = null;

    target.mailHomeFrame = null;
    target.rbMailList = null;
    target.rbContact = null;
    target.rpMailHome = null;
    target.linearBottom = null;
    target.rlWriteMail = null;
  }
}
