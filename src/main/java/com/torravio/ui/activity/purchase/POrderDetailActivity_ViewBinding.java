/*
 * Connects the detail screen's view fields to its layout and releases them later. The one-argument
 * constructor uses the activity's window decor view as the root. The two-argument constructor
 * looks up each id under that root and assigns the view to the matching field on the target. Every
 * lookup is required, so a layout without one of these ids, or with a view of another type, fails
 * at bind time instead of leaving a null field. unbind() clears the stored target and nulls every
 * field, and it can succeed only once.
 */
package com.torravio.ui.activity.purchase;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torravio.R;
import com.zxl.baselib.widget.NiceNestedScrollView;

public class POrderDetailActivity_ViewBinding implements Unbinder {
    /**
     * Activity whose fields are filled. Set by the constructor and cleared by unbind, which uses
     * the null value to detect a repeated call.
     */
    private POrderDetailActivity target;

    @UiThread
    public POrderDetailActivity_ViewBinding(POrderDetailActivity target) {
        // Delegates with the decor view as root, so the lookups search the whole window content.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public POrderDetailActivity_ViewBinding(POrderDetailActivity target, View source) {
        this.target = target;

        // The description string names the field in the error raised when the id is missing or the
        // view has the wrong class.
        target.ivToolbarNavigation = Utils.findRequiredViewAsType(source, R.id.ivToolbarNavigation, "field 'ivToolbarNavigation'", ImageView.class);
        // Declared as a plain View in the activity, so this lookup has no type check.
        target.vToolbarDivision = Utils.findRequiredView(source, R.id.vToolbarDivision, "field 'vToolbarDivision'");
        target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tvToolbarTitle, "field 'tvToolbarTitle'", TextView.class);
        target.ibToolbarMore = Utils.findRequiredViewAsType(source, R.id.ibToolbarMore, "field 'ibToolbarMore'", ImageButton.class);
        target.bottom = Utils.findRequiredViewAsType(source, R.id.bottom, "field 'bottom'", LinearLayout.class);
        target.tvTag = Utils.findRequiredViewAsType(source, R.id.tvTag, "field 'tvTag'", TextView.class);
        target.tvTextSingleName = Utils.findRequiredViewAsType(source, R.id.tvTextSingleName, "field 'tvTextSingleName'", TextView.class);
        target.userHead = Utils.findRequiredViewAsType(source, R.id.userHead, "field 'userHead'", RelativeLayout.class);
        target.tvUserDept = Utils.findRequiredViewAsType(source, R.id.tvUserDept, "field 'tvUserDept'", TextView.class);
        target.tvOrderNoTitle = Utils.findRequiredViewAsType(source, R.id.tvOrderNoTitle, "field 'tvOrderNoTitle'", TextView.class);
        target.tvOrderCompanyTitle = Utils.findRequiredViewAsType(source, R.id.tvOrderCompanyTitle, "field 'tvOrderCompanyTitle'", TextView.class);
        target.tvOrderAreaTitle = Utils.findRequiredViewAsType(source, R.id.tvOrderAreaTitle, "field 'tvOrderAreaTitle'", TextView.class);
        target.rvOrderDetail = Utils.findRequiredViewAsType(source, R.id.rvOrderDetail, "field 'rvOrderDetail'", RecyclerView.class);
        target.llApproveTitle = Utils.findRequiredViewAsType(source, R.id.llApproveTitle, "field 'llApproveTitle'", LinearLayout.class);
        target.rvApprove = Utils.findRequiredViewAsType(source, R.id.rvApprove, "field 'rvApprove'", RecyclerView.class);
        target.ivImage = Utils.findRequiredViewAsType(source, R.id.ivImage, "field 'ivImage'", ImageView.class);
        target.rlApproveEmpty = Utils.findRequiredViewAsType(source, R.id.rlApproveEmpty, "field 'rlApproveEmpty'", RelativeLayout.class);
        // The custom scroll view is matched by its exact library class, so the layout must use
        // that widget for this id.
        target.scrollContent = Utils.findRequiredViewAsType(source, R.id.scrollContent, "field 'scrollContent'", NiceNestedScrollView.class);
        target.btnNextRefresh = Utils.findRequiredViewAsType(source, R.id.btnNextRefresh, "field 'btnNextRefresh'", TextView.class);
        target.llErrorNetwork = Utils.findRequiredViewAsType(source, R.id.llErrorNetwork, "field 'llErrorNetwork'", LinearLayout.class);
        target.llProgressBar = Utils.findRequiredViewAsType(source, R.id.llProgressBar, "field 'llProgressBar'", LinearLayout.class);
        target.tvCreateTime = Utils.findRequiredViewAsType(source, R.id.tvCreateTime, "field 'tvCreateTime'", TextView.class);
        target.tvOrderNo = Utils.findRequiredViewAsType(source, R.id.tvOrderNo, "field 'tvOrderNo'", TextView.class);
        target.tvOrderCompany = Utils.findRequiredViewAsType(source, R.id.tvOrderCompany, "field 'tvOrderCompany'", TextView.class);
        target.tvOrderArea = Utils.findRequiredViewAsType(source, R.id.tvOrderArea, "field 'tvOrderArea'", TextView.class);
        target.tvProductSum = Utils.findRequiredViewAsType(source, R.id.tvProductSum, "field 'tvProductSum'", TextView.class);
        target.tvOrderContract = Utils.findRequiredViewAsType(source, R.id.tvOrderContract, "field 'tvOrderContract'", TextView.class);
        target.rlContract = Utils.findRequiredViewAsType(source, R.id.rlContract, "field 'rlContract'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        POrderDetailActivity target = this.target;
        // A second unbind throws instead of passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared first; the local copy keeps the activity reachable for the field
        // resets below.
        this.target = null;

        // Each field assigned in the constructor is reset here, so a binding added there needs a
        // matching line here.
        target.ivToolbarNavigation = null;
        target.vToolbarDivision = null;
        target.tvToolbarTitle = null;
        target.ibToolbarMore = null;
        target.bottom = null;
        target.tvTag = null;
        target.tvTextSingleName = null;
        target.userHead = null;
        target.tvUserDept = null;
        target.tvOrderNoTitle = null;
        target.tvOrderCompanyTitle = null;
        target.tvOrderAreaTitle = null;
        target.rvOrderDetail = null;
        target.llApproveTitle = null;
        target.rvApprove = null;
        target.ivImage = null;
        target.rlApproveEmpty = null;
        target.scrollContent = null;
        target.btnNextRefresh = null;
        target.llErrorNetwork = null;
        target.llProgressBar = null;
        target.tvCreateTime = null;
        target.tvOrderNo = null;
        target.tvOrderCompany = null;
        target.tvOrderArea = null;
        target.tvProductSum = null;
        target.tvOrderContract = null;
        target.rlContract = null;
    }
}
