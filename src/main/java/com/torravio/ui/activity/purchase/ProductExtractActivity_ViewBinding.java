/*
 * Finds each view that the activity marks with @BindView and assigns it to the matching field,
 * then clears those fields again in unbind(). Each lookup is required and cast to the field's
 * type, so a missing ID or a view of the wrong type fails while binding rather than later.
 */
package com.torravio.ui.activity.purchase;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torravio.R;
import com.zxl.baselib.widget.YCLoadingView;

public class ProductExtractActivity_ViewBinding implements Unbinder {
    /**
     * The activity being bound; set to null by unbind() to mark the binding as cleared.
     */
    private ProductExtractActivity target;

    @UiThread
    public ProductExtractActivity_ViewBinding(ProductExtractActivity target) {
        // For an activity, views are found under the window's decor view, so the content view must
        // already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ProductExtractActivity_ViewBinding(ProductExtractActivity target, View source) {
        this.target = target;

        target.ivToolbarNavigation = Utils.findRequiredViewAsType(source, R.id.ivToolbarNavigation, "field 'ivToolbarNavigation'", ImageView.class);
        target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tvToolbarTitle, "field 'tvToolbarTitle'", TextView.class);
        target.tvPublishNow = Utils.findRequiredViewAsType(source, R.id.tv_publish_now, "field 'tvPublishNow'", TextView.class);
        target.rvProductExtract = Utils.findRequiredViewAsType(source, R.id.rvProductExtract, "field 'rvProductExtract'", RecyclerView.class);
        target.ivRightOne = Utils.findRequiredViewAsType(source, R.id.ivRightOne, "field 'ivRightOne'", ImageView.class);
        target.ivSave = Utils.findRequiredViewAsType(source, R.id.iv_save, "field 'ivSave'", ImageView.class);
        target.flToolBar = Utils.findRequiredViewAsType(source, R.id.flToolBar, "field 'flToolBar'", FrameLayout.class);

        target.tvDes = Utils.findRequiredViewAsType(source, R.id.tvDes, "field 'tvDes'", TextView.class);

        target.llEmptyMsg = Utils.findRequiredViewAsType(source, R.id.llEmptyMsg, "field 'llEmptyMsg'", LinearLayout.class);

        target.btnNextRefresh = Utils.findRequiredViewAsType(source, R.id.btnNextRefresh, "field 'btnNextRefresh'", TextView.class);

        target.llErrorNetwork = Utils.findRequiredViewAsType(source, R.id.llErrorNetwork, "field 'llErrorNetwork'", LinearLayout.class);

        target.ycLoading = Utils.findRequiredViewAsType(source, R.id.ycLoading, "field 'ycLoading'", YCLoadingView.class);

    }

    @CallSuper
    @Override
    public void unbind() {
        ProductExtractActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivToolbarNavigation = null;
        target.tvToolbarTitle = null;
        target.tvPublishNow = null;
        target.rvProductExtract = null;
        target.ivRightOne = null;
        target.ivSave = null;
        target.flToolBar = null;
        target.tvDes = null;
        target.llEmptyMsg = null;
        target.btnNextRefresh = null;
        target.llErrorNetwork = null;
        target.ycLoading = null;

    }
}
