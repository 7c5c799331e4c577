/*
 * Binds POrderFilterActivity's annotated view fields to the views with matching ids, and clears
 * them again in unbind.
 */
package com.torravio.ui.activity.purchase;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torravio.R;

/**
 * Unbinder:时间与关键字筛选--界面
 */
public class POrderFilterActivity_ViewBinding implements Unbinder {
    private POrderFilterActivity target;

    @UiThread
    public POrderFilterActivity_ViewBinding(POrderFilterActivity target) {
        // With no root given, the whole window decor view is searched for the ids.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public POrderFilterActivity_ViewBinding(POrderFilterActivity target, View source) {
        this.target = target;

        // Each lookup fails with an exception naming the field if the id is missing or has another
        // type, so a layout change that drops one of these views fails as soon as binding runs.
        target.ivToolbarNavigation = Utils.findRequiredViewAsType(source, R.id.ivToolbarNavigation, "field 'ivToolbarNavigation'", ImageView.class);
        // The divider is bound as a plain View, so it needs no cast.
        target.vToolbarDivision = Utils.findRequiredView(source, R.id.vToolbarDivision, "field 'vToolbarDivision'");
        target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tvToolbarTitle, "field 'tvToolbarTitle'", TextView.class);
        target.tvStartTime = Utils.findRequiredViewAsType(source, R.id.tvStartTime, "field 'tvStartTime'", TextView.class);
        target.rlStartTime = Utils.findRequiredViewAsType(source, R.id.rlStartTime, "field 'rlStartTime'", RelativeLayout.class);
        target.tvEndTime = Utils.findRequiredViewAsType(source, R.id.tvEndTime, "field 'tvEndTime'", TextView.class);
        target.rlEndTime = Utils.findRequiredViewAsType(source, R.id.rlEndTime, "field 'rlEndTime'", RelativeLayout.class);
        target.etKeywords = Utils.findRequiredViewAsType(source, R.id.etKeywords, "field 'etKeywords'", EditText.class);
        target.tvReset = Utils.findRequiredViewAsType(source, R.id.tvReset, "field 'tvReset'", TextView.class);
        target.tvEnsure = Utils.findRequiredViewAsType(source, R.id.tvEnsure, "field 'tvEnsure'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Clearing target first makes a second unbind throw instead of silently running again;
        // nulling the fields releases the activity's hold on its views.
        POrderFilterActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.ivToolbarNavigation = null;
        target.vToolbarDivision = null;
        target.tvToolbarTitle = null;
        target.tvStartTime = null;
        target.rlStartTime = null;
        target.tvEndTime = null;
        target.rlEndTime = null;
        target.etKeywords = null;
        target.tvReset = null;
        target.tvEnsure = null;
    }
}
