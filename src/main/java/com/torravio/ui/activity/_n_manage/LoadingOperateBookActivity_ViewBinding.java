/*
 * Binds the operation-instruction screen's views into fields of LoadingOperateBookActivity and
 * releases them. The constructor searches a source view for each resource id and assigns the typed
 * view to the matching field, and unbind nulls the same sixteen fields. Each instance can be
 * unbound only once, because a second call throws.
 */
package com.torravio.ui.activity._n_manage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torravio.R;
import com.zxl.baselib.widget.NiceNestedScrollView;
import com.zxl.baselib.widget.YCLoadingView;

public class LoadingOperateBookActivity_ViewBinding implements Unbinder {
    /**
     * Activity being bound; it is null after unbind, which marks the binder as already cleared.
     */
    private LoadingOperateBookActivity target;

    /**
     * Uses the activity window's decor view as the search root, so the ids have to be in the
     * content view the activity has set.
     */
    @UiThread
    public LoadingOperateBookActivity_ViewBinding(LoadingOperateBookActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Every lookup is required: a missing id or a view of another class makes the library throw,
     * and the quoted field text in the message names the failing field. Field names here match the
     * ids one to one, so renaming an id in the layout needs the same change here.
     */
    @UiThread
    public LoadingOperateBookActivity_ViewBinding(LoadingOperateBookActivity target, View source) {
        this.target = target;

        target.ivToolbarNavigation = Utils.findRequiredViewAsType(source, R.id.ivToolbarNavigation, "field 'ivToolbarNavigation'", ImageView.class);
        // The field is a plain View, so the untyped lookup is enough.
        target.vToolbarDivision = Utils.findRequiredView(source, R.id.vToolbarDivision, "field 'vToolbarDivision'");
        target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tvToolbarTitle, "field 'tvToolbarTitle'", TextView.class);
        target.btnFinish = Utils.findRequiredViewAsType(source, R.id.btnFinish, "field 'btnFinish'", Button.class);
        target.btnNotFinish = Utils.findRequiredViewAsType(source, R.id.btnNotFinish, "field 'btnNotFinish'", Button.class);
        target.btnCannot = Utils.findRequiredViewAsType(source, R.id.btnCannot, "field 'btnCannot'", Button.class);
        target.bottom = Utils.findRequiredViewAsType(source, R.id.bottom, "field 'bottom'", LinearLayout.class);
        target.rvOperateBook = Utils.findRequiredViewAsType(source, R.id.rvOperateBook, "field 'rvOperateBook'", RecyclerView.class);
        target.llAttach = Utils.findRequiredViewAsType(source, R.id.llAttach, "field 'llAttach'", LinearLayout.class);
        // Custom scroll view class from the base library; the layout must declare this exact type
        // or the cast check fails.
        target.nestScrollview = Utils.findRequiredViewAsType(source, R.id.nestScrollview, "field 'nestScrollview'", NiceNestedScrollView.class);
        target.btnNextRefresh = Utils.findRequiredViewAsType(source, R.id.btnNextRefresh, "field 'btnNextRefresh'", TextView.class);
        target.llErrorNetwork = Utils.findRequiredViewAsType(source, R.id.llErrorNetwork, "field 'llErrorNetwork'", LinearLayout.class);
        target.ycLoading = Utils.findRequiredViewAsType(source, R.id.ycLoading, "field 'ycLoading'", YCLoadingView.class);
        target.rvAttachmentLists = Utils.findRequiredViewAsType(source, R.id.rvAttachmentLists, "field 'rvAttachmentLists'", RecyclerView.class);
        target.tvTag = Utils.findRequiredViewAsType(source, R.id.tvTag, "field 'tvTag'", TextView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", TextView.class);
    }

    /**
     * Clears target before the fields, so a second call throws IllegalStateException instead of
     * running again. Nulling the fields drops the activity's references to its views. Overrides
     * must call through, as CallSuper requires.
     */
    @Override
    @CallSuper
    public void unbind() {
        LoadingOperateBookActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivToolbarNavigation = null;
        target.vToolbarDivision = null;
        target.tvToolbarTitle = null;
        target.btnFinish = null;
        target.btnNotFinish = null;
        target.btnCannot = null;
        target.bottom = null;
        target.rvOperateBook = null;
        target.llAttach = null;
        target.nestScrollview = null;
        target.btnNextRefresh = null;
        target.llErrorNetwork = null;
        target.ycLoading = null;
        target.rvAttachmentLists = null;
        target.tvTag = null;
        target.tvTime = null;
    }
}
