/*
 * Connects GoodsDetailActivity's @BindView fields to the views of its layout and later releases
 * them. The constructor looks up each id under the given root view and casts it to the field's
 * declared type. Through ButterKnife's Utils it throws if an id is missing or the view has another
 * type. unbind() clears the target reference and then nulls every field, so the activity's view
 * fields must not be used afterwards. A second call to unbind() throws.
 */
package com.torravio.ui.activity.purchase.apply;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torravio.R;
import com.zxl.baselib.widget.MyTagFlowLayout;
import com.zxl.baselib.widget.YCLoadingView;

public class GoodsDetailActivity_ViewBinding implements Unbinder {
    private GoodsDetailActivity target;

    @UiThread
    public GoodsDetailActivity_ViewBinding(GoodsDetailActivity target) {
        // Using the decor view as the root lets the lookups search the activity's entire window.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public GoodsDetailActivity_ViewBinding(GoodsDetailActivity target, View source) {
        this.target = target;

        // These lines match the @BindView fields in GoodsDetailActivity one for one. Adding a
        // bound field there needs a matching line here and another in unbind().
        target.ivToolbarNavigation = Utils.findRequiredViewAsType(source, R.id.ivToolbarNavigation, "field 'ivToolbarNavigation'", ImageView.class);
        // The divider is bound as a plain View, with no cast or type check.
        target.vToolbarDivision = Utils.findRequiredView(source, R.id.vToolbarDivision, "field 'vToolbarDivision'");
        target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tvToolbarTitle, "field 'tvToolbarTitle'", TextView.class);
        target.tvProductNameTitle = Utils.findRequiredViewAsType(source, R.id.tvProductNameTitle, "field 'tvProductNameTitle'", TextView.class);
        target.tvProductName = Utils.findRequiredViewAsType(source, R.id.tvProductName, "field 'tvProductName'", TextView.class);
        target.tvProductFormatTitle = Utils.findRequiredViewAsType(source, R.id.tvProductFormatTitle, "field 'tvProductFormatTitle'", TextView.class);
        target.tvProductFormat = Utils.findRequiredViewAsType(source, R.id.tvProductFormat, "field 'tvProductFormat'", TextView.class);
        target.tvInventoryNumberTitle = Utils.findRequiredViewAsType(source, R.id.tvInventoryNumberTitle, "field 'tvInventoryNumberTitle'", TextView.class);
        target.tvInventoryNumber = Utils.findRequiredViewAsType(source, R.id.tvInventoryNumber, "field 'tvInventoryNumber'", TextView.class);
        target.tvStoreRangeTitle = Utils.findRequiredViewAsType(source, R.id.tvStoreRangeTitle, "field 'tvStoreRangeTitle'", TextView.class);
        target.tvStoreRange = Utils.findRequiredViewAsType(source, R.id.tvStoreRange, "field 'tvStoreRange'", TextView.class);
        target.tvManufacturerTitle = Utils.findRequiredViewAsType(source, R.id.tvManufacturerTitle, "field 'tvManufacturerTitle'", TextView.class);
        target.tvManufacturer = Utils.findRequiredViewAsType(source, R.id.tvManufacturer, "field 'tvManufacturer'", TextView.class);
        // This lookup checks against MyTagFlowLayout, so the layout must declare that widget class
        // or a subclass of it.
        target.tagFlowLayout = Utils.findRequiredViewAsType(source, R.id.tagFlowLayout, "field 'tagFlowLayout'", MyTagFlowLayout.class);
        target.btnNextRefresh = Utils.findRequiredViewAsType(source, R.id.btnNextRefresh, "field 'btnNextRefresh'", TextView.class);
        target.llErrorNetwork = Utils.findRequiredViewAsType(source, R.id.llErrorNetwork, "field 'llErrorNetwork'", LinearLayout.class);
        target.ycLoading = Utils.findRequiredViewAsType(source, R.id.ycLoading, "field 'ycLoading'", YCLoadingView.class);
        // llContent, ycLoading and llErrorNetwork are the three blocks that setLoadingStyle
        // switches between. If any of them is missing, binding fails here before any state change
        // can happen.
        target.llContent = Utils.findRequiredViewAsType(source, R.id.llContent, "field 'llContent'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        GoodsDetailActivity target = this.target;
        // The first unbind() call clears the target reference, so a second call throws here
        // instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields lets the views be released even while the activity object itself is
        // still referenced.
        target.ivToolbarNavigation = null;
        target.vToolbarDivision = null;
        target.tvToolbarTitle = null;
        target.tvProductNameTitle = null;
        target.tvProductName = null;
        target.tvProductFormatTitle = null;
        target.tvProductFormat = null;
        target.tvInventoryNumberTitle = null;
        target.tvInventoryNumber = null;
        target.tvStoreRangeTitle = null;
        target.tvStoreRange = null;
        target.tvManufacturerTitle = null;
        target.tvManufacturer = null;
        target.tagFlowLayout = null;
        target.btnNextRefresh = null;
        target.llErrorNetwork = null;
        target.ycLoading = null;
        target.llContent = null;
    }
}
