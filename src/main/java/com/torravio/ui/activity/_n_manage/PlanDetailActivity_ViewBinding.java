/*
 * Looks up each view field of PlanDetailActivity by id inside a root view and assigns it; unbind
 * later sets them all back to null. The lookups throw IllegalStateException, naming the field,
 * when an id is missing from the root or the view has another type. The one-argument constructor
 * searches the window's decor view, so the content view must already be set when it is called.
 * After unbind, the activity's view fields are null and any later use of them fails.
 */
package com.torravio.ui.activity._n_manage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torravio.R;
import com.zxl.baselib.widget.NiceNestedScrollView;
import com.zxl.baselib.widget.YCLoadingView;

/**
 * Keeps a reference to the activity only until unbind, which uses it to clear the fields.
 */
public class PlanDetailActivity_ViewBinding implements Unbinder {
    private PlanDetailActivity target;

    @UiThread
    public PlanDetailActivity_ViewBinding(PlanDetailActivity target) {
        // Uses the decor view so every id in the activity's content can be found from one root.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PlanDetailActivity_ViewBinding(PlanDetailActivity target, View source) {
        this.target = target;

        // The quoted description is used only in the exception message when the view is missing or
        // has the wrong type.
        target.ivToolbarNavigation = Utils.findRequiredViewAsType(source, R.id.ivToolbarNavigation, "field 'ivToolbarNavigation'", ImageView.class);
        // vToolbarDivision is a plain View, so it is looked up without a type check.
        target.vToolbarDivision = Utils.findRequiredView(source, R.id.vToolbarDivision, "field 'vToolbarDivision'");
        target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tvToolbarTitle, "field 'tvToolbarTitle'", TextView.class);
        target.btnMakePlan = Utils.findRequiredViewAsType(source, R.id.btnMakePlan, "field 'btnMakePlan'", Button.class);
        target.bottom = Utils.findRequiredViewAsType(source, R.id.bottom, "field 'bottom'", LinearLayout.class);
        target.tvWorkItemTitle = Utils.findRequiredViewAsType(source, R.id.tvWorkItemTitle, "field 'tvWorkItemTitle'", TextView.class);
        target.tvWorkItemName = Utils.findRequiredViewAsType(source, R.id.tvWorkItemName, "field 'tvWorkItemName'", TextView.class);
        target.tvStrandTitle = Utils.findRequiredViewAsType(source, R.id.tvStrandTitle, "field 'tvStrandTitle'", TextView.class);
        target.tvStrandTime = Utils.findRequiredViewAsType(source, R.id.tvStrandTime, "field 'tvStrandTime'", TextView.class);
        target.tvRealStartTitle = Utils.findRequiredViewAsType(source, R.id.tvRealStartTitle, "field 'tvRealStartTitle'", TextView.class);
        target.tvRealStartTime = Utils.findRequiredViewAsType(source, R.id.tvRealStartTime, "field 'tvRealStartTime'", TextView.class);
        target.rvOperateBook = Utils.findRequiredViewAsType(source, R.id.rvOperateBook, "field 'rvOperateBook'", RecyclerView.class);
        target.llAttach = Utils.findRequiredViewAsType(source, R.id.llAttach, "field 'llAttach'", LinearLayout.class);
        target.btnNextRefresh = Utils.findRequiredViewAsType(source, R.id.btnNextRefresh, "field 'btnNextRefresh'", TextView.class);
        target.llErrorNetwork = Utils.findRequiredViewAsType(source, R.id.llErrorNetwork, "field 'llErrorNetwork'", LinearLayout.class);
        target.ycLoading = Utils.findRequiredViewAsType(source, R.id.ycLoading, "field 'ycLoading'", YCLoadingView.class);
        target.nestScrollview = Utils.findRequiredViewAsType(source, R.id.nestScrollview, "field 'nestScrollview'", NiceNestedScrollView.class);
        target.rlStartTime = Utils.findRequiredViewAsType(source, R.id.rlStartTime, "field 'rlStartTime'", RelativeLayout.class);
        target.rlEndTime = Utils.findRequiredViewAsType(source, R.id.rlEndTime, "field 'rlEndTime'", RelativeLayout.class);
        target.rvAttachmentLists = Utils.findRequiredViewAsType(source, R.id.rvAttachmentLists, "field 'rvAttachmentLists'", RecyclerView.class);
        target.tvEndWorkTitle = Utils.findRequiredViewAsType(source, R.id.tvEndWorkTitle, "field 'tvEndWorkTitle'", TextView.class);
        target.tvEndWork = Utils.findRequiredViewAsType(source, R.id.tvEndWork, "field 'tvEndWork'", TextView.class);
        target.tvSummaryTitle = Utils.findRequiredViewAsType(source, R.id.tvSummaryTitle, "field 'tvSummaryTitle'", TextView.class);
        target.tvSummaryContent = Utils.findRequiredViewAsType(source, R.id.tvSummaryContent, "field 'tvSummaryContent'", TextView.class);
        // Assigns the field mTvTag from the id tvTag; if either name changes, this line must
        // follow it.
        target.mTvTag = Utils.findRequiredViewAsType(source, R.id.tvTag, "field 'mTvTag'", TextView.class);
        target.llReason = Utils.findRequiredViewAsType(source, R.id.llReason, "field 'llReason'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PlanDetailActivity target = this.target;
        // A second unbind throws here because target was set to null by the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before the fields means any repeated call is stopped by the check above.
        this.target = null;

        // Nulling every field drops the activity's references to the views it bound.
        target.ivToolbarNavigation = null;
        target.vToolbarDivision = null;
        target.tvToolbarTitle = null;
        target.btnMakePlan = null;
        target.bottom = null;
        target.tvWorkItemTitle = null;
        target.tvWorkItemName = null;
        target.tvStrandTitle = null;
        target.tvStrandTime = null;
        target.tvRealStartTitle = null;
        target.tvRealStartTime = null;
        target.rvOperateBook = null;
        target.llAttach = null;
        target.btnNextRefresh = null;
        target.llErrorNetwork = null;
        target.ycLoading = null;
        target.nestScrollview = null;
        target.rlStartTime = null;
        target.rlEndTime = null;
        target.rvAttachmentLists = null;
        target.tvEndWorkTitle = null;
        target.tvEndWork = null;
        target.tvSummaryTitle = null;
        target.tvSummaryContent = null;
        target.mTvTag = null;
        target.llReason = null;
    }
}
