/*
 * Finds the home page's banner, welcome and count texts, two lists, message icon and refresh
 * layout in the fragment's view and stores them in its fields. unbind nulls those fields so the
 * fragment stops holding the views. Each lookup is required, so a layout missing any of these ids
 * fails at binding. A binding can be unbound only once.
 */
package com.torravio.ui.fragment.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.torravio.R;
import com.youth.banner.Banner;

public class HomeFragment_ViewBinding implements Unbinder {
  private HomeFragment target;

  @UiThread
  public HomeFragment_ViewBinding(HomeFragment target, View source) {
    // Held only until unbind; its null state is what makes a second unbind throw.
    this.target = target;

    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.tvCompanyWelcome = Utils.findRequiredViewAsType(source, R.id.tvCompanyWelcome, "field 'tvCompanyWelcome'", TextView.class);
    target.tvTotalNum = Utils.findRequiredViewAsType(source, R.id.tvTotalNum, "field 'tvTotalNum'", TextView.class);
    target.tvPlansDetail = Utils.findRequiredViewAsType(source, R.id.tvPlansDetail, "field 'tvPlansDetail'", TextView.class);
    target.rvNextPlan = Utils.findRequiredViewAsType(source, R.id.rvNextPlan, "field 'rvNextPlan'", RecyclerView.class);
    target.rvTotalMenu = Utils.findRequiredViewAsType(source, R.id.rvTotalMenu, "field 'rvTotalMenu'", RecyclerView.class);
    target.ivMessage = Utils.findRequiredViewAsType(source, R.id.ivMessage, "field 'ivMessage'", ImageView.class);
    // The layout id refreshLayout is bound to the field mRefreshLayout; the two names differ, so
    // renaming one side means updating this line.
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeFragment target = this.target;
    // The check and clear come before the fields are nulled, so a repeated call throws instead of
    // passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.banner = null;
    target.tvCompanyWelcome = null;
    target.tvTotalNum = null;
    target.tvPlansDetail = null;
    target.rvNextPlan = null;
    target.rvTotalMenu = null;
    target.ivMessage = null;
    target.mRefreshLayout = null;
  }
}
