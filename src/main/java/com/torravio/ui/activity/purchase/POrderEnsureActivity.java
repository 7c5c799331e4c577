/*
 * Shows one purchase order, identified by the id in the launching Intent, so the user can approve
 * it, void it or leave without submitting. init stores that id, and initData, the retry button and
 * the approve and drop handlers pass it to the presenter. The presenter answers through the view
 * callbacks at the bottom, which use setLoadingState to switch the screen between loading, content
 * and network-error panels and then fill the header and product list. Approval success keeps a
 * dialog up for two seconds before going back; void success goes back at once. Both post a refresh
 * flag before returning to the order list.
 */
package com.torravio.ui.activity.purchase;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.luck.picture.lib.decoration.RecycleViewDivider;
import com.luck.picture.lib.tools.ScreenUtils;
import com.torravio.R;
import com.torravio.adapter.PsDetailProductAdapter;
import com.torravio.commom.LoadingType;
import com.torravio.model.bean.OrderDetailBean;
import com.torravio.model.bean.OrderProductBean;
import com.torravio.ui.presenter.OrderEnsureAtPresenter;
import com.torravio.ui.view.OrderEnsureAtView;
import com.torravio.widget.DelayShowDialog;
import com.torravio.widget.SpannableMoney;
import com.zxl.baselib.baseapp.AppManager;
import com.zxl.baselib.ui.base.BaseActivity;
import com.zxl.baselib.util.formatter.BigDecimalUtils;
import com.zxl.baselib.util.time.TimeUtil;
import com.zxl.baselib.util.ui.ResHelper;
import com.zxl.baselib.util.ui.UIUtils;
import com.zxl.baselib.widget.NiceNestedScrollView;
import com.zxl.baselib.widget.TipDialog;
import com.zxl.baselib.widget.YCLoadingView;

import java.util.ArrayList;
import java.util.List;

public class POrderEnsureActivity extends BaseActivity<OrderEnsureAtView, OrderEnsureAtPresenter> implements OrderEnsureAtView {

    /**
     * Intent extra key written by show and read by init.
     */
    private static final String ORDER_ID = "order_id";

    @BindView(R.id.ivToolbarNavigation)
    ImageView ivToolbarNavigation;
    @BindView(R.id.vToolbarDivision)
    View vToolbarDivision;
    @BindView(R.id.tvToolbarTitle)
    TextView tvToolbarTitle;
    @BindView(R.id.ibAddMenu)
    ImageButton ibAddMenu;
    @BindView(R.id.bottom)
    RelativeLayout bottom;
    @BindView(R.id.tvTextSingleName)
    TextView tvTextSingleName;
    @BindView(R.id.userHead)
    RelativeLayout userHead;
    @BindView(R.id.tvUserDept)
    TextView tvUserDept;
    @BindView(R.id.tvCreateTime)
    TextView tvCreateTime;
    @BindView(R.id.tvOrderNoTitle)
    TextView tvOrderNoTitle;
    @BindView(R.id.tvOrderNo)
    TextView tvOrderNo;
    @BindView(R.id.tvOrderContractTitle)
    TextView tvOrderContractTitle;
    @BindView(R.id.tvOrderContract)
    TextView tvOrderContract;
    @BindView(R.id.rlContract)
    RelativeLayout rlContract;
    @BindView(R.id.tvOrderCompanyTitle)
    TextView tvOrderCompanyTitle;
    @BindView(R.id.tvOrderCompany)
    TextView tvOrderCompany;
    @BindView(R.id.tvOrderAreaTitle)
    TextView tvOrderAreaTitle;
    @BindView(R.id.tvOrderArea)
    TextView tvOrderArea;
    @BindView(R.id.rvOrderDetail)
    RecyclerView rvOrderDetail;
    @BindView(R.id.btnNextRefresh)
    TextView btnNextRefresh;
    @BindView(R.id.llErrorNetwork)
    LinearLayout llErrorNetwork;
    @BindView(R.id.ycLoading)
    YCLoadingView ycLoading;
    @BindView(R.id.scrollContent)
    NiceNestedScrollView scrollContent;
    @BindView(R.id.tvProductSum)
    TextView tvProductSum;
    @BindView(R.id.btnApprove)
    Button btnApprove;
    @BindView(R.id.btnDrop)
    Button btnDrop;

    /**
     * Built once in initAdapter over mOrderProductBeans.
     */
    private PsDetailProductAdapter mPsDetailProductAdapter;
    /**
     * The adapter holds this same list instance, so getOrderDetailSuccess refills it in place
     * rather than assigning a new list, which the adapter would never see.
     */
    private List<OrderProductBean> mOrderProductBeans = new ArrayList<>();

    /**
     * Built lazily on the first close tap and reused afterwards, as mDropDialog is.
     */
    private TipDialog mBackDialog;

    private DelayShowDialog mDelayShowDialog;
    private TipDialog mDropDialog;

    /**
     * Stays null if the Intent has no extra, and is then passed to the presenter as null.
     */
    private String orderId;

    /**
     * Starts the screen for the given order id, using the caller as the launching context.
     */
    public static void show(Activity activity, String orderID) {
        Intent intent = new Intent(activity, POrderEnsureActivity.class);
        intent.putExtra(ORDER_ID, orderID);
        activity.startActivity(intent);
    }


    @Override
    protected void init() {
        if (getIntent() != null) {
            orderId = getIntent().getStringExtra(ORDER_ID);
        }
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_porder_ensure;
    }


    @Override
    protected OrderEnsureAtPresenter createPresenter() {
        return new OrderEnsureAtPresenter(this);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Begins in the loading state, so the content and bottom action bar stay hidden until the
        // detail arrives.
        setLoadingState(LoadingType.LOADING);
        // The back arrow is hidden and the toolbar's right button becomes a close button, so
        // leaving goes through the confirmation dialog.
        ivToolbarNavigation.setVisibility(View.INVISIBLE);
        tvToolbarTitle.setText("确认采购订单");
        ibAddMenu.setImageResource(R.mipmap.ic_toolbar_close);
        ibAddMenu.setVisibility(View.VISIBLE);
        initAdapter();

    }

    private void initAdapter() {
        LinearLayoutManager manager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        manager.setSmoothScrollbarEnabled(true);
        manager.setAutoMeasureEnabled(true);
        // The list sits inside scrollContent; with nested scrolling off, the outer scroll view
        // scrolls the header and rows together, and auto-measure lets the list take its full
        // content height.
        rvOrderDetail.setHasFixedSize(true);
        rvOrderDetail.setNestedScrollingEnabled(false);
        rvOrderDetail.setLayoutManager(manager);
        // Draws a 0.5 dp line, converted to pixels for this screen, between product rows.
        rvOrderDetail.addItemDecoration(new RecycleViewDivider(this, LinearLayoutManager.HORIZONTAL, ScreenUtils.dip2px(this, 0.5f), ContextCompat.getColor(this, R.color.borderColorBase)));
        mPsDetailProductAdapter = new PsDetailProductAdapter(R.layout.item_order_product_detail, mOrderProductBeans);
        rvOrderDetail.setAdapter(mPsDetailProductAdapter);
    }

    @Override
    protected void initData() {
        // First load; the result comes back through getOrderDetailSuccess or
        // getOrderDetailFailure.
        mPresenter.queryOrderDetail(orderId);
    }

    /**
     * 根据请求状态变更UI
     */
    private void setLoadingState(LoadingType loadingType) {

        // Each state shows exactly one of the loading view, the content or the error panel. The
        // bottom bar is switched only together with scrollContent, so it is visible exactly when
        // the content is.
        switch (loadingType) {
            case LOADING:
                if (ycLoading.getVisibility() == View.GONE)
                    ycLoading.setVisibility(View.VISIBLE);
                if (scrollContent.getVisibility() == View.VISIBLE) {
                    scrollContent.setVisibility(View.GONE);
                    bottom.setVisibility(View.GONE);
                }
                if (llErrorNetwork.getVisibility() == View.VISIBLE)
                    llErrorNetwork.setVisibility(View.GONE);
                break;
            case SUCCESS:
                if (ycLoading.getVisibility() == View.VISIBLE)
                    ycLoading.setVisibility(View.GONE);
                if (scrollContent.getVisibility() == View.GONE) {
                    scrollContent.setVisibility(View.VISIBLE);
                    bottom.setVisibility(View.VISIBLE);
                }
                if (llErrorNetwork.getVisibility() == View.VISIBLE)
                    llErrorNetwork.setVisibility(View.GONE);
                break;
            case ERROR:
                if (ycLoading.getVisibility() == View.VISIBLE)
                    ycLoading.setVisibility(View.GONE);
                if (scrollContent.getVisibility() == View.VISIBLE) {
                    scrollContent.setVisibility(View.GONE);
                    bottom.setVisibility(View.GONE);
                }
                if (llErrorNetwork.getVisibility() == View.GONE)
                    llErrorNetwork.setVisibility(View.VISIBLE);

                break;
            default:
                break;
        }
    }


    /**
     * Creates the dialog on first use and reuses it afterwards.
     */
    private void showDelayDialog() {
        if (mDelayShowDialog == null) {
            mDelayShowDialog = new DelayShowDialog(this);
        }
        mDelayShowDialog.show();
    }

    /**
     * Must follow showDelayDialog, which is where mDelayShowDialog is created.
     */
    private void hideDelayDialog() {
        mDelayShowDialog.dismiss();
    }


    /**
     * Used after a successful approval. The dialog stays up for 2000 ms, then the list is told to
     * refresh and the user is returned to it.
     */
    private void showSecondsBack() {
        showDelayDialog();
        UIUtils.postTaskDelay(new Runnable() {
            @Override
            public void run() {
                hideDelayDialog();
                reBackToListAndRefresh();
            }
        }, 2000);
    }

    /**
     * Hides the loading view if it is still showing when the screen is destroyed.
     */
    private void release() {
        if (ycLoading.getVisibility() == View.VISIBLE)
            ycLoading.setVisibility(View.GONE);
    }


    private void reBackToListAndRefresh() {
        // Posts true under the list screen's REFRESH_LIST key before navigating, so the flag is
        // sent before the list comes back to the front.
        mRxManager.post(POrderListActivity.REFRESH_LIST, true);
        reBackToList();
    }

    private void reBackToList() {
        AppManager.getAppManager().returnToActivity(POrderListActivity.class);
    }

    @Override
    protected void initListener() {
        ibAddMenu.setOnClickListener(v -> showQuitDialog());
        // Retry shows the loading view at once and re-queries after a 1000 ms delay.
        btnNextRefresh.setOnClickListener(v -> {
            setLoadingState(LoadingType.LOADING);
            UIUtils.postTaskDelay(new Runnable() {
                @Override
                public void run() {
                    mPresenter.queryOrderDetail(orderId);
                }
            }, 1000);
        });
        // Approval is sent at once with no confirmation, unlike voiding, which asks first.
        btnApprove.setOnClickListener(v -> mPresenter.submitOrderByID(orderId));
        btnDrop.setOnClickListener(v -> showDropDialog());
    }

    private void showDropDialog() {
        if (mDropDialog == null) {

            mDropDialog = new TipDialog.Builder(this)
                    .setMessage("确定作废订单？")
                    .setEnsureClickListener(new TipDialog.EnsureClickListener() {
                        @Override
                        public void onEnsureClick(final TipDialog tipDialog) {
                            tipDialog.dismiss();
                            // The dialog is dismissed before the request, so it is not left over
                            // the screen while the call runs.
                            mPresenter.dropOrderByID(orderId);
                        }
                    }).build();

        }
        mDropDialog.show();
    }

    private void showQuitDialog() {
        if (mBackDialog == null) {

            mBackDialog = new TipDialog.Builder(this)
                    .setMessage("订单暂未提交,确定退出？")
                    .setEnsureClickListener(new TipDialog.EnsureClickListener() {
                        @Override
                        public void onEnsureClick(final TipDialog tipDialog) {
                            tipDialog.dismiss();
                            // Returns without posting the refresh flag, since nothing was changed.
                            reBackToList();
                        }
                    }).build();

        }
        mBackDialog.show();
    }

    @Override
    protected void onDestroy() {
        release();
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int KeyCode, KeyEvent keyEvent) {
        // Returns false without calling super for the back key, which swallows it. The only ways
        // out are the close button or a finished approve or void.
        if (KeyCode == keyEvent.KEYCODE_BACK) {
            return false;
        }
        return super.onKeyDown(KeyCode, keyEvent);
    }

    @Override
    public void getOrderDetailSuccess(OrderDetailBean orderDetailBean) {
        setLoadingState(LoadingType.SUCCESS);
        tvUserDept.setText(ResHelper.getString(R.string.order_detail_name_dept, orderDetailBean.getBuyerName(), orderDetailBean.getDepartmentName()));
        // Uses the first character of the buyer name as the avatar text, so the name must be
        // non-empty.
        tvTextSingleName.setText(orderDetailBean.getBuyerName().substring(0, 1));
        tvCreateTime.setText(ResHelper.getString(R.string.order_detail_create_time, TimeUtil.getDayTime(orderDetailBean.getOrderDate())));
        tvOrderNo.setText(orderDetailBean.getOrderNo());
        tvOrderCompany.setText(orderDetailBean.getSupplierName());
        tvOrderArea.setText(orderDetailBean.getAddress());
        // The amount is formatted to two decimals, and the span below is sized from this exact
        // string.
        String totalMoney = BigDecimalUtils.keep2Decimal(orderDetailBean.getTotalMoney());
        Log.e("金额", String.valueOf(orderDetailBean.getTotalMoney()));
        Log.e("金额", totalMoney);
        int len = totalMoney.length();
        SpannableString spannableString = new SpannableString(ResHelper.getString(R.string.down_order_sum, String.valueOf(orderDetailBean.getItemNum()), totalMoney));
        int totalLength = spannableString.length();
        // The span covers the last len + 1 characters: the amount plus the character just before
        // it, which assumes the amount ends the formatted text. For example, an amount of "12.50"
        // (len 5) in a 20-character text spans indices 14 to 20.
        spannableString.setSpan(new SpannableMoney(this), totalLength - len-1, totalLength, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvProductSum.setText(spannableString);
        // The contract row is shown only when a contract id is present. In that case getContractNo
        // must be non-null, because toString is called on it.
        if (TextUtils.isEmpty(orderDetailBean.getContractId())) {
            rlContract.setVisibility(View.GONE);
        } else {
            rlContract.setVisibility(View.VISIBLE);
            tvOrderContract.setText(orderDetailBean.getContractNo().toString());
        }

        // A null product list leaves the rows from any earlier load in place.
        if (orderDetailBean.getProducts() != null) {
            mOrderProductBeans.clear();
            mOrderProductBeans.addAll(orderDetailBean.getProducts());
            mPsDetailProductAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void getOrderDetailFailure(String err) {
        // A failed load swaps the content for the error panel, whose retry button queries again.
        setLoadingState(LoadingType.ERROR);
    }

    @Override
    public void dropOrderFailure(String err) {
        // The user stays on the screen after a failed void and can try again.
        UIUtils.showToast(err);
    }

    @Override
    public void dropOrderSuccess() {
        // Void success returns at once, without the two-second dialog used for approval.
        reBackToListAndRefresh();
    }

    @Override
    public void submitOrderFailure(String err) {
        // The user stays on the screen after a failed approval and can press approve again.
        UIUtils.showToast(err);
    }

    @Override
    public void submitOrderSuccess() {
        showSecondsBack();
    }
}
