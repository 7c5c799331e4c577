/*
 * Binds POrderPathActivity's annotated views by id and routes clicks on the back arrow and both
 * buttons to its onClick. The three clickable views are kept in fields so unbind can remove their
 * listeners as well as null the activity's fields.
 */
package com.torravio.ui.activity.purchase;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torravio.R;

public class POrderPathActivity_ViewBinding implements Unbinder {
    private POrderPathActivity target;

    /**
     * Each of these fields holds a clickable view for the lifetime of the binding; unbind uses
     * them to detach the listeners.
     */
    private View view2131755534;
    private View view2131755507;
    private View view2131755508;

    @UiThread
    public POrderPathActivity_ViewBinding(POrderPathActivity target) {
        // With no root given, the whole window decor view is searched for the ids.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public POrderPathActivity_ViewBinding(final POrderPathActivity target, View source) {
        this.target = target;

        View view;
        // One lookup serves both the field and the click handler, and it fails with an exception
        // naming both if the id is missing.
        view = Utils.findRequiredView(source, R.id.ivToolbarNavigation, "field 'ivToolbarNavigation' and method 'onClick'");
        target.ivToolbarNavigation = Utils.castView(view, R.id.ivToolbarNavigation, "field 'ivToolbarNavigation'", ImageView.class);
        view2131755534 = view;
        // DebouncingOnClickListener passes clicks to target.onClick while dropping rapid repeats,
        // so a double tap does not open the next screen twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tvToolbarTitle, "field 'tvToolbarTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btnJumpPurchase, "field 'btnJumpPurchase' and method 'onClick'");
        target.btnJumpPurchase = Utils.castView(view, R.id.btnJumpPurchase, "field 'btnJumpPurchase'", Button.class);
        view2131755507 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        view = Utils.findRequiredView(source, R.id.btnJumpOrder, "field 'btnJumpOrder' and method 'onClick'");
        target.btnJumpOrder = Utils.castView(view, R.id.btnJumpOrder, "field 'btnJumpOrder'", Button.class);
        view2131755508 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        POrderPathActivity target = this.target;
        // Clearing target first makes a second unbind throw, and that happens before any listener
        // is touched.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.ivToolbarNavigation = null;
        target.tvToolbarTitle = null;
        target.btnJumpPurchase = null;
        target.btnJumpOrder = null;

        // Removing the listeners drops their references to the activity, and nulling the fields
        // releases the views themselves.
        view2131755534.setOnClickListener(null);
        view2131755534 = null;
        view2131755507.setOnClickListener(null);
        view2131755507 = null;
        view2131755508.setOnClickListener(null);
        view2131755508 = null;
    }
}
