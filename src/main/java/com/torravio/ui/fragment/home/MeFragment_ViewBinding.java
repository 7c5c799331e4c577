/*
 * Binds MeFragment's annotated fields to views found by id in source and wires three of them to
 * MeFragment.onClick through DebouncingOnClickListener. The constructor does every lookup and
 * wiring step at once. unbind reverses it by nulling each field on the fragment and detaching the
 * three listeners. unbind may run only once per instance, since a second call finds target already
 * null and throws.
 */
package com.torravio.ui.fragment.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torravio.R;

public class MeFragment_ViewBinding implements Unbinder {
  /**
   * Set to null in unbind; a null value marks this binding as already released.
   */
  private MeFragment target;

  /**
   * Clickable views kept so unbind can detach their listeners after the fragment's own fields are
   * nulled.
   */
  private View view2131755653;

  private View view2131755654;

  private View view2131755656;

  @UiThread
  public MeFragment_ViewBinding(final MeFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup fails at bind time if the id is missing from source or the view has another
    // type. The quoted text names the field in that error.
    target.ivToolbarNavigation = Utils.findRequiredViewAsType(source, R.id.ivToolbarNavigation, "field 'ivToolbarNavigation'", ImageView.class);
    target.vToolbarDivision = Utils.findRequiredView(source, R.id.vToolbarDivision, "field 'vToolbarDivision'");
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tvToolbarTitle, "field 'tvToolbarTitle'", TextView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tvUserName, "field 'tvUserName'", AppCompatTextView.class);
    target.tvMobile = Utils.findRequiredViewAsType(source, R.id.tvMobile, "field 'tvMobile'", AppCompatTextView.class);
    target.tvIdentify = Utils.findRequiredViewAsType(source, R.id.tvIdentify, "field 'tvIdentify'", AppCompatTextView.class);
    target.tvPositionName = Utils.findRequiredViewAsType(source, R.id.tvPositionName, "field 'tvPositionName'", AppCompatTextView.class);
    target.tvDepartmentName = Utils.findRequiredViewAsType(source, R.id.tvDepartmentName, "field 'tvDepartmentName'", AppCompatTextView.class);
    target.tvCompanyName = Utils.findRequiredViewAsType(source, R.id.tvCompanyName, "field 'tvCompanyName'", AppCompatTextView.class);
    target.tvEmail = Utils.findRequiredViewAsType(source, R.id.tvEmail, "field 'tvEmail'", AppCompatTextView.class);
    // One lookup serves three uses: the view is cast into the fragment field, kept in
    // view2131755653 and given a click listener.
    view = Utils.findRequiredView(source, R.id.llChangePhone, "field 'llChangePhone' and method 'onClick'");
    target.llChangePhone = Utils.castView(view, R.id.llChangePhone, "field 'llChangePhone'", LinearLayout.class);
    view2131755653 = view;
    // Taps pass through ButterKnife's debounce, which filters rapid repeats, before reaching
    // target.onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llChangePwd, "field 'llChangePwd' and method 'onClick'");
    target.llChangePwd = Utils.castView(view, R.id.llChangePwd, "field 'llChangePwd'", LinearLayout.class);
    view2131755654 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnLogoOut, "field 'btnLogoOut' and method 'onClick'");
    target.btnLogoOut = Utils.castView(view, R.id.btnLogoOut, "field 'btnLogoOut'", Button.class);
    view2131755656 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tvVersion has no click handler, so it is only looked up and cast.
    target.tvVersion = Utils.findRequiredViewAsType(source, R.id.tvVersion, "field 'tvVersion'", AppCompatTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MeFragment target = this.target;
    // A second unbind on this instance ends here with IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the fragment from holding views of a layout that is being torn
    // down.
    target.ivToolbarNavigation = null;
    target.vToolbarDivision = null;
    target.tvToolbarTitle = null;
    target.tvUserName = null;
    target.tvMobile = null;
    target.tvIdentify = null;
    target.tvPositionName = null;
    target.tvDepartmentName = null;
    target.tvCompanyName = null;
    target.tvEmail = null;
    target.llChangePhone = null;
    target.llChangePwd = null;
    target.btnLogoOut = null;
    target.tvVersion = null;

    // Removing the listeners means these views no longer reference the fragment through
    // target.onClick.
    view2131755653.setOnClickListener(null);
    view2131755653 = null;
    view2131755654.setOnClickListener(null);
    view2131755654 = null;
    view2131755656.setOnClickListener(null);
    view2131755656 = null;
  }
}
