/*
 * Binds the view fields of a ContractCreateActivity to views found by id in its layout, and later
 * releases them. The one-argument constructor uses the window's decor view as the search root and
 * hands off to the two-argument constructor. That constructor looks up each id with ButterKnife's
 * Utils and stores the result in the matching activity field. unbind clears the stored target
 * first and then nulls every bound field, so each binding object can be unbound only once.
 */
package com.torravio.ui.activity.purchase.contract;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torravio.R;

public class ContractCreateActivity_ViewBinding implements Unbinder {
    /**
     * Activity whose fields are filled. It is set to null by unbind, and that null is how a
     * repeated unbind is detected.
     */
    private ContractCreateActivity target;

    @UiThread
    public ContractCreateActivity_ViewBinding(ContractCreateActivity target) {
        // Searches the whole window hierarchy, so the activity's content view must already be set
        // before this runs; otherwise the required lookups below fail.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ContractCreateActivity_ViewBinding(ContractCreateActivity target, View source) {
        // Kept so unbind can reach the same activity later.
        this.target = target;

        // Each required lookup fails if the id is absent from source or the view is not of the
        // requested class. The quoted text names the field in that error message, so a broken
        // layout points straight at the field.
        target.ivToolbarNavigation = Utils.findRequiredViewAsType(source, R.id.ivToolbarNavigation, "field 'ivToolbarNavigation'", ImageView.class);
        // vToolbarDivision is bound as a plain View, so no cast is needed and any view type under
        // that id is accepted.
        target.vToolbarDivision = Utils.findRequiredView(source, R.id.vToolbarDivision, "field 'vToolbarDivision'");
        target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tvToolbarTitle, "field 'tvToolbarTitle'", TextView.class);
        target.ibAddMenu = Utils.findRequiredViewAsType(source, R.id.ibAddMenu, "field 'ibAddMenu'", ImageButton.class);
        target.btnCreate = Utils.findRequiredViewAsType(source, R.id.btnCreate, "field 'btnCreate'", Button.class);
        target.tvProductSum = Utils.findRequiredViewAsType(source, R.id.tvProductSum, "field 'tvProductSum'", TextView.class);
        target.linearBottom = Utils.findRequiredViewAsType(source, R.id.linearBottom, "field 'linearBottom'", RelativeLayout.class);
        target.tvSignTitle = Utils.findRequiredViewAsType(source, R.id.tvSignTitle, "field 'tvSignTitle'", TextView.class);
        target.ivSignArrow = Utils.findRequiredViewAsType(source, R.id.ivSignArrow, "field 'ivSignArrow'", ImageView.class);
        target.tvSignTime = Utils.findRequiredViewAsType(source, R.id.tvSignTime, "field 'tvSignTime'", TextView.class);
        target.rlSignTime = Utils.findRequiredViewAsType(source, R.id.rlSignTime, "field 'rlSignTime'", RelativeLayout.class);
        target.tvBuyCompany = Utils.findRequiredViewAsType(source, R.id.tvBuyCompany, "field 'tvBuyCompany'", TextView.class);
        target.tvAreaTitle = Utils.findRequiredViewAsType(source, R.id.tvAreaTitle, "field 'tvAreaTitle'", TextView.class);
        target.ivAreaArrow = Utils.findRequiredViewAsType(source, R.id.ivAreaArrow, "field 'ivAreaArrow'", ImageView.class);
        target.tvSupplierName = Utils.findRequiredViewAsType(source, R.id.tvSupplierName, "field 'tvSupplierName'", TextView.class);
        target.rlSupplier = Utils.findRequiredViewAsType(source, R.id.rlSupplier, "field 'rlSupplier'", RelativeLayout.class);
        target.tvChooseProduct = Utils.findRequiredViewAsType(source, R.id.tvChooseProduct, "field 'tvChooseProduct'", TextView.class);
        // The product list is bound only here. Its layout manager and adapter have to be set up
        // elsewhere before it shows rows.
        target.rvProductList = Utils.findRequiredViewAsType(source, R.id.rvProductList, "field 'rvProductList'", RecyclerView.class);
        target.tvProductEmpty = Utils.findRequiredViewAsType(source, R.id.tvProductEmpty, "field 'tvProductEmpty'", TextView.class);
        target.tvTitleStartTime = Utils.findRequiredViewAsType(source, R.id.tvTitleStartTime, "field 'tvTitleStartTime'", TextView.class);
        target.ivStartArrow = Utils.findRequiredViewAsType(source, R.id.ivStartArrow, "field 'ivStartArrow'", ImageView.class);
        target.rlClause = Utils.findRequiredViewAsType(source, R.id.rlClause, "field 'rlClause'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ContractCreateActivity target = this.target;
        // A second unbind call ends here, because the first call already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields are nulled, so even if a later step fails, this binding counts
        // as released.
        this.target = null;

        // Drops the activity's reference to each view bound in the constructor, in the same order.
        // Every field set there must be nulled here as well.
        target.ivToolbarNavigation = null;
        target.vToolbarDivision = null;
        target.tvToolbarTitle = null;
        target.ibAddMenu = null;
        target.btnCreate = null;
        target.tvProductSum = null;
        target.linearBottom = null;
        target.tvSignTitle = null;
        target.ivSignArrow = null;
        target.tvSignTime = null;
        target.rlSignTime = null;
        target.tvBuyCompany = null;
        target.tvAreaTitle = null;
        target.ivAreaArrow = null;
        target.tvSupplierName = null;
        target.rlSupplier = null;
        target.tvChooseProduct = null;
        target.rvProductList = null;
        target.tvProductEmpty = null;
        target.tvTitleStartTime = null;
        target.ivStartArrow = null;
        target.rlClause = null;
    }
}
