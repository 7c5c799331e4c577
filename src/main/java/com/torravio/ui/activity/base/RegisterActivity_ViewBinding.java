/*
 * Connects RegisterActivity to its layout. Text inputs for phone, code, passwords, identity and
 * name, a VerificationSeekBar with its description, two agreement texts and a checkbox are stored
 * in the activity's fields. Seven clickable views forward their clicks to the activity's
 * onClick(View): the back icon, two password-visibility icons, the send-code and submit buttons,
 * the return-to-login link and the content layout. Each of these is also stored here so unbind can
 * detach it. Binding happens once per instance in the constructor, and unbind undoes it once.
 */
package com.torravio.ui.activity.base;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torravio.R;
import com.torravio.widget.VerificationSeekBar;

public class RegisterActivity_ViewBinding implements Unbinder {
  private RegisterActivity target;

  /**
   * The seven view fields match the seven clickable views in binding order. unbind calls methods
   * on each without a null check, so every one must be assigned in the constructor.
   */
  private View view2131755106;

  private View view2131755107;

  private View view2131755108;

  private View view2131755109;

  private View view2131755110;

  private View view2131755111;

  private View view2131755112;

  @UiThread
  public RegisterActivity_ViewBinding(RegisterActivity target) {
    // Looks up ids from the window's decor view, so the layout must already be attached.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.target = target;

    View view;
    // Views are bound in the order listed. If a required lookup throws, the fields before it
    // already hold views and the fields after it stay unset.
    view = Utils.findRequiredView(source, R.id.ivToolbarNavigation, "field 'ivToolbarNavigation' and method 'onClick'");
    target.ivToolbarNavigation = Utils.castView(view, R.id.ivToolbarNavigation, "field 'ivToolbarNavigation'", ImageView.class);
    view2131755106 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tvToolbarTitle, "field 'tvToolbarTitle'", TextView.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.etPhone, "field 'etPhone'", EditText.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.etCode, "field 'etCode'", EditText.class);
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.etPassword, "field 'etPassword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.ivSeePwd, "field 'ivSeePwd' and method 'onClick'");
    target.ivSeePwd = Utils.castView(view, R.id.ivSeePwd, "field 'ivSeePwd'", ImageView.class);
    view2131755107 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etPasswordSure = Utils.findRequiredViewAsType(source, R.id.etPasswordSure, "field 'etPasswordSure'", EditText.class);
    view = Utils.findRequiredView(source, R.id.ivSeePwdSure, "field 'ivSeePwdSure' and method 'onClick'");
    target.ivSeePwdSure = Utils.castView(view, R.id.ivSeePwdSure, "field 'ivSeePwdSure'", ImageView.class);
    view2131755108 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etIdentify = Utils.findRequiredViewAsType(source, R.id.etIdentify, "field 'etIdentify'", EditText.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.etName, "field 'etName'", EditText.class);
    // The send-code and submit buttons reach the same onClick as the icons.
    // DebouncingOnClickListener lets through only the first of several clicks that land before its
    // main-thread re-enable runs, so a double tap runs onClick once.
    view = Utils.findRequiredView(source, R.id.btnSendSms, "field 'btnSendSms' and method 'onClick'");
    target.btnSendSms = Utils.castView(view, R.id.btnSendSms, "field 'btnSendSms'", Button.class);
    view2131755109 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnLogin, "field 'btnLogin' and method 'onClick'");
    target.btnLogin = Utils.castView(view, R.id.btnLogin, "field 'btnLogin'", Button.class);
    view2131755110 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvReturnLogin, "field 'tvReturnLogin' and method 'onClick'");
    target.tvReturnLogin = Utils.castView(view, R.id.tvReturnLogin, "field 'tvReturnLogin'", TextView.class);
    view2131755111 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The whole content LinearLayout is clickable and feeds the same onClick, so taps outside the
    // inputs reach it too. In that case the view passed in is the layout itself.
    view = Utils.findRequiredView(source, R.id.content, "field 'content' and method 'onClick'");
    target.content = Utils.castView(view, R.id.content, "field 'content'", LinearLayout.class);
    view2131755112 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // mLlInfo is taken as a plain View with no cast. The remaining lookups check their types, and
    // the checkbox must be a CheckBox.
    target.mLlInfo = Utils.findRequiredView(source, R.id.llInfo, "field 'mLlInfo'");
    target.mSeekBar = Utils.findRequiredViewAsType(source, R.id.sb_progress, "field 'mSeekBar'", VerificationSeekBar.class);
    target.mTvDes = Utils.findRequiredViewAsType(source, R.id.tvDes, "field 'mTvDes'", TextView.class);
    target.tvHasRead = Utils.findRequiredViewAsType(source, R.id.tvHasRead, "field 'tvHasRead'", TextView.class);
    target.tvProtocol = Utils.findRequiredViewAsType(source, R.id.tvProtocol, "field 'tvProtocol'", TextView.class);
    target.checkbox = Utils.findRequiredViewAsType(source, R.id.checkbox, "field 'checkbox'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RegisterActivity target = this.target;
    // A repeated unbind throws here. Nulling this.target first means the check sees the cleared
    // state on any later call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All twenty activity fields are cleared so the activity drops its view references.
    target.ivToolbarNavigation = null;
    target.tvToolbarTitle = null;
    target.etPhone = null;
    target.etCode = null;
    target.etPassword = null;
    target.ivSeePwd = null;
    target.etPasswordSure = null;
    target.ivSeePwdSure = null;
    target.etIdentify = null;
    target.etName = null;
    target.btnSendSms = null;
    target.btnLogin = null;
    target.tvReturnLogin = null;
    target.content = null;
    target.mLlInfo = null;
    target.mSeekBar = null;
    target.mTvDes = null;
    target.tvHasRead = null;
    target.tvProtocol = null;
    target.checkbox = null;

    // Each of the seven stored views has its listener removed before the reference is cleared,
    // since each listener holds the activity.
    view2131755106.setOnClickListener(null);
    view2131755106 = null;
    view2131755107.setOnClickListener(null);
    view2131755107 = null;
    view2131755108.setOnClickListener(null);
    view2131755108 = null;
    view2131755109.setOnClickListener(null);
    view2131755109 = null;
    view2131755110.setOnClickListener(null);
    view2131755110 = null;
    view2131755111.setOnClickListener(null);
    view2131755111 = null;
    view2131755112.setOnClickListener(null);
    view2131755112 = null;
  }
}
