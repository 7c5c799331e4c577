/*
 * Connects POrderCtCntActivity's @BindView fields to the views of its layout. The constructor
 * looks up each id in a source view and assigns the result to the matching activity field. The
 * one-argument form uses the window's decor view as that source. findRequiredView and
 * findRequiredViewAsType fail with an exception naming the field if an id is missing or has the
 * wrong type. unbind() sets every bound field back to null and drops the target.
 */
package com.torravio.ui.activity.purchase;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torravio.R;

public class POrderCtCntActivity_ViewBinding implements Unbinder {
    private POrderCtCntActivity target;

    @UiThread
    public POrderCtCntActivity_ViewBinding(POrderCtCntActivity target) {
        // The decor view contains the whole content layout, so every bound id is searched from
        // there.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public POrderCtCntActivity_ViewBinding(POrderCtCntActivity target, View source) {
        this.target = target;

        target.ivToolbarNavigation = Utils.findRequiredViewAsType(source, R.id.ivToolbarNavigation, "field 'ivToolbarNavigation'", ImageView.class);
        // vToolbarDivision is declared as a plain View, so no type cast is requested.
        target.vToolbarDivision = Utils.findRequiredView(source, R.id.vToolbarDivision, "field 'vToolbarDivision'");
        target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tvToolbarTitle, "field 'tvToolbarTitle'", TextView.class);
        target.tvPublishNow = Utils.findRequiredViewAsType(source, R.id.tv_publish_now, "field 'tvPublishNow'", TextView.class);
        target.btnCreate = Utils.findRequiredViewAsType(source, R.id.btnCreate, "field 'btnCreate'", Button.class);
        target.tvProductSum = Utils.findRequiredViewAsType(source, R.id.tvProductSum, "field 'tvProductSum'", TextView.class);
        target.linearBottom = Utils.findRequiredViewAsType(source, R.id.linearBottom, "field 'linearBottom'", RelativeLayout.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", TextView.class);
        target.tvDepartment = Utils.findRequiredViewAsType(source, R.id.tvDepartment, "field 'tvDepartment'", TextView.class);
        target.tvManName = Utils.findRequiredViewAsType(source, R.id.tvManName, "field 'tvManName'", TextView.class);
        target.tvSupplierName = Utils.findRequiredViewAsType(source, R.id.tvSupplierName, "field 'tvSupplierName'", TextView.class);
        target.tvInvoiceNo = Utils.findRequiredViewAsType(source, R.id.tvInvoiceNo, "field 'tvInvoiceNo'", TextView.class);
        target.tvChooseProduct = Utils.findRequiredViewAsType(source, R.id.tvChooseProduct, "field 'tvChooseProduct'", TextView.class);
        target.tvProductEmpty = Utils.findRequiredViewAsType(source, R.id.tvProductEmpty, "field 'tvProductEmpty'", TextView.class);
        target.mRlWareHouse = Utils.findRequiredViewAsType(source, R.id.rlWareHouse, "field 'mRlWareHouse'", RelativeLayout.class);
        target.mTvWareHouse = Utils.findRequiredViewAsType(source, R.id.tvWareHouse, "field 'mTvWareHouse'", TextView.class);
        target.mRvProductList = Utils.findRequiredViewAsType(source, R.id.rvProductList, "field 'mRvProductList'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        POrderCtCntActivity target = this.target;
        // A second unbind() throws because target was cleared by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared before the fields are reset, so the binding no longer holds the
        // activity afterwards.
        this.target = null;

        target.ivToolbarNavigation = null;
        target.vToolbarDivision = null;
        target.tvToolbarTitle = null;
        target.tvPublishNow = null;
        target.btnCreate = null;
        target.tvProductSum = null;
        target.linearBottom = null;
        target.tvTime = null;
        target.tvDepartment = null;
        target.tvManName = null;
        target.tvSupplierName = null;
        target.tvInvoiceNo = null;
        target.tvChooseProduct = null;
        target.tvProductEmpty = null;
        target.mRlWareHouse = null;
        target.mTvWareHouse = null;
        target.mRvProductList = null;
    }
}
