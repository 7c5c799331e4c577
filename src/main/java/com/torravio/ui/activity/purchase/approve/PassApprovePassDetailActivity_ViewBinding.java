/*
 * Connects the activity's view fields to the inflated layout. The constructor finds each view by
 * id under the given root and assigns it to the matching field, and unbind() later clears each of
 * those fields. The ids and field names here must stay in step with the @BindView declarations in
 * PassApprovePassDetailActivity. A view that is missing from the layout or has another type makes
 * the constructor fail instead of leaving the field null.
 */
package com.torravio.ui.activity.purchase.approve;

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

public class PassApprovePassDetailActivity_ViewBinding implements Unbinder {
    /**
     * Held only until unbind(); a null value marks the bindings as already cleared.
     */
    private PassApprovePassDetailActivity target;

    @UiThread
    public PassApprovePassDetailActivity_ViewBinding(PassApprovePassDetailActivity target) {
        // Uses the window's decor view as the search root, so every id must already be in the
        // activity's content view when this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PassApprovePassDetailActivity_ViewBinding(PassApprovePassDetailActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws, with the quoted field description in its message, when
        // the id is absent or the view has the wrong class. vToolbarDivision is only checked for
        // existence because it is typed as a plain View.
        target.ivToolbarNavigation = Utils.findRequiredViewAsType(source, R.id.ivToolbarNavigation, "field 'ivToolbarNavigation'", ImageView.class);
        target.vToolbarDivision = Utils.findRequiredView(source, R.id.vToolbarDivision, "field 'vToolbarDivision'");
        target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tvToolbarTitle, "field 'tvToolbarTitle'", TextView.class);

        target.tvSupplierTitle = Utils.findRequiredViewAsType(source, R.id.tvSupplierTitle, "field 'tvSupplierTitle'", TextView.class);
        target.tvSupplier = Utils.findRequiredViewAsType(source, R.id.tvSupplier, "field 'tvSupplier'", TextView.class);
        target.tvBuyerNameTitle = Utils.findRequiredViewAsType(source, R.id.tvBuyerNameTitle, "field 'tvBuyerNameTitle'", TextView.class);
        target.tvBuyerName = Utils.findRequiredViewAsType(source, R.id.tvBuyerName, "field 'tvBuyerName'", TextView.class);
        target.tvTimeTitle = Utils.findRequiredViewAsType(source, R.id.tvTimeTitle, "field 'tvTimeTitle'", TextView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", TextView.class);

        target.rvOrderDetail = Utils.findRequiredViewAsType(source, R.id.rvOrderDetail, "field 'rvOrderDetail'", RecyclerView.class);

        target.llApproveTitle = Utils.findRequiredViewAsType(source, R.id.llApproveTitle, "field 'llApproveTitle'", LinearLayout.class);
        target.rvApprove = Utils.findRequiredViewAsType(source, R.id.rvApprove, "field 'rvApprove'", RecyclerView.class);

        /* 空布局 */
        target.ivImage = Utils.findRequiredViewAsType(source, R.id.ivImage, "field 'ivImage'", ImageView.class);
        target.rlApproveEmpty = Utils.findRequiredViewAsType(source, R.id.rlApproveEmpty, "field 'rlApproveEmpty'", RelativeLayout.class);

        target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NiceNestedScrollView.class);

        /* 加载失败部分 */
        target.btnNextRefresh = Utils.findRequiredViewAsType(source, R.id.btnNextRefresh
                , "field 'btnNextRefresh'", TextView.class);
        target.llErrorNetwork = Utils.findRequiredViewAsType(source, R.id.llErrorNetwork, "field 'llErrorNetwork'", LinearLayout.class);

        target.ycLoading = Utils.findRequiredViewAsType(source, R.id.ycLoading, "field 'ycLoading'", YCLoadingView.class);

        target.tvTag = Utils.findRequiredViewAsType(source, R.id.tvTag, "field 'tvTag'", TextView.class);

        target.bottom = Utils.findRequiredViewAsType(source, R.id.bottom, "field 'bottom'", RelativeLayout.class);
        target.tvTotalNumMoney = Utils.findRequiredViewAsType(source, R.id.tvTotalNumMoney, "field 'tvTotalNumMoney'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PassApprovePassDetailActivity target = this.target;
        // A second unbind() call is refused rather than silently ignored.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The reference is dropped before the fields are cleared; the fields are then nulled
        // through the local copy.
        this.target = null;

        // Nulling each field stops the activity from keeping its views after unbinding, and any
        // code that reads these fields afterwards sees null.
        target.ivToolbarNavigation = null;
        target.vToolbarDivision = null;
        target.tvToolbarTitle = null;

        target.tvSupplierTitle = null;
        target.tvSupplier = null;
        target.tvBuyerNameTitle = null;
        target.tvBuyerName = null;
        target.tvTimeTitle = null;
        target.tvTime = null;

        target.rvOrderDetail = null;
        target.llApproveTitle = null;
        target.rvApprove = null;

        /* 空布局 */
        target.ivImage = null;
        target.rlApproveEmpty = null;

        target.scrollView = null;

        /* 加载失败部分 */
        target.btnNextRefresh = null;
        target.llErrorNetwork = null;

        target.ycLoading = null;

        target.tvTag = null;

        target.bottom = null;
        target.tvTotalNumMoney = null;
    }
}
