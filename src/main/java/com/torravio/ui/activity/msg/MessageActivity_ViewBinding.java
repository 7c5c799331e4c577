/*
 * Binds MessageActivity's view fields to views looked up by ID under a root view, and clears those
 * fields again in unbind. The one-argument constructor uses the window's decor view as the root,
 * so the content view must already be set when it runs. Each lookup goes through Butter Knife's
 * required-view helpers, which fail with the quoted field description when an ID is missing or has
 * the wrong type. unbind nulls the stored target before clearing the fields, so a second call
 * throws instead of clearing twice.
 */
package com.torravio.ui.activity.msg;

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

public class MessageActivity_ViewBinding implements Unbinder {
  private MessageActivity target;

  @UiThread
  public MessageActivity_ViewBinding(MessageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MessageActivity_ViewBinding(MessageActivity target, View source) {
    this.target = target;

    target.ivToolbarNavigation = Utils.findRequiredViewAsType(source, R.id.ivToolbarNavigation, "field 'ivToolbarNavigation'", ImageView.class);
    // vToolbarDivision is declared as a plain View, so no type cast is checked for it.
    target.vToolbarDivision = Utils.findRequiredView(source, R.id.vToolbarDivision, "field 'vToolbarDivision'");
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tvToolbarTitle, "field 'tvToolbarTitle'", TextView.class);
    target.tvPublishNow = Utils.findRequiredViewAsType(source, R.id.tv_publish_now, "field 'tvPublishNow'", TextView.class);
    target.tvMessageDes = Utils.findRequiredViewAsType(source, R.id.tvMessageDes, "field 'tvMessageDes'", TextView.class);
    target.ivArrow = Utils.findRequiredViewAsType(source, R.id.ivArrow, "field 'ivArrow'", ImageView.class);
    target.llMsgTitle = Utils.findRequiredViewAsType(source, R.id.llMsgTitle, "field 'llMsgTitle'", LinearLayout.class);
    target.mRecyclerList = Utils.findRequiredViewAsType(source, R.id.recycleMsgList, "field 'mRecyclerList'", RecyclerView.class);
    target.mLlSetRead = Utils.findRequiredViewAsType(source, R.id.llSetRead, "field 'mLlSetRead'", LinearLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.btnNextRefresh = Utils.findRequiredViewAsType(source, R.id.btnNextRefresh, "field 'btnNextRefresh'", TextView.class);
    target.llErrorNetwork = Utils.findRequiredViewAsType(source, R.id.llErrorNetwork, "field 'llErrorNetwork'", LinearLayout.class);
    target.llEmptyMsg = Utils.findRequiredViewAsType(source, R.id.llEmptyMsg, "field 'llEmptyMsg'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageActivity target = this.target;
    // A null target means unbind already ran for this binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivToolbarNavigation = null;
    target.vToolbarDivision = null;
    target.tvToolbarTitle = null;
    target.tvPublishNow = null;
    target.tvMessageDes = null;
    target.ivArrow = null;
    target.llMsgTitle = null;
    target.mRecyclerList = null;
    target.mLlSetRead = null;
    target.refreshLayout = null;
    target.btnNextRefresh = null;
    target.llErrorNetwork = null;
    target.llEmptyMsg = null;
  }
}
