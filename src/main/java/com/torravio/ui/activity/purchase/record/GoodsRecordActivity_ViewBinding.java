/*
 * Binds GoodsRecordActivity's annotated view fields: the constructor finds each required view
 * under a root view and assigns it to the activity, and unbind releases them exactly once.
 */
package com.torravio.ui.activity.purchase.record;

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

public class GoodsRecordActivity_ViewBinding implements Unbinder {
    private GoodsRecordActivity target;

    @UiThread
    public GoodsRecordActivity_ViewBinding(GoodsRecordActivity target) {
        // Uses the window's decor view as the root, so the content view must be set before
        // binding.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public GoodsRecordActivity_ViewBinding(GoodsRecordActivity target, View source) {
        this.target = target;

        // Throws if a view with this id is missing or of another type, naming the field in the
        // message.
        target.ivToolbarNavigation = Utils.findRequiredViewAsType(source, R.id.ivToolbarNavigation, "field 'ivToolbarNavigation'", ImageView.class);
        target.vToolbarDivision = Utils.findRequiredView(source, R.id.vToolbarDivision, "field 'vToolbarDivision'");
        target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tvToolbarTitle, "field 'tvToolbarTitle'", TextView.class);
        target.mIndicator = Utils.findRequiredViewAsType(source, R.id.niceIndicator, "field 'mIndicator'", NiceViewPagerIndicator.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPagerFixed.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        GoodsRecordActivity target = this.target;
        // Clearing target first means a repeated unbind reaches this check and throws.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Nulling the fields stops the activity from keeping references to its views.
        target.ivToolbarNavigation = null;
        target.vToolbarDivision = null;
        target.tvToolbarTitle = null;
        target.mIndicator = null;
        target.viewPager = null;
    }
}
