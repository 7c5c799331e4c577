/*
 * The constructor keeps each of the three clickable views in this object, because unbind must
 * later remove the listener it set. The title, TabLayout and ViewPagerFixed are stored only in the
 * activity. The activity's single onClick(View) receives every click and must tell the back icon,
 * the tv_publish_now text and the create button apart from the view it is given. unbind clears the
 * activity's six fields, then the listeners, and throws if called a second time.
 */
package com.torravio.ui.activity.purchase;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torravio.R;
import com.zxl.baselib.widget.ViewPagerFixed;

/**
 * Binds the order list screen's views and routes the back, filter and create clicks to onClick.
 */
public class POrderListActivity_ViewBinding implements Unbinder {
    private POrderListActivity target;

    /**
     * These three fields follow binding order and must all be non-null when unbind runs, since it
     * calls setOnClickListener on each without a check.
     */
    private View view_ivToolbarNavigation;
    private View view_tv_publish_now;
    private View view_btnCreate;

    @UiThread
    public POrderListActivity_ViewBinding(POrderListActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public POrderListActivity_ViewBinding(final POrderListActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.ivToolbarNavigation, "field 'ivToolbarNavigation' and method 'onClick'");
        target.ivToolbarNavigation = Utils.castView(view, R.id.ivToolbarNavigation, "field 'ivToolbarNavigation'", ImageView.class);
        view_ivToolbarNavigation = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        // The id is tv_publish_now but the field is tvPublishNow. The description text uses the
        // field name, so a missing id is reported as field 'tvPublishNow'.
        view = Utils.findRequiredView(source, R.id.tv_publish_now, "field 'tvPublishNow' and method 'onClick'");
        target.tvPublishNow = Utils.castView(view, R.id.tv_publish_now, "field 'tvPublishNow'", TextView.class);
        view_tv_publish_now = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tvToolbarTitle, "field 'tvToolbarTitle'", TextView.class);
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
        view = Utils.findRequiredView(source, R.id.btnCreate, "field 'btnCreate' and method 'onClick'");
        target.btnCreate = Utils.castView(view, R.id.btnCreate, "field 'btnCreate'", Button.class);
        view_btnCreate = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        // The pager must be a ViewPagerFixed; a view of another type under this id fails the type
        // check.
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPagerFixed.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        POrderListActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.ivToolbarNavigation = null;
        target.tvPublishNow = null;
        target.tvToolbarTitle = null;
        target.tabLayout = null;
        target.btnCreate = null;
        target.viewPager = null;

        view_ivToolbarNavigation.setOnClickListener(null);
        view_ivToolbarNavigation = null;
        view_tv_publish_now.setOnClickListener(null);
        view_tv_publish_now = null;
        view_btnCreate.setOnClickListener(null);
        view_btnCreate = null;
    }
}
