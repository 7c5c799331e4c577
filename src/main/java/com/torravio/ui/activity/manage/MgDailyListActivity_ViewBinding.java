/*
 * Assigns MgDailyListActivity's eight view fields by looking up their ids under a root view, and
 * clears each of them in unbind. Every lookup is required, so the activity's layout must contain
 * all eight ids with matching view types before the constructor runs. unbind may be called only
 * once per binding instance.
 */
package com.torravio.ui.activity.manage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.torravio.R;

public class MgDailyListActivity_ViewBinding implements Unbinder {
    private MgDailyListActivity target;

    @UiThread
    public MgDailyListActivity_ViewBinding(MgDailyListActivity target) {
        // The window's decor view is the lookup root, so the activity's content view must already
        // be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MgDailyListActivity_ViewBinding(MgDailyListActivity target, View source) {
        this.target = target;

        // Any missing id or mismatched type throws here, naming the field in the message.
        target.ivToolbarNavigation = Utils.findRequiredViewAsType(source, R.id.ivToolbarNavigation, "field 'ivToolbarNavigation'", ImageView.class);
        target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tvToolbarTitle, "field 'tvToolbarTitle'", TextView.class);
        // The layout id uses underscores while the field is camel case; the mapping exists only in
        // this line.
        target.tvPublishNow = Utils.findRequiredViewAsType(source, R.id.tv_publish_now, "field 'tvPublishNow'", TextView.class);
        target.rvMgList = Utils.findRequiredViewAsType(source, R.id.rvMgList, "field 'rvMgList'", RecyclerView.class);
        target.btnNextRefresh = Utils.findRequiredViewAsType(source, R.id.btnNextRefresh, "field 'btnNextRefresh'", TextView.class);
        target.llErrorNetwork = Utils.findRequiredViewAsType(source, R.id.llErrorNetwork, "field 'llErrorNetwork'", LinearLayout.class);
        target.llEmptyMail = Utils.findRequiredViewAsType(source, R.id.llEmptyMail, "field 'llEmptyMail'", LinearLayout.class);
        // Typed as SmartRefreshLayout because the activity calls its refresh-state methods on this
        // field.
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MgDailyListActivity target = this.target;
        // Prevents a second unbind, since target was cleared on the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this, any later use of these view fields in the activity would find null.
        target.ivToolbarNavigation = null;
        target.tvToolbarTitle = null;
        target.tvPublishNow = null;
        target.rvMgList = null;
        target.btnNextRefresh = null;
        target.llErrorNetwork = null;
        target.llEmptyMail = null;
        target.refreshLayout = null;
    }
}
