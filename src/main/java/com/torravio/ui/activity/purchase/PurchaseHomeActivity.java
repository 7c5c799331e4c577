/*
 * Shows the purchase home screen, a vertical list of menu entries, and checks whether the user's
 * account is bound. initView puts the adapter over mComposeMenuIconsList. initData asks the
 * presenter for the menu and for the binding state. The answers come back through the
 * PurchaseAtView callbacks. A new menu replaces the list contents in place. A failed binding check
 * shows a toast and then a dialog whose back action closes the screen.
 */
package com.torravio.ui.activity.purchase;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.torravio.R;
import com.torravio.adapter.WorkComposeAdapter;
import com.torravio.model.bean.ComposeMenuIcons;
import com.torravio.ui.presenter.PurchaseAtPresenter;
import com.torravio.ui.view.PurchaseAtView;
import com.torravio.widget.BoundDialog;
import com.zxl.baselib.ui.base.BaseActivity;
import com.zxl.baselib.util.ui.UIUtils;

import java.util.ArrayList;
import java.util.List;

public class PurchaseHomeActivity extends BaseActivity<PurchaseAtView, PurchaseAtPresenter>
        implements PurchaseAtView {


    @BindView(R.id.ivToolbarNavigation)
    ImageView ivToolbarNavigation;
    @BindView(R.id.vToolbarDivision)
    View vToolbarDivision;
    @BindView(R.id.tvToolbarTitle)
    TextView tvToolbarTitle;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    private WorkComposeAdapter mWorkComposeAdapter;
    /**
     * The adapter is given this same list instance, so it must be changed in place, never
     * reassigned.
     */
    private List<ComposeMenuIcons> mComposeMenuIconsList = new ArrayList<>();
    private BoundDialog mBoundDialog;


    @Override
    protected void init() {

    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_purchase_home;
    }

    @Override
    protected PurchaseAtPresenter createPresenter() {
        return new PurchaseAtPresenter(this);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        tvToolbarTitle.setText("企业采购");
        initWorkAdapter();
    }


    private void initWorkAdapter() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this,
                LinearLayoutManager.VERTICAL, false));
        // The adapter reads mComposeMenuIconsList directly, so it must exist before
        // queryMenuListSuccess calls notifyDataSetChanged on it.
        mWorkComposeAdapter = new WorkComposeAdapter(R.layout.item_compose_rv, mComposeMenuIconsList, this);
        recyclerView.setAdapter(mWorkComposeAdapter);
    }


    @Override
    protected void initData() {
        // Both requests are started together; their callbacks can arrive in either order.
        mPresenter.fetchList();
        mPresenter.queryIsBound();

    }

    @Override
    protected void initListener() {
        ivToolbarNavigation.setOnClickListener(v -> finish());
    }

    @Override
    public void queryMenuListSuccess(List<ComposeMenuIcons> menuIcons) {
        // Clearing and refilling keeps the list object the adapter holds. Assigning a new list to
        // the field would leave the adapter showing the old entries.
        mComposeMenuIconsList.clear();
        mComposeMenuIconsList.addAll(menuIcons);
        mWorkComposeAdapter.notifyDataSetChanged();
    }

    private void showDialog() {
        // The dialog is built once and reused on later binding failures, so repeated failures do
        // not stack new dialogs.
        if (mBoundDialog == null) {
            mBoundDialog = new BoundDialog.Builder(PurchaseHomeActivity.this)
                    .setBackText("返回")
                    .setCanCancel(false)
                    .setOnCancelListener(new BoundDialog.onCancelClickListener() {
                        @Override
                        public void onCancel() {
                            // The dialog's back action closes the whole screen, because the menu
                            // is not meant to be used while the account is unbound.
                            finish();
                        }
                    }).build();
        }
        mBoundDialog.show();
    }

    @Override
    public void queryMenuListFailure(String msg) {
        UIUtils.showToast(msg);
    }

    @Override
    public void boundSuccess() {
    }

    @Override
    public void boundFailure(String msg) {
        UIUtils.showToast(msg);
        // The server message is toasted first, then the dialog blocks the screen until the user
        // leaves.
        showDialog();
    }
}
