/*
 * Binds the link-work screen's views into fields of LinkWorkItemActivity and clears them again.
 * The constructor looks up each view by resource id inside a source view and stores it in the
 * matching activity field, and unbind later sets every one of those fields back to null. Each
 * binder instance can be unbound at most once, because a second call finds no target and throws.
 */
package com.torravio.ui.activity._n_manage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.torravio.R;
import com.zxl.baselib.widget.YCLoadingView;

public class LinkWorkItemActivity_ViewBinding implements Unbinder {
    /**
     * Activity whose fields are filled; unbind sets it to null, and that null is how a repeated
     * unbind is detected.
     */
    private LinkWorkItemActivity target;

    /**
     * Convenience form for an activity: the window's decor view is the search root, so every id
     * must be inside the activity's current view hierarchy.
     */
    @UiThread
    public LinkWorkItemActivity_ViewBinding(LinkWorkItemActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each lookup is required: if an id is not found under source, or the view is not of the given
     * class, the library throws, and the quoted field text names the failing field in the message.
     */
    @UiThread
    public LinkWorkItemActivity_ViewBinding(LinkWorkItemActivity target, View source) {
        this.target = target;

        target.ivToolbarNavigation = Utils.findRequiredViewAsType(source, R.id.ivToolbarNavigation, "field 'ivToolbarNavigation'", ImageView.class);
        // The field is a plain View, so no cast class is passed.
        target.vToolbarDivision = Utils.findRequiredView(source, R.id.vToolbarDivision, "field 'vToolbarDivision'");
        target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tvToolbarTitle, "field 'tvToolbarTitle'", TextView.class);
        target.rvLinkWork = Utils.findRequiredViewAsType(source, R.id.rvLinkWork, "field 'rvLinkWork'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.tvDes = Utils.findRequiredViewAsType(source, R.id.tvDes, "field 'tvDes'", TextView.class);
        target.llEmptyMsg = Utils.findRequiredViewAsType(source, R.id.llEmptyMsg, "field 'llEmptyMsg'", LinearLayout.class);
        target.btnNextRefresh = Utils.findRequiredViewAsType(source, R.id.btnNextRefresh, "field 'btnNextRefresh'", TextView.class);
        target.llErrorNetwork = Utils.findRequiredViewAsType(source, R.id.llErrorNetwork, "field 'llErrorNetwork'", LinearLayout.class);
        target.ycLoading = Utils.findRequiredViewAsType(source, R.id.ycLoading, "field 'ycLoading'", YCLoadingView.class);
        // For this lookup and the next two, the id and the field name differ (etSearchText goes
        // into mEtSearchText), so renaming only one side breaks the binding.
        target.mEtSearchText = Utils.findRequiredViewAsType(source, R.id.etSearchText, "field 'mEtSearchText'", EditText.class);
        target.mIvDelete = Utils.findRequiredViewAsType(source, R.id.ivDelete, "field 'mIvDelete'", ImageView.class);
        target.mTvCancel = Utils.findRequiredViewAsType(source, R.id.tvCancel, "field 'mTvCancel'", TextView.class);
        target.tvHeadDes = Utils.findRequiredViewAsType(source, R.id.tvHeadDes, "field 'tvHeadDes'", TextView.class);
        target.rlHead = Utils.findRequiredViewAsType(source, R.id.rlHead, "field 'rlHead'", RelativeLayout.class);
        target.ivDel = Utils.findRequiredViewAsType(source, R.id.ivDel, "field 'ivDel'", ImageView.class);
    }

    /**
     * The target is cleared before the fields, so a second call fails fast with
     * IllegalStateException instead of touching the activity again. Nulling the fields drops the
     * activity's references to its views. Overrides must call through, as CallSuper requires.
     */
    @Override
    @CallSuper
    public void unbind() {
        LinkWorkItemActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivToolbarNavigation = null;
        target.vToolbarDivision = null;
        target.tvToolbarTitle = null;
        target.rvLinkWork = null;
        target.refreshLayout = null;
        target.tvDes = null;
        target.llEmptyMsg = null;
        target.btnNextRefresh = null;
        target.llErrorNetwork = null;
        target.ycLoading = null;
        target.mEtSearchText = null;
        target.mIvDelete = null;
        target.mTvCancel = null;
        target.tvHeadDes = null;
        target.rlHead = null;
        target.ivDel = null;
    }
}
