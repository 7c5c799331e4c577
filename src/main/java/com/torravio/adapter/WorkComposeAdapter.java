/*
 * Renders each ComposeMenuIcons entry as a titled section holding a four-column grid of menu
 * icons, and turns a tap on an icon into navigation from the hosting activity. convert builds a
 * fresh HomeIconsAdapter for the section's icon list and attaches a click listener that compares
 * the tapped icon's id against MenuIdentify constants and opens the matching screen. The apply,
 * record and approve purchase entries open a shared dialog instead once setCanShowDialog(true) has
 * been called. Ids with no match fall through to a web view loaded from the icon's mobile address.
 */
package com.torravio.adapter;

import android.app.Activity;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.torravio.R;
import com.torravio.commom.MenuIdentify;
import com.torravio.model.bean.ComposeMenuIcons;
import com.torravio.model.bean.MenuIcons;
import com.torravio.ui.activity._n_manage.DailyPlanActivity;
import com.torravio.ui.activity._n_manage.HistoryPlanActivity;
import com.torravio.ui.activity._n_manage.LinkManActivity;
import com.torravio.ui.activity._n_manage.LinkWorkItemActivity;
import com.torravio.ui.activity._n_manage.WorkItemActivity;
import com.torravio.ui.activity.mail.MailHomeActivity;
import com.torravio.ui.activity.mail.WebViewActivity;
import com.torravio.ui.activity.purchase.POrderListActivity;
import com.torravio.ui.activity.purchase.apply.GoodsApplyActivity;
import com.torravio.ui.activity.purchase.approve.GoodsApproveActivity;
import com.torravio.ui.activity.purchase.contract.ContractListActivity;
import com.torravio.ui.activity.purchase.record.GoodsRecordActivity;
import com.torravio.widget.BoundDialog;

import java.util.List;

public class WorkComposeAdapter extends BaseQuickAdapter<ComposeMenuIcons, BaseViewHolder> {
    /**
     * Starts every target screen and builds the dialog, and is held for the adapter's whole
     * lifetime.
     */
    private Activity mActivity;
    /**
     * Read inside the click listeners at tap time, not at bind time, so a change through
     * setCanShowDialog affects rows that are already bound without rebinding them.
     */
    private boolean showDialog = false;


    /**
     * Built lazily on first need and reused afterwards, so repeated taps show the same dialog
     * instance.
     */
    private BoundDialog mBoundDialog;

    public WorkComposeAdapter(int layoutResId, @Nullable List<ComposeMenuIcons> data, Activity activity) {
        super(layoutResId, data);
        this.mActivity = activity;
    }

    /**
     * When true, only the apply, record and approve purchase entries show the dialog instead of
     * opening their screens; every other entry behaves the same either way.
     */
    public void setCanShowDialog(boolean showDialog) {
        this.showDialog = showDialog;
    }

    private void showDialog() {
        if (mBoundDialog == null) {
            // The cancel callback is empty, so closing the dialog starts no further work in this
            // adapter.
            mBoundDialog = new BoundDialog.Builder(mActivity)
                    .setBackText("关闭")
                    .setOnCancelListener(new BoundDialog.onCancelClickListener() {
                        @Override
                        public void onCancel() {
                        }
                    }).build();
        }
        mBoundDialog.show();
    }

    @Override
    protected void convert(BaseViewHolder helper, ComposeMenuIcons item) {
        helper.setText(R.id.tvTitle, item.getTitle());
        RecyclerView recyclerView = helper.getView(R.id.innerRecycle);
        // A new four-column vertical grid manager is set on every bind, replacing whatever manager
        // a recycled view held.
        recyclerView.setLayoutManager(new GridLayoutManager(mContext, 4, GridLayoutManager.VERTICAL, false));
        // A new inner adapter on each bind keeps the listener's captured item matched to the
        // section now shown in this recycled view.
        HomeIconsAdapter homeIconsAdapter = new HomeIconsAdapter(R.layout.item_inner_icons, item.getList());

        homeIconsAdapter.setOnItemClickListener((adapter, view, position) -> {
            // position indexes the same list handed to the inner adapter, so the tapped icon is
            // looked up directly in item.getList().
            MenuIcons menuIcons = item.getList().get(position);
            int id = menuIcons.getId();
            // The ids are checked in order and the first match wins; for example an id equal to
            // MenuIdentify.CONTRACT.id opens the contract list.
            if (id == MenuIdentify.MAIL_SECOND.id) {
                MailHomeActivity.show(mActivity);
            } else if (id == MenuIdentify.ORDER_LIST.id) {
                POrderListActivity.show(mActivity);
            } else if (id == MenuIdentify.CONTRACT.id) {
                ContractListActivity.show(mActivity);
            } else if (id == MenuIdentify.P_APPLY.id) {
                if (!showDialog) {
                    GoodsApplyActivity.show(mActivity);
                } else {
                    showDialog();
                }
            } else if (id == MenuIdentify.P_RECORD.id) {
                if (!showDialog) {
                    GoodsRecordActivity.show(mActivity);
                } else {
                    showDialog();
                }
            } else if (id == MenuIdentify.P_APPROVE.id) {
                if (!showDialog) {
                    GoodsApproveActivity.show(mActivity);
                } else {
                    showDialog();
                }
            } else if (id == MenuIdentify.N_WORK_ITEM.id) {
                WorkItemActivity.show(mActivity);
            } else if (id == MenuIdentify.N_DAILY_PLAN.id) {
                DailyPlanActivity.show(mActivity);
            } else if (id == MenuIdentify.N_HISTORY_PLAN.id) {
                HistoryPlanActivity.show(mActivity);
            } else if (id == MenuIdentify.N_LINK_MAN.id) {
                LinkManActivity.show(mActivity);
            } else if (id == MenuIdentify.N_LINK_WORK_ITEM.id) {
                LinkWorkItemActivity.show(mActivity);
            } else {
                // Any id not matched above opens a web view on the icon's mobile address.
                WebViewActivity.show(mActivity, menuIcons.getMobileAddress());
            }
        });

        recyclerView.setAdapter(homeIconsAdapter);
    }

}
