/*
 * Assigns MgDailyDetailActivity's back arrow and title views by looking up their ids under a root
 * view, and nulls them in unbind. The constructor needs the activity's layout already in place,
 * and unbind may be called only once.
 */
package com.torravio.ui.activity.manage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torravio.R;

public class MgDailyDetailActivity_ViewBinding implements Unbinder {
    private MgDailyDetailActivity target;

    @UiThread
    public MgDailyDetailActivity_ViewBinding(MgDailyDetailActivity target) {
        // The decor view is used as the lookup root, so setContentView must have happened first.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MgDailyDetailActivity_ViewBinding(MgDailyDetailActivity target, View source) {
        this.target = target;

        // A required lookup throws when the id is missing or has another view type.
        target.ivToolbarNavigation = Utils.findRequiredViewAsType(source, R.id.ivToolbarNavigation, "field 'ivToolbarNavigation'", ImageView.class);
        target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tvToolbarTitle, "field 'tvToolbarTitle'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MgDailyDetailActivity target = this.target;
        // Clearing target first makes a repeated unbind fail here rather than null the fields
        // twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivToolbarNavigation = null;
        target.tvToolbarTitle = null;
    }
}
