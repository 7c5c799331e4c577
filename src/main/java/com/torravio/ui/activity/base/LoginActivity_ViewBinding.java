/*
 * Binds a LoginActivity's account and password inputs, seek bar and description text to its
 * fields. It routes clicks on the register link, the login button, the password-visibility icon,
 * the forgot link and the page root to the activity's onClick(View). All clicks reach one method,
 * so the activity tells them apart from the view passed in. Lookups run once in the constructor;
 * unbind reverses them and may be called only once.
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
import com.torravio.widget.VerificationSeekBar;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  private View view2131755101;

  private View view2131755102;

  private View view2131755103;

  private View view2131755104;

  private View view2131755105;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // The single-argument form searches the whole window through its decor view, so the activity
    // must have set its content view before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // This lookup is required. A layout without etAccount, or one where it is not an EditText,
    // makes the constructor throw IllegalStateException, and no field after it gets bound.
    target.etAccount = Utils.findRequiredViewAsType(source, R.id.etAccount, "field 'etAccount'", EditText.class);
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.etPassword, "field 'etPassword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tvRegister, "field 'tvRegister' and method 'onClick'");
    target.tvRegister = Utils.castView(view, R.id.tvRegister, "field 'tvRegister'", TextView.class);
    view2131755101 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnLogin, "field 'btnLogin' and method 'onClick'");
    target.btnLogin = Utils.castView(view, R.id.btnLogin, "field 'btnLogin'", Button.class);
    view2131755102 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivSeePwd, "field 'ivSeePwd' and method 'onClick'");
    target.ivSeePwd = Utils.castView(view, R.id.ivSeePwd, "field 'ivSeePwd'", ImageView.class);
    view2131755103 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvForget, "field 'tvForget' and method 'onClick'");
    target.tvForget = Utils.castView(view, R.id.tvForget, "field 'tvForget'", TextView.class);
    view2131755104 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The page root is kept as a plain View, so no cast is done and any view type with this id is
    // accepted. Its click also goes to onClick, so taps on empty page area reach the same method
    // as the buttons.
    view = Utils.findRequiredView(source, R.id.loginPage, "field 'mLoginPage' and method 'onClick'");
    target.mLoginPage = view;
    view2131755105 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The seek bar must be a VerificationSeekBar; a plain SeekBar under sb_progress would fail the
    // type check.
    target.mSeekBar = Utils.findRequiredViewAsType(source, R.id.sb_progress, "field 'mSeekBar'", VerificationSeekBar.class);
    target.mTvDes = Utils.findRequiredViewAsType(source, R.id.tvDes, "field 'mTvDes'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etAccount = null;
    target.etPassword = null;
    target.tvRegister = null;
    target.btnLogin = null;
    target.ivSeePwd = null;
    target.tvForget = null;
    target.mLoginPage = null;
    target.mSeekBar = null;
    target.mTvDes = null;

    // Each stored clickable view drops its listener before its reference is cleared. The listeners
    // capture the activity, so leaving them in place would tie it to views that outlive it.
    view2131755101.setOnClickListener(null);
    view2131755101 = null;
    view2131755102.setOnClickListener(null);
    view2131755102 = null;
    view2131755103.setOnClickListener(null);
    view2131755103 = null;
    view2131755104.setOnClickListener(null);
    view2131755104 = null;
    view2131755105.setOnClickListener(null);
    view2131755105 = null;
  }
}
