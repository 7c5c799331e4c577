/*
 * Wires a ForgetPwdActivity to its layout. The constructor finds each view by id under a root view
 * and stores it in the activity's fields. It then attaches click listeners to five of them, and
 * each listener forwards to the activity's single onClick(View). The five clickable views are also
 * kept here so that unbind can detach their listeners later. The activity's content view must be
 * set before this binding is built, and unbind may run only once.
 */
package com.torravio.ui.activity.base;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torravio.R;

public class ForgetPwdActivity_ViewBinding implements Unbinder {
  private ForgetPwdActivity target;

  /**
   * This field holds the send-code button for unbind; each of the four view fields below does the
   * same for one clickable view.
   */
  private View view2131755113;

  private View view2131755114;

  private View view2131755115;

  private View view2131755116;

  private View view2131755117;

  @UiThread
  public ForgetPwdActivity_ViewBinding(ForgetPwdActivity target) {
    // Uses the window's decor view as the lookup root, so ids are searched across the whole
    // window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ForgetPwdActivity_ViewBinding(final ForgetPwdActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException if the id is absent, with the given text in
    // its message. castView throws the same exception if the view is not a Button.
    view = Utils.findRequiredView(source, R.id.btnSendSms, "field 'btnSendSms' and method 'onClick'");
    target.btnSendSms = Utils.castView(view, R.id.btnSendSms, "field 'btnSendSms'", Button.class);
    view2131755113 = view;
    // DebouncingOnClickListener drops a click that arrives before its re-enable step has run on
    // the main thread, so a fast double tap reaches onClick once. onClick receives the clicked
    // view and must tell the five sources apart from it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnLogin, "field 'btnLogin' and method 'onClick'");
    target.btnLogin = Utils.castView(view, R.id.btnLogin, "field 'btnLogin'", Button.class);
    view2131755114 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etNewPassword = Utils.findRequiredViewAsType(source, R.id.etNewPassword, "field 'etNewPassword'", EditText.class);
    target.etPasswordSure = Utils.findRequiredViewAsType(source, R.id.etPasswordSure, "field 'etPasswordSure'", EditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.etPhone, "field 'etPhone'", EditText.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.etCode, "field 'etCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.ivToolbarNavigation, "field 'ivToolbarNavigation' and method 'onClick'");
    target.ivToolbarNavigation = Utils.castView(view, R.id.ivToolbarNavigation, "field 'ivToolbarNavigation'", ImageView.class);
    view2131755115 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tvToolbarTitle, "field 'tvToolbarTitle'", TextView.class);
    target.vToolbarDivision = Utils.findRequiredView(source, R.id.vToolbarDivision, "field 'vToolbarDivision'");
    view = Utils.findRequiredView(source, R.id.ivSeePwd, "field 'ivSeePwd' and method 'onClick'");
    target.ivSeePwd = Utils.castView(view, R.id.ivSeePwd, "field 'ivSeePwd'", ImageView.class);
    view2131755116 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivSeePwdSure, "field 'ivSeePwdSure' and method 'onClick'");
    target.ivSeePwdSure = Utils.castView(view, R.id.ivSeePwdSure, "field 'ivSeePwdSure'", ImageView.class);
    view2131755117 = view;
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
    ForgetPwdActivity target = this.target;
    // A second unbind fails here. Because this.target is cleared before anything else, every later
    // call sees the cleared state.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnSendSms = null;
    target.btnLogin = null;
    target.etNewPassword = null;
    target.etPasswordSure = null;
    target.etPhone = null;
    target.etCode = null;
    target.ivToolbarNavigation = null;
    target.tvToolbarTitle = null;
    target.vToolbarDivision = null;
    target.ivSeePwd = null;
    target.ivSeePwdSure = null;

    // Each listener captures the activity, so removing it stops a view that outlives the binding
    // from keeping the activity reachable.
    view2131755113.setOnClickListener(null);
    view2131755113 = null;
    view2131755114.setOnClickListener(null);
    view2131755114 = null;
    view2131755115.setOnClickListener(null);
    view2131755115 = null;
    view2131755116.setOnClickListener(null);
    view2131755116 = null;
    view2131755117.setOnClickListener(null);
    view2131755117 = null;
  }
}
