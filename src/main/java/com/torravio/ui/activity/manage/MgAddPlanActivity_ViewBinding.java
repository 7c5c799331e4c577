/*
 * Assigns MgAddPlanActivity's four view fields by looking up their ids under a root view, and
 * clears them again in unbind. The constructor must run after the activity's layout is in place so
 * that every id can be found, and unbind may be called only once per binding.
 */
package com.torravio.ui.activity.manage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torravio.R;

public class MgAddPlanActivity_ViewBinding implements Unbinder {
    private MgAddPlanActivity target;

    @UiThread
    public MgAddPlanActivity_ViewBinding(MgAddPlanActivity target) {
        // Uses the window's decor view as the lookup root, so the content view must already be set
        // or the lookups fail.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MgAddPlanActivity_ViewBinding(MgAddPlanActivity target, View source) {
        this.target = target;

        // Each required lookup throws when the id is absent or the view has a different type, and
        // the message names the field.
        target.ivToolbarNavigation = Utils.findRequiredViewAsType(source, R.id.ivToolbarNavigation, "field 'ivToolbarNavigation'", ImageView.class);
        target.vToolbarDivision = Utils.findRequiredView(source, R.id.vToolbarDivision, "field 'vToolbarDivision'");
        target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tvToolbarTitle, "field 'tvToolbarTitle'", TextView.class);
        target.btnEnsure = Utils.findRequiredViewAsType(source, R.id.btnEnsure, "field 'btnEnsure'", Button.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MgAddPlanActivity target = this.target;
        // A second unbind throws, because target is set to null on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivToolbarNavigation = null;
        target.vToolbarDivision = null;
        target.tvToolbarTitle = null;
        target.btnEnsure = null;
    }
}
