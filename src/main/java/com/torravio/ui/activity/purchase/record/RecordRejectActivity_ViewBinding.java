/*
 * Binds the activity's view fields from a layout root by resource id and clears them again. The
 * one-argument constructor uses the window's decor view as root. The two-argument one looks up all
 * 22 fields, each required, so a missing id or a view of the wrong type fails at bind time with
 * the field name in the message. unbind nulls the same 22 fields and may run only once.
 */
package com.torravio.ui.activity.purchase.record;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torravio.R;
import com.zxl.baselib.widget.NiceNestedScrollView;
import com.zxl.baselib.widget.YCLoadingView;

public class RecordRejectActivity_ViewBinding implements Unbinder {
    /**
     * Set only between binding and unbind; null afterwards marks the bindings as cleared.
     */
    private RecordRejectActivity target;

    @UiThread
    public RecordRejectActivity_ViewBinding(RecordRejectActivity target) {
        // The decor view holds the whole window content, so ids are searched across everything the
        // activity shows.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public RecordRejectActivity_ViewBinding(RecordRejectActivity target, View source) {
        this.target = target;

        target.ivToolbarNavigation = Utils.findRequiredViewAsType(source, R.id.ivToolbarNavigation, "field 'ivToolbarNavigation'", ImageView.class);
        // vToolbarDivision is declared as a plain View, so it is looked up without a type check.
        target.vToolbarDivision = Utils.findRequiredView(source, R.id.vToolbarDivision, "field 'vToolbarDivision'");
        target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tvToolbarTitle, "field 'tvToolbarTitle'", TextView.class);
        target.tvDel = Utils.findRequiredViewAsType(source, R.id.tvDel, "field 'tvDel'", TextView.class);
        target.tvEnsure = Utils.findRequiredViewAsType(source, R.id.tvEnsure, "field 'tvEnsure'", TextView.class);
        target.llEditState = Utils.findRequiredViewAsType(source, R.id.llEditState, "field 'llEditState'", LinearLayout.class);
        target.tvEnsureSubmit = Utils.findRequiredViewAsType(source, R.id.tvEnsureSubmit, "field 'tvEnsureSubmit'", TextView.class);
        target.bottom = Utils.findRequiredViewAsType(source, R.id.bottom, "field 'bottom'", RelativeLayout.class);
        target.tvTag = Utils.findRequiredViewAsType(source, R.id.tvTag, "field 'tvTag'", TextView.class);
        target.tvBuyerNameTitle = Utils.findRequiredViewAsType(source, R.id.tvBuyerNameTitle, "field 'tvBuyerNameTitle'", TextView.class);
        target.tvBuyerName = Utils.findRequiredViewAsType(source, R.id.tvBuyerName, "field 'tvBuyerName'", TextView.class);
        target.tvTimeTitle = Utils.findRequiredViewAsType(source, R.id.tvTimeTitle, "field 'tvTimeTitle'", TextView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", TextView.class);
        target.rvOrderDetail = Utils.findRequiredViewAsType(source, R.id.rvOrderDetail, "field 'rvOrderDetail'", RecyclerView.class);
        target.llApproveTitle = Utils.findRequiredViewAsType(source, R.id.llApproveTitle, "field 'llApproveTitle'", LinearLayout.class);
        target.rvApprove = Utils.findRequiredViewAsType(source, R.id.rvApprove, "field 'rvApprove'", RecyclerView.class);
        target.ivImage = Utils.findRequiredViewAsType(source, R.id.ivImage, "field 'ivImage'", ImageView.class);
        target.rlApproveEmpty = Utils.findRequiredViewAsType(source, R.id.rlApproveEmpty, "field 'rlApproveEmpty'", RelativeLayout.class);
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NiceNestedScrollView.class);
        target.btnNextRefresh = Utils.findRequiredViewAsType(source, R.id.btnNextRefresh, "field 'btnNextRefresh'", TextView.class);
        target.llErrorNetwork = Utils.findRequiredViewAsType(source, R.id.llErrorNetwork, "field 'llErrorNetwork'", LinearLayout.class);
        target.ycLoading = Utils.findRequiredViewAsType(source, R.id.ycLoading, "field 'ycLoading'", YCLoadingView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        RecordRejectActivity target = this.target;
        // A second unbind call throws instead of doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before the fields means any later unbind hits the check above.
        this.target = null;

        // Dropping the view references lets the views be garbage-collected even while the activity
        // object is still reachable.
        target.ivToolbarNavigation = null;
        target.vToolbarDivision = null;
        target.tvToolbarTitle = null;
        target.tvDel = null;
        target.tvEnsure = null;
        target.llEditState = null;
        target.tvEnsureSubmit = null;
        target.bottom = null;
        target.tvTag = null;
        target.tvBuyerNameTitle = null;
        target.tvBuyerName = null;
        target.tvTimeTitle = null;
        target.tvTime = null;
        target.rvOrderDetail = null;
        target.llApproveTitle = null;
        target.rvApprove = null;
        target.ivImage = null;
        target.rlApproveEmpty = null;
        target.scrollView = null;
        target.btnNextRefresh = null;
        target.llErrorNetwork = null;
        target.ycLoading = null;
    }
}
