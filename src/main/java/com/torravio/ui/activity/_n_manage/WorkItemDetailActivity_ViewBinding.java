/*
 * Binds the work-item detail screen's views to fields of WorkItemDetailActivity, finding each one
 * by resource id under a root view, and clears those fields again in unbind. The constructor does
 * every lookup at once, so a missing or wrongly typed view fails at bind time rather than at first
 * use. The stored target reference doubles as the "still bound" flag, which makes unbind usable
 * exactly once.
 */
package com.torravio.ui.activity._n_manage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torravio.R;
import com.zxl.baselib.widget.NiceNestedScrollView;
import com.zxl.baselib.widget.YCLoadingView;

public class WorkItemDetailActivity_ViewBinding implements Unbinder {
    /**
     * Kept only so unbind can reach the activity's fields; setting it to null marks the binding as
     * released.
     */
    private WorkItemDetailActivity target;

    @UiThread
    public WorkItemDetailActivity_ViewBinding(WorkItemDetailActivity target) {
        // Searches from the window's decor view, so views anywhere in the activity's content
        // hierarchy are found; the content view must already be set when this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public WorkItemDetailActivity_ViewBinding(WorkItemDetailActivity target, View source) {
        this.target = target;

        // Each required lookup throws if the id is absent under source or the view is not of the
        // given class, and uses the quoted field name in that error message.
        target.ivToolbarNavigation = Utils.findRequiredViewAsType(source, R.id.ivToolbarNavigation, "field 'ivToolbarNavigation'", ImageView.class);
        // Looked up without a class check because the field is declared as a plain View.
        target.vToolbarDivision = Utils.findRequiredView(source, R.id.vToolbarDivision, "field 'vToolbarDivision'");
        target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tvToolbarTitle, "field 'tvToolbarTitle'", TextView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", TextView.class);
        target.nestScrollview = Utils.findRequiredViewAsType(source, R.id.nestScrollview, "field 'nestScrollview'", NiceNestedScrollView.class);
        target.btnNextRefresh = Utils.findRequiredViewAsType(source, R.id.btnNextRefresh, "field 'btnNextRefresh'", TextView.class);
        target.llErrorNetwork = Utils.findRequiredViewAsType(source, R.id.llErrorNetwork, "field 'llErrorNetwork'", LinearLayout.class);
        target.ycLoading = Utils.findRequiredViewAsType(source, R.id.ycLoading, "field 'ycLoading'", YCLoadingView.class);
        target.rvOperateBook = Utils.findRequiredViewAsType(source, R.id.rvOperateBook, "field 'rvOperateBook'", RecyclerView.class);
        target.llAttach = Utils.findRequiredViewAsType(source, R.id.llAttach, "field 'llAttach'", LinearLayout.class);
        target.rvAttachmentLists = Utils.findRequiredViewAsType(source, R.id.rvAttachmentLists, "field 'rvAttachmentLists'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        WorkItemDetailActivity target = this.target;
        // A second call throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulls every field the constructor set, so the activity keeps no view references after
        // unbind.
        target.ivToolbarNavigation = null;
        target.vToolbarDivision = null;
        target.tvToolbarTitle = null;
        target.tvTime = null;
        target.nestScrollview = null;
        target.btnNextRefresh = null;
        target.llErrorNetwork = null;
        target.ycLoading = null;
        target.rvOperateBook = null;
        target.llAttach = null;
        target.rvAttachmentLists = null;
    }
}
