/*
 * Binds the views of a ProductNormalExtActivity to its fields by resource id, and clears those
 * fields again. The one-argument constructor passes the window's decor view as the root for the
 * lookups, so the layout must already be set on the activity. The two-argument constructor fetches
 * each required view and assigns it. A missing id or a view of the wrong class makes the lookup
 * throw, naming the field. unbind clears the views once; a second call throws.
 */
package com.torravio.ui.activity.purchase;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torravio.R;
import com.zxl.baselib.widget.YCLoadingView;

public class ProductNormalExtActivity_ViewBinding implements Unbinder {
  private ProductNormalExtActivity target;

  @UiThread
  public ProductNormalExtActivity_ViewBinding(ProductNormalExtActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProductNormalExtActivity_ViewBinding(ProductNormalExtActivity target, View source) {
    this.target = target;

    target.ivToolbarNavigation = Utils.findRequiredViewAsType(source, R.id.ivToolbarNavigation, "field 'ivToolbarNavigation'", ImageView.class);
    // This view is fetched without a class check, because the field is a plain View.
    target.vToolbarDivision = Utils.findRequiredView(source, R.id.vToolbarDivision, "field 'vToolbarDivision'");
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tvToolbarTitle, "field 'tvToolbarTitle'", TextView.class);
    target.tvPublishNow = Utils.findRequiredViewAsType(source, R.id.tv_publish_now, "field 'tvPublishNow'", TextView.class);
    target.rvProductExtract = Utils.findRequiredViewAsType(source, R.id.rvProductExtract, "field 'rvProductExtract'", RecyclerView.class);
    target.tvDes = Utils.findRequiredViewAsType(source, R.id.tvDes, "field 'tvDes'", TextView.class);
    target.llEmptyMsg = Utils.findRequiredViewAsType(source, R.id.llEmptyMsg, "field 'llEmptyMsg'", LinearLayout.class);
    target.btnNextRefresh = Utils.findRequiredViewAsType(source, R.id.btnNextRefresh, "field 'btnNextRefresh'", TextView.class);
    target.llErrorNetwork = Utils.findRequiredViewAsType(source, R.id.llErrorNetwork, "field 'llErrorNetwork'", LinearLayout.class);
    target.ycLoading = Utils.findRequiredViewAsType(source, R.id.ycLoading, "field 'ycLoading'", YCLoadingView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProductNormalExtActivity target = this.target;
    // Reading the target into a local and nulling the field first makes any later unbind call fail
    // fast instead of clearing an already released activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping every view reference lets the views be collected even if this binding object
    // outlives the activity's layout.
    target.ivToolbarNavigation = null;
    target.vToolbarDivision = null;
    target.tvToolbarTitle = null;
    target.tvPublishNow = null;
    target.rvProductExtract = null;
    target.tvDes = null;
    target.llEmptyMsg = null;
    target.btnNextRefresh = null;
    target.llErrorNetwork = null;
    target.ycLoading = null;
  }
}
