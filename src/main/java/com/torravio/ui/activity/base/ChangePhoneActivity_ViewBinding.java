/*
 * Binds ChangePhoneActivity's views and click handling. The constructors look up each required
 * view under the given root, store it in the activity's fields, and route clicks on the navigation
 * icon, the send-code button and the submit button to the activity's single onClick. The three
 * clickable views are also kept here so that unbind can detach their listeners. Construct it once,
 * on the UI thread, after the layout exists, and call unbind once when the views go away.
 */
package com.torravio.ui.activity.base;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatEditText;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torravio.R;

public class ChangePhoneActivity_ViewBinding implements Unbinder {
  private ChangePhoneActivity target;

  /**
   * The clickable views are kept here because unbind needs them to remove their listeners after
   * the activity's own fields have been nulled.
   */
  private View view2131755121;

  private View view2131755122;

  private View view2131755123;

  @UiThread
  public ChangePhoneActivity_ViewBinding(ChangePhoneActivity target) {
    // The window's decor view serves as the search root, so the activity's content view must
    // already be set, or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChangePhoneActivity_ViewBinding(final ChangePhoneActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with a message naming the field instead of returning null when the
    // id is absent, and castView then checks that the view has the expected type.
    view = Utils.findRequiredView(source, R.id.ivToolbarNavigation, "field 'ivToolbarNavigation' and method 'onClick'");
    target.ivToolbarNavigation = Utils.castView(view, R.id.ivToolbarNavigation, "field 'ivToolbarNavigation'", ImageView.class);
    view2131755121 = view;
    // The debouncing listener drops a repeat click that arrives before the previous one has been
    // handled, so a quick double tap does not call onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // This field is a plain View, so no cast is needed.
    target.vToolbarDivision = Utils.findRequiredView(source, R.id.vToolbarDivision, "field 'vToolbarDivision'");
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tvToolbarTitle, "field 'tvToolbarTitle'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tvPhone, "field 'tvPhone'", TextView.class);
    target.etNewPhone = Utils.findRequiredViewAsType(source, R.id.etNewPhone, "field 'etNewPhone'", AppCompatEditText.class);
    target.etSmsCode = Utils.findRequiredViewAsType(source, R.id.etSmsCode, "field 'etSmsCode'", AppCompatEditText.class);
    // The send-code and submit buttons share the activity's one onClick, which has to tell them
    // apart by the view passed in.
    view = Utils.findRequiredView(source, R.id.btnSendSms, "field 'btnSendSms' and method 'onClick'");
    target.btnSendSms = Utils.castView(view, R.id.btnSendSms, "field 'btnSendSms'", Button.class);
    view2131755122 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnSubmit, "field 'btnSubmit' and method 'onClick'");
    target.btnSubmit = Utils.castView(view, R.id.btnSubmit, "field 'btnSubmit'", Button.class);
    view2131755123 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ChangePhoneActivity target = this.target;
    // A second unbind throws instead of doing nothing, because the first call already cleared
    // target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the activity from using views that are no longer bound.
    target.ivToolbarNavigation = null;
    target.vToolbarDivision = null;
    target.tvToolbarTitle = null;
    target.tvPhone = null;
    target.etNewPhone = null;
    target.etSmsCode = null;
    target.btnSendSms = null;
    target.btnSubmit = null;

    // Removing the listeners matters because each anonymous listener holds the activity, and it
    // would keep that activity reachable through the views.
    view2131755121.setOnClickListener(null);
    view2131755121 = null;
    view2131755122.setOnClickListener(null);
    view2131755122 = null;
    view2131755123.setOnClickListener(null);
    view2131755123 = null;
  }
}
