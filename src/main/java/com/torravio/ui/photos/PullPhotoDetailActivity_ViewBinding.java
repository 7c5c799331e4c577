/*
 * Wires the four view fields of PullPhotoDetailActivity to views looked up by id, and clears them
 * again on unbind. The one-argument constructor searches the activity's window decor view, while
 * the two-argument one searches a given root view. Unbind may run only once per binding.
 */
package com.torravio.ui.photos;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torravio.R;
import com.zxl.baselib.widget.PullBackLayout;

import uk.co.senab.photoview.PhotoView;

public class PullPhotoDetailActivity_ViewBinding implements Unbinder {
    private PullPhotoDetailActivity target;

    @UiThread
    public PullPhotoDetailActivity_ViewBinding(PullPhotoDetailActivity target) {
        // Uses the whole window's decor view as the search root, so the activity's content must
        // already be set before this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PullPhotoDetailActivity_ViewBinding(PullPhotoDetailActivity target, View source) {
        this.target = target;

        // Each required lookup fails if the id is missing or, for the typed lookups, if the view
        // is of the wrong class. The quoted field name appears in that error.
        target.mPhotoView = Utils.findRequiredViewAsType(source, R.id.photoView, "field 'mPhotoView'", PhotoView.class);
        target.mPullLayout = Utils.findRequiredViewAsType(source, R.id.pullLayout, "field 'mPullLayout'", PullBackLayout.class);
        target.rootView = Utils.findRequiredView(source, R.id.rootView, "field 'rootView'");
        target.mLoading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'mLoading'", ProgressBar.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PullPhotoDetailActivity target = this.target;
        // A second unbind call throws here instead of clearing the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mPhotoView = null;
        target.mPullLayout = null;
        target.rootView = null;
        target.mLoading = null;
    }
}
