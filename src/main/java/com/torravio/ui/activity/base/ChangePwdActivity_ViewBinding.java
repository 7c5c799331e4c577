/*
 * Binds ChangePwdActivity's views and click handling. The constructors find each required view
 * under the given root, assign it to the activity's fields, and send clicks on the navigation
 * icon, the forgot-password text and the login button to the activity's single onClick. Those
 * three views are also kept here so that unbind can take their listeners off again. Create it
 * once, on the UI thread, after the layout exists, and call unbind exactly once when the views are
 * released.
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

public class ChangePwdActivity_ViewBinding implements Unbinder {
  private ChangePwdActivity target;

  /**
   * These copies of the clickable views stay here so that unbind can reach them after the
   * activity's fields are cleared.
   */
  private View view2131755118;

  private View view2131755119;

  private View view2131755120;

  @UiThread
  public ChangePwdActivity_ViewBinding(ChangePwdActivity target) {
    // The search root is the window's decor view, so the content view must already be set, or the
    // required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChangePwdActivity_ViewBinding(final ChangePwdActivity target, View source) {
    this.target = target;

    View view;
    // The lookup throws with a message naming the field when the id is missing, and castView then
    // verifies that the view has the expected type.
    view = Utils.findRequiredView(source, R.id.ivToolbarNavigation, "field 'ivToolbarNavigation' and method 'onClick'");
    target.ivToolbarNavigation = Utils.castView(view, R.id.ivToolbarNavigation, "field 'ivToolbarNavigation'", ImageView.class);
    view2131755118 = view;
    // The debouncing listener ignores a repeat click that comes before the previous one has been
    // handled, which stops a double tap from calling onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // This is kept as a plain View, so no type check is made.
    target.vToolbarDivision = Utils.findRequiredView(source, R.id.vToolbarDivision, "field 'vToolbarDivision'");
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tvToolbarTitle, "field 'tvToolbarTitle'", TextView.class);
    target.etOldPwd = Utils.findRequiredViewAsType(source, R.id.etOldPwd, "field 'etOldPwd'", AppCompatEditText.class);
    target.etNewPwd = Utils.findRequiredViewAsType(source, R.id.etNewPwd, "field 'etNewPwd'", AppCompatEditText.class);
    target.etSecondPwd = Utils.findRequiredViewAsType(source, R.id.etSecondPwd, "field 'etSecondPwd'", AppCompatEditText.class);
    // The forgot-password text is clickable as well and uses the same onClick, which has to
    // distinguish its source by the view passed in.
    view = Utils.findRequiredView(source, R.id.tvForgetPwd, "field 'tvForgetPwd' and method 'onClick'");
    target.tvForgetPwd = Utils.castView(view, R.id.tvForgetPwd, "field 'tvForgetPwd'", TextView.class);
    view2131755119 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnLogin, "field 'btnLogin' and method 'onClick'");
    target.btnLogin = Utils.castView(view, R.id.btnLogin, "field 'btnLogin'", Button.class);
    view2131755120 = view;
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
    ChangePwdActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivToolbarNavigation = null;
    target.vToolbarDivision = null;
    target.tvToolbarTitle = null;
    // The three password fields are nulled along with the others, so the activity cannot reach
    // them after unbinding.
    target.etOldPwd = null;
    target.etNewPwd = null;
    target.etSecondPwd = null;
    target.tvForgetPwd = null;
    target.btnLogin = null;

    // Clearing the listeners drops their hold on the activity, which each anonymous listener keeps
    // through target.
    view2131755118.setOnClickListener(null);
    view2131755118 = null;
    view2131755119.setOnClickListener(null);
    view2131755119 = null;
    view2131755120.setOnClickListener(null);
    view2131755120 = null;
  }
}
