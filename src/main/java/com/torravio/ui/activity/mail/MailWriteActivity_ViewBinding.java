/*
 * Binds each of MailWriteActivity's view fields to the view with the matching id under a root
 * view, and clears them again on unbind. The lookups use ButterKnife's findRequiredViewAsType,
 * which fails at once if a view is missing or has the wrong type, so every field is set once
 * construction returns.
 */
package com.torravio.ui.activity.mail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torravio.R;
import com.torravio.widget.X5WebView;

public class MailWriteActivity_ViewBinding implements Unbinder {
    private MailWriteActivity target;

    @UiThread
    public MailWriteActivity_ViewBinding(MailWriteActivity target) {
        // Uses the window's decor view as the root, so the activity's content view must already be
        // set for the lookups to succeed.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MailWriteActivity_ViewBinding(MailWriteActivity target, View source) {
        // The target is kept so that unbind can clear the same fields and detect a second call.
        this.target = target;

        target.ivToolbarNavigation = Utils.findRequiredViewAsType(source, R.id.ivToolbarNavigation, "field 'ivToolbarNavigation'", ImageView.class);
        target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tvToolbarTitle, "field 'tvToolbarTitle'", TextView.class);
        target.ivSend = Utils.findRequiredViewAsType(source, R.id.ivSend, "field 'ivSend'", ImageView.class);
        target.rvReceivers = Utils.findRequiredViewAsType(source, R.id.rvReceivers, "field 'rvReceivers'", RecyclerView.class);
        target.etReceiver = Utils.findRequiredViewAsType(source, R.id.etReceiver, "field 'etReceiver'", EditText.class);
        target.ivAddReceiver = Utils.findRequiredViewAsType(source, R.id.ivAddReceiver, "field 'ivAddReceiver'", ImageView.class);
        target.rvCopies = Utils.findRequiredViewAsType(source, R.id.rvCopies, "field 'rvCopies'", RecyclerView.class);
        target.etCopy = Utils.findRequiredViewAsType(source, R.id.etCopy, "field 'etCopy'", EditText.class);
        target.ivAddCopy = Utils.findRequiredViewAsType(source, R.id.ivAddCopy, "field 'ivAddCopy'", ImageView.class);
        target.etTheme = Utils.findRequiredViewAsType(source, R.id.etTheme, "field 'etTheme'", EditText.class);
        target.mLlBody = Utils.findRequiredViewAsType(source, R.id.llBody, "field 'mLlBody'", LinearLayout.class);
        target.mWebView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'mWebView'", X5WebView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MailWriteActivity target = this.target;
        // A second unbind throws, because the first one set target to null.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The reference is dropped before the fields are nulled, and the views are released with
        // it.
        this.target = null;

        target.ivToolbarNavigation = null;
        target.tvToolbarTitle = null;
        target.ivSend = null;
        target.rvReceivers = null;
        target.etReceiver = null;
        target.ivAddReceiver = null;
        target.rvCopies = null;
        target.etCopy = null;
        target.ivAddCopy = null;
        target.etTheme = null;
        target.mLlBody = null;
        target.mWebView = null;
    }
}
