/*
 * Connects GoodsApproveActivity's toolbar views, page indicator and pager to views found by id,
 * and sets them back to null in unbind(). The one-argument constructor searches the activity's
 * decor view, and the other searches a given root. A missing id makes Butterknife's findRequired
 * helpers throw, naming the field.
 */
package com.torravio.ui.activity.purchase.approve;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torravio.R;
import com.zxl.baselib.widget.NiceViewPagerIndicator;
import com.zxl.baselib.widget.ViewPagerFixed;

public class GoodsApproveActivity_ViewBinding implements Unbinder {
  private GoodsApproveActivity target;

  @UiThread
  public GoodsApproveActivity_ViewBinding(GoodsApproveActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GoodsApproveActivity_ViewBinding(GoodsApproveActivity target, View source) {
    this.target = target;

    target.ivToolbarNavigation = Utils.findRequiredViewAsType(source, R.id.ivToolbarNavigation, "field 'ivToolbarNavigation'", ImageView.class);
    target.vToolbarDivision = Utils.findRequiredView(source, R.id.vToolbarDivision, "field 'vToolbarDivision'");
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tvToolbarTitle, "field 'tvToolbarTitle'", TextView.class);
    target.mIndicator = Utils.findRequiredViewAsType(source, R.id.niceIndicator, "field 'mIndicator'", NiceViewPagerIndicator.class);
    // The pager is looked up as ViewPagerFixed, which matches the field's declared type.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPagerFixed.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsApproveActivity target = this.target;
    // Guards against a second unbind(): target is null after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields drops the activity's hold on the pager and indicator after unbind.
    target.ivToolbarNavigation = null;
    target.vToolbarDivision = null;
    target.tvToolbarTitle = null;
    target.mIndicator = null;
    target.viewPager = null;
  }
}
