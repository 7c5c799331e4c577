/*
 * Fills the contract list fragment's view fields from its layout and clears them on unbind. The
 * refresh layout, list, network error block with its retry text, and empty block with its
 * description are all required, so the layout must hold every id. Each binding allows one unbind
 * call.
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
 * Binds the contract list page's refresh layout, list and empty / error views.
 */
public class ContractListFragment_ViewBinding implements Unbinder {
    private ContractListFragment target;

    @UiThread
    public ContractListFragment_ViewBinding(ContractListFragment target, View source) {
        // Stored so unbind knows which fragment's fields to clear.
        this.target = target;

        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.llErrorNetwork = Utils.findRequiredViewAsType(source, R.id.llErrorNetwork, "field 'llErrorNetwork'", LinearLayout.class);
        // The retry control is checked as a TextView, so the layout view must be a TextView or a
        // subclass such as Button.
        target.btnNextRefresh = Utils.findRequiredViewAsType(source, R.id.btnNextRefresh, "field 'btnNextRefresh'", TextView.class);
        target.llEmptyMsg = Utils.findRequiredViewAsType(source, R.id.llEmptyMsg, "field 'llEmptyMsg'", LinearLayout.class);
        target.tvDes = Utils.findRequiredViewAsType(source, R.id.tvDes, "field 'tvDes'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ContractListFragment target = this.target;
        // Null here means unbind already ran; clearing twice is treated as an error.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.refreshLayout = null;
        target.recyclerView = null;
        target.llErrorNetwork = null;
        target.btnNextRefresh = null;
        target.llEmptyMsg = null;
        target.tvDes = null;
    }
}
