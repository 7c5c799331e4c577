/*
 * Fills the record list fragment's view fields from its layout, in this order: error block, empty
 * block, list, retry text, refresh layout and description. unbind nulls the same fields. Each
 * lookup is required, so a missing id or a view of the wrong type fails at binding. unbind may run
 * once.
 */
package com.torravio.ui.fragment.purchase;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.torravio.R;

/**
 * Binds the record list page's refresh layout, list and empty / error views.
 */
public class GoodsRecordFragment_ViewBinding implements Unbinder {
    private GoodsRecordFragment target;

    @UiThread
    public GoodsRecordFragment_ViewBinding(GoodsRecordFragment target, View source) {
        // Kept only so unbind can reach the same fragment later.
        this.target = target;

        target.llErrorNetwork = Utils.findRequiredViewAsType(source, R.id.llErrorNetwork, "field 'llErrorNetwork'", LinearLayout.class);
        target.llEmptyMsg = Utils.findRequiredViewAsType(source, R.id.llEmptyMsg, "field 'llEmptyMsg'", LinearLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        // Checked as a TextView, so a Button or any other TextView subclass in the layout passes.
        target.btnNextRefresh = Utils.findRequiredViewAsType(source, R.id.btnNextRefresh, "field 'btnNextRefresh'", TextView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.tvDes = Utils.findRequiredViewAsType(source, R.id.tvDes, "field 'tvDes'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        GoodsRecordFragment target = this.target;
        // The target is null after the first unbind, so a second call throws.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.llErrorNetwork = null;
        target.llEmptyMsg = null;
        target.recyclerView = null;
        target.btnNextRefresh = null;
        target.refreshLayout = null;
        target.tvDes = null;
    }
}
