/*
 * Binds each annotated view field of HistoryPlanActivity to the view with the matching id in the
 * layout, and sets those fields back to null in unbind. The one-argument constructor searches the
 * activity window's decor view. The two-argument one accepts any root view. The binding keeps the
 * activity in target until unbind, which can be called only once.
 */
package com.torravio.ui.activity._n_manage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.haibin.calendarview.CalendarLayout;
import com.haibin.calendarview.CalendarView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.torravio.R;
import com.zxl.baselib.widget.YCLoadingView;

public class HistoryPlanActivity_ViewBinding implements Unbinder {
    /**
     * The activity whose fields are filled. unbind sets it to null to mark the bindings as
     * cleared.
     */
    private HistoryPlanActivity target;

    @UiThread
    public HistoryPlanActivity_ViewBinding(HistoryPlanActivity target) {
        // Uses the decor view as the search root so that any view in the activity's window,
        // toolbar included, can be found by id.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public HistoryPlanActivity_ViewBinding(HistoryPlanActivity target, View source) {
        this.target = target;

        // The quoted field name is used in the error that ButterKnife's required-view lookup
        // raises when the id is missing from the layout. The class argument casts the found view
        // to the field's type.
        target.ivToolbarNavigation = Utils.findRequiredViewAsType(source, R.id.ivToolbarNavigation, "field 'ivToolbarNavigation'", ImageView.class);
        target.vToolbarDivision = Utils.findRequiredView(source, R.id.vToolbarDivision, "field 'vToolbarDivision'");
        target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tvToolbarTitle, "field 'tvToolbarTitle'", TextView.class);
        target.ibAddMenu = Utils.findRequiredViewAsType(source, R.id.ibAddMenu, "field 'ibAddMenu'", ImageButton.class);
        target.calendarView = Utils.findRequiredViewAsType(source, R.id.calendarView, "field 'calendarView'", CalendarView.class);
        target.calendarLayout = Utils.findRequiredViewAsType(source, R.id.calendarLayout, "field 'calendarLayout'", CalendarLayout.class);
        target.rvPlanItem = Utils.findRequiredViewAsType(source, R.id.rvPlanItem, "field 'rvPlanItem'", RecyclerView.class);
        target.tvDes = Utils.findRequiredViewAsType(source, R.id.tvDes, "field 'tvDes'", TextView.class);
        target.llEmptyMsg = Utils.findRequiredViewAsType(source, R.id.llEmptyMsg, "field 'llEmptyMsg'", LinearLayout.class);
        target.btnNextRefresh = Utils.findRequiredViewAsType(source, R.id.btnNextRefresh, "field 'btnNextRefresh'", TextView.class);
        target.llErrorNetwork = Utils.findRequiredViewAsType(source, R.id.llErrorNetwork, "field 'llErrorNetwork'", LinearLayout.class);
        target.ycLoading = Utils.findRequiredViewAsType(source, R.id.ycLoading, "field 'ycLoading'", YCLoadingView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.tvNext = Utils.findRequiredViewAsType(source, R.id.next, "field 'tvNext'", TextView.class);
        target.arrow = Utils.findRequiredViewAsType(source, R.id.arrow, "field 'arrow'", ImageView.class);
        target.tvLeftMonth = Utils.findRequiredViewAsType(source, R.id.tvLeftMonth, "field 'tvLeftMonth'", TextView.class);
        target.tvLeftYear = Utils.findRequiredViewAsType(source, R.id.tvLeftYear, "field 'tvLeftYear'", TextView.class);
        target.tvLeftLunar = Utils.findRequiredViewAsType(source, R.id.tvLeftLunar, "field 'tvLeftLunar'", TextView.class);
        target.rlMin = Utils.findRequiredViewAsType(source, R.id.rlMin, "field 'rlMin'", RelativeLayout.class);
        target.tvRightMonth = Utils.findRequiredViewAsType(source, R.id.tvRightMonth, "field 'tvRightMonth'", TextView.class);
        target.tvRightYear = Utils.findRequiredViewAsType(source, R.id.tvRightYear, "field 'tvRightYear'", TextView.class);
        target.tvRightLunar = Utils.findRequiredViewAsType(source, R.id.tvRightLunar, "field 'tvRightLunar'", TextView.class);
        target.rlMax = Utils.findRequiredViewAsType(source, R.id.rlMax, "field 'rlMax'", RelativeLayout.class);
        target.frameLayout = Utils.findRequiredViewAsType(source, R.id.frameLayout, "field 'frameLayout'", NestedScrollView.class);
        target.tvCurrMonth = Utils.findRequiredViewAsType(source, R.id.tvCurrMonth, "field 'tvCurrMonth'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HistoryPlanActivity target = this.target;
        // A second unbind call fails here, because the first call has already set target to null.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clears the reference before the fields are nulled, so this binding no longer holds on to
        // the activity.
        this.target = null;

        // Sets every bound field to null. After this, using any of these views from the activity
        // throws a NullPointerException.
        target.ivToolbarNavigation = null;
        target.vToolbarDivision = null;
        target.tvToolbarTitle = null;
        target.ibAddMenu = null;
        target.calendarView = null;
        target.calendarLayout = null;
        target.rvPlanItem = null;
        target.tvDes = null;
        target.llEmptyMsg = null;
        target.btnNextRefresh = null;
        target.llErrorNetwork = null;
        target.ycLoading = null;
        target.refreshLayout = null;
        target.tvNext = null;
        target.arrow = null;
        target.tvLeftMonth = null;
        target.tvLeftYear = null;
        target.tvLeftLunar = null;
        target.rlMin = null;
        target.tvRightMonth = null;
        target.tvRightYear = null;
        target.tvRightLunar = null;
        target.rlMax = null;
        target.frameLayout = null;
        target.tvCurrMonth = null;
    }
}
