/*
 * Shows one purchase order fetched by its id. show() puts the id in the intent and init() reads it
 * back; initView() switches to the loading state and sets up the two lists; initData() asks the
 * presenter for the detail. The presenter answers through getOrderDetailSuccess or
 * getOrderDetailFailure. A successful load fills the text views and both lists, records the status
 * and whether a contract is linked, decides whether the more button shows, and then builds the
 * popup menu. From that menu the user can edit, resubmit or void the order; a successful void
 * posts a refresh event and goes back to the order list.
 */
package com.torravio.ui.activity.purchase;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.luck.picture.lib.decoration.RecycleViewDivider;
import com.luck.picture.lib.tools.ScreenUtils;
import com.torravio.R;
import com.torravio.adapter.PsDetailCommentAdapter;
import com.torravio.adapter.PsDetailProductAdapter;
import com.torravio.commom.OrderStatus;
import com.torravio.model.bean.OrderCommentBean;
import com.torravio.model.bean.OrderDetailBean;
import com.torravio.model.bean.OrderProductBean;
import com.torravio.ui.presenter.OrderDetailAtPresenter;
import com.torravio.ui.view.OrderDetailAtView;
import com.torravio.widget.SpannableMoney;
import com.zxl.baselib.baseapp.AppManager;
import com.zxl.baselib.ui.base.BaseActivity;
import com.zxl.baselib.util.formatter.BigDecimalUtils;
import com.zxl.baselib.util.time.TimeUtil;
import com.zxl.baselib.util.ui.ResHelper;
import com.zxl.baselib.util.ui.UIUtils;
import com.zxl.baselib.util.window.DisplayHelper;
import com.zxl.baselib.widget.NiceNestedScrollView;
import com.zxl.baselib.widget.TipDialog;
import com.zyyoona7.popup.EasyPopup;

import java.util.ArrayList;
import java.util.List;

public class POrderDetailActivity extends BaseActivity<OrderDetailAtView, OrderDetailAtPresenter> implements OrderDetailAtView {

    @BindView(R.id.ivToolbarNavigation)
    ImageView ivToolbarNavigation;
    @BindView(R.id.vToolbarDivision)
    View vToolbarDivision;
    @BindView(R.id.tvToolbarTitle)
    TextView tvToolbarTitle;
    @BindView(R.id.ibToolbarMore)
    ImageButton ibToolbarMore;
    @BindView(R.id.bottom)
    LinearLayout bottom;
    @BindView(R.id.tvTag)
    TextView tvTag;
    @BindView(R.id.tvTextSingleName)
    TextView tvTextSingleName;
    @BindView(R.id.userHead)
    RelativeLayout userHead;
    @BindView(R.id.tvUserDept)
    TextView tvUserDept;
    @BindView(R.id.tvOrderNoTitle)
    TextView tvOrderNoTitle;
    @BindView(R.id.tvOrderCompanyTitle)
    TextView tvOrderCompanyTitle;
    @BindView(R.id.tvOrderAreaTitle)
    TextView tvOrderAreaTitle;
    @BindView(R.id.rvOrderDetail)
    RecyclerView rvOrderDetail;
    @BindView(R.id.llApproveTitle)
    LinearLayout llApproveTitle;
    @BindView(R.id.rvApprove)
    RecyclerView rvApprove;
    @BindView(R.id.ivImage)
    ImageView ivImage;
    @BindView(R.id.rlApproveEmpty)
    RelativeLayout rlApproveEmpty;
    @BindView(R.id.scrollContent)
    NiceNestedScrollView scrollContent;
    @BindView(R.id.btnNextRefresh)
    TextView btnNextRefresh;
    @BindView(R.id.llErrorNetwork)
    LinearLayout llErrorNetwork;
    @BindView(R.id.llProgressBar)
    LinearLayout llProgressBar;
    @BindView(R.id.tvCreateTime)
    TextView tvCreateTime;
    @BindView(R.id.tvOrderNo)
    TextView tvOrderNo;
    @BindView(R.id.tvOrderCompany)
    TextView tvOrderCompany;
    @BindView(R.id.tvOrderArea)
    TextView tvOrderArea;
    @BindView(R.id.tvProductSum)
    TextView tvProductSum;
    @BindView(R.id.tvOrderContract)
    TextView tvOrderContract;
    @BindView(R.id.rlContract)
    RelativeLayout rlContract;


    /**
     * Id read from the launching intent, or null when the extra is absent. It is passed unchanged
     * to every presenter call and every follow-up screen.
     */
    private String orderId;
    /**
     * Backing list shared with the product adapter. It is refilled in place, so the adapter only
     * needs notifyDataSetChanged to show new rows.
     */
    private List<OrderProductBean> mOrderProductBeans = new ArrayList<>();
    /**
     * Backing list shared with the approval comment adapter, filled in place in the same way.
     */
    private List<OrderCommentBean> mOrderCommentBeans = new ArrayList<>();
    private EasyPopup mEasyPopup;
    private PsDetailCommentAdapter mPsDetailCommentAdapter;
    private PsDetailProductAdapter mPsDetailProductAdapter;
    /**
     * Status of the last loaded order. The popup reads it when it builds its views to decide
     * whether the resubmit entry appears.
     */
    private String mStatus;
    /**
     * Created the first time the user voids the order and reused for later requests.
     */
    private TipDialog mDropDialog;
    /**
     * Set on each successful load from whether the order has a contract id. It picks which edit
     * screen opens.
     */
    private boolean isFromContract;


    private static final String ORDER_ID = "order_id";

    /**
     * Entry point for this screen. The id travels under ORDER_ID and init() reads it back.
     */
    public static void show(Activity activity, String orderID) {
        Intent intent = new Intent(activity, POrderDetailActivity.class);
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
        return R.layout.activity_porder_detail;
    }

    /**
     * Only the progress bar is visible. Used before the first fetch and again on each retry.
     */
    private void showLoading() {
        bottom.setVisibility(View.GONE);
        scrollContent.setVisibility(View.GONE);
        llErrorNetwork.setVisibility(View.GONE);
        llProgressBar.setVisibility(View.VISIBLE);
    }

    /**
     * Only the network error panel with its retry button is visible.
     */
    private void showError() {
        bottom.setVisibility(View.GONE);
        scrollContent.setVisibility(View.GONE);
        llErrorNetwork.setVisibility(View.VISIBLE);
        llProgressBar.setVisibility(View.GONE);
    }

    /**
     * Bottom bar and scrollable content are visible; the progress bar and error panel are hidden.
     */
    private void showContent() {
        bottom.setVisibility(View.VISIBLE);
        scrollContent.setVisibility(View.VISIBLE);
        llErrorNetwork.setVisibility(View.GONE);
        llProgressBar.setVisibility(View.GONE);
    }


    @Override
    protected OrderDetailAtPresenter createPresenter() {
        return new OrderDetailAtPresenter(this);
    }


    @Override
    protected void initView(Bundle savedInstanceState) {
        tvToolbarTitle.setText("采购订单详情");
        // Loading state is set before initData starts the fetch, so the content views stay hidden
        // until data arrives.
        showLoading();
        initAdapter();
    }

    /**
     * Built at the end of each successful load. Its view listener reads mStatus, so it must come
     * after mStatus is assigned.
     */
    private void initPopMenu() {
        mEasyPopup = EasyPopup.create()
                .setContext(this)
                .setContentView(R.layout.pop_menu_more_detail)
                .setAnimationStyle(R.style.RightTop2PopAnim)
                .setOnViewListener(new EasyPopup.OnViewListener() {
                    @Override
                    public void initViews(View view, EasyPopup basePopup) {
                        TextView tvEdit = view.findViewById(R.id.tvEdit);
                        TextView tvApprove = view.findViewById(R.id.tvApprove);
                        TextView tvDelete = view.findViewById(R.id.tvDelete);
                        // Rejected orders hide the resubmit entry. Any other status, including
                        // null, shows it.
                        if (!OrderStatus.ALREADY_REJECTED.getStatus().equals(mStatus)) {
                            tvApprove.setVisibility(View.VISIBLE);
                        } else {
                            tvApprove.setVisibility(View.GONE);
                        }
                        // Each entry dismisses the popup before starting its action.
                        tvEdit.setOnClickListener(v -> {
                            mEasyPopup.dismiss();
                            //编辑
                            handEditListener();
                        });
                        tvApprove.setOnClickListener(v -> {
                            mEasyPopup.dismiss();
                            //重新
                            handleApprovalListener();
                        });
                        tvDelete.setOnClickListener(v -> {
                            mEasyPopup.dismiss();
                            //删除
                            handleDelListener();
                        });
                    }
                })
                .setFocusAndOutsideEnable(true)
                .apply();
    }

    /**
     * Orders linked to a contract open the contract edit screen, and all others open the normal
     * edit screen. isFromContract stays false until a load succeeds.
     */
    private void handEditListener() {
        if (isFromContract) {
            PCntOrderEditActivity.show(this, orderId);
        } else {
            PNormalOrderEditActivity.show(this, orderId);
        }
    }

    private void handleApprovalListener() {
        POrderEnsureActivity.show(this, orderId);
    }

    private void handleDelListener() {
        showDropDialog();
    }

    /**
     * Both lists sit inside the nested scroll view. Nested scrolling is off and auto-measure is
     * on, so each list takes its full content height and the outer view does the scrolling. Each
     * list gets a 0.5dp divider in the border color.
     */
    private void initAdapter() {
        LinearLayoutManager manager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        manager.setSmoothScrollbarEnabled(true);
        manager.setAutoMeasureEnabled(true);
        rvOrderDetail.setHasFixedSize(true);
        rvOrderDetail.setNestedScrollingEnabled(false);
        rvOrderDetail.setLayoutManager(manager);
        rvOrderDetail.addItemDecoration(new RecycleViewDivider(this, LinearLayoutManager.HORIZONTAL, ScreenUtils.dip2px(this, 0.5f), ContextCompat.getColor(this, R.color.borderColorBase)));
        mPsDetailProductAdapter = new PsDetailProductAdapter(R.layout.item_order_product_detail, mOrderProductBeans);
        rvOrderDetail.setAdapter(mPsDetailProductAdapter);
        LinearLayoutManager managerComment = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        managerComment.setSmoothScrollbarEnabled(true);
        managerComment.setAutoMeasureEnabled(true);
        rvApprove.setHasFixedSize(true);
        rvApprove.setNestedScrollingEnabled(false);
        rvApprove.setLayoutManager(managerComment);
        rvApprove.addItemDecoration(new RecycleViewDivider(this, LinearLayoutManager.HORIZONTAL, ScreenUtils.dip2px(this, 0.5f), ContextCompat.getColor(this, R.color.borderColorBase)));
        mPsDetailCommentAdapter = new PsDetailCommentAdapter(R.layout.item_order_comment_detail, mOrderCommentBeans);
        rvApprove.setAdapter(mPsDetailCommentAdapter);
    }


    @Override
    protected void initData() {
        // First fetch of the order; the result comes back through the OrderDetailAtView callbacks.
        mPresenter.queyOrderDetail(orderId);
    }

    @Override
    protected void initListener() {
        ivToolbarNavigation.setOnClickListener(v -> finish());
        // Retry from the error panel goes back to the loading state and repeats the same query
        // with the same id.
        btnNextRefresh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showLoading();
                mPresenter.queyOrderDetail(orderId);
            }
        });
        // The button is only made visible in getOrderDetailSuccess, so the popup exists before it
        // can be tapped.
        ibToolbarMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showMenu(v);
            }
        });
    }

    /**
     * Confirming dismisses the dialog and then asks the presenter to void the order. The result
     * arrives in dropOrderSuccess or dropOrderFailure.
     */
    private void showDropDialog() {
        if (mDropDialog == null) {
            mDropDialog = new TipDialog.Builder(this)
                    .setMessage("确定作废订单？")
                    .setEnsureClickListener(new TipDialog.EnsureClickListener() {
                        @Override
                        public void onEnsureClick(TipDialog tipDialog) {
                            tipDialog.dismiss();
                            mPresenter.dropOrderByID(orderId);
                        }
                    })
                    .build();
        }
        mDropDialog.show();
    }

    private void showMenu(View view) {
        // Example: if 20dp is 40px and the button is 48px wide, offsetX is 40 - 24 = 16.
        int offsetX = DisplayHelper.dp2Px(20) - view.getWidth() / 2;//关键是通过这行代码来设置的x轴上的偏移
        // Centres the popup's offset on a 45dp band. Example: if 45dp is 90px and the button is
        // 48px tall, offsetY is (90 - 48) / 2 = 21.
        int offsetY = (DisplayHelper.dp2Px(45) - view.getHeight()) / 2;
        // vertical gravity 2, horizontal gravity 4
        mEasyPopup.showAtAnchorView(view, 2, 4, offsetX, offsetY);
    }

    @Override
    public void getOrderDetailSuccess(OrderDetailBean orderDetailBean) {
        showContent();
        tvUserDept.setText(ResHelper.getString(R.string.order_detail_name_dept, orderDetailBean.getBuyerName(), orderDetailBean.getDepartmentName()));
        // The avatar circle shows the first character of the buyer name.
        tvTextSingleName.setText(orderDetailBean.getBuyerName().substring(0, 1));
        tvCreateTime.setText(ResHelper.getString(R.string.order_detail_create_time, TimeUtil.getDayTime(orderDetailBean.getOrderDate())));
        tvOrderNo.setText(orderDetailBean.getOrderNo());
        tvOrderCompany.setText(orderDetailBean.getSupplierName());
        tvOrderArea.setText(orderDetailBean.getAddress());
        tvTag.setText(orderDetailBean.getStatusName());
        //判断状态，改变颜色
        if (OrderStatus.ALREADY_PASS.getStatus().equals(orderDetailBean.getStatus())) {
            //已通过
            tvTag.setBackground(ResHelper.getDrawable(R.drawable.tag_order_pass));
        } else if (OrderStatus.ALREADY_REJECTED.getStatus().equals(orderDetailBean.getStatus())) {
            //已驳回
            tvTag.setBackground(ResHelper.getDrawable(R.drawable.tag_order_reject));
        } else if (OrderStatus.WAIT_SUBMIT.getStatus().equals(orderDetailBean.getStatus())) {
            //待提交
            tvTag.setBackground(ResHelper.getDrawable(R.drawable.tag_order_submit));
        } else {
            // Any status not matched above, such as waiting for approval, gets the default tag
            // background.
            tvTag.setBackground(ResHelper.getDrawable(R.drawable.tag_order_default));
        }

        // Highlights the money part of the summary. The span starts one character before the
        // formatted amount and runs to the end of the text, so the format string must end with the
        // amount. Example: the amount is 12.50 (5 characters) and the text is 20 characters long,
        // so the span covers characters 14 to 20.
        String totalMoney = BigDecimalUtils.keep2Decimal(orderDetailBean.getTotalMoney());
        int len = totalMoney.length();
        SpannableString spannableString = new SpannableString(ResHelper.getString(R.string.down_order_sum, String.valueOf(orderDetailBean.getItemNum()), totalMoney));
        int totalLength = spannableString.length();
        spannableString.setSpan(new SpannableMoney(POrderDetailActivity.this), totalLength - len - 1, totalLength, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvProductSum.setText(spannableString);
        //合同处理
        if (TextUtils.isEmpty(orderDetailBean.getContractId())) {
            //合同为空
            isFromContract = false;
            // With no contract id the contract row is hidden and editing uses the normal order
            // screen.
            rlContract.setVisibility(View.GONE);
        } else {
            isFromContract = true;
            rlContract.setVisibility(View.VISIBLE);
            // The contract number may be missing even when a contract id exists. In that case the
            // row shows whatever text it already had.
            if (orderDetailBean.getContractNo() != null) {
                tvOrderContract.setText(orderDetailBean.getContractNo().toString());
            }
        }
        // Products replace the previous rows. A null product list leaves the old rows in place.
        if (orderDetailBean.getProducts() != null) {
            mOrderProductBeans.clear();
            mOrderProductBeans.addAll(orderDetailBean.getProducts());
            mPsDetailProductAdapter.notifyDataSetChanged();
        }
        // Approval history is hidden for orders waiting for approval or submission. Otherwise it
        // shows either the comment list or the empty placeholder.
        if (OrderStatus.WAIT_APPROVAL.getStatus().equals(orderDetailBean.getStatus()) || OrderStatus.WAIT_SUBMIT.getStatus().equals(orderDetailBean.getStatus())) {
            //待审批、待提交不显示
            llApproveTitle.setVisibility(View.GONE);
            rvApprove.setVisibility(View.GONE);
            rlApproveEmpty.setVisibility(View.GONE);
        } else {
            //显示
            llApproveTitle.setVisibility(View.VISIBLE);
            rvApprove.setVisibility(View.VISIBLE);
            if (orderDetailBean.getExamines() != null && orderDetailBean.getExamines().size() != 0) {
                rlApproveEmpty.setVisibility(View.GONE);
                mOrderCommentBeans.addAll(orderDetailBean.getExamines());
                mPsDetailCommentAdapter.notifyDataSetChanged();
            } else {
                rlApproveEmpty.setVisibility(View.VISIBLE);
            }
        }
        // Stored before initPopMenu runs, because the popup decides whether to show resubmit from
        // this value.
        mStatus = orderDetailBean.getStatus();
        if (orderDetailBean.isFlag()) {
            // The more button appears only when the server flag is set and the order is waiting
            // for submission or was rejected.
            if (mStatus.equals(OrderStatus.WAIT_SUBMIT.getStatus()) || mStatus.equals(OrderStatus.ALREADY_REJECTED.getStatus())) {
                ibToolbarMore.setVisibility(View.VISIBLE);
            }
        }

        // Built here, after mStatus is set, so the menu matches the status just loaded.
        initPopMenu();
    }

    @Override
    public void getOrderDetailFailure(String err) {
        // An empty message skips the toast, but the error panel with its retry button still
        // appears.
        if (!TextUtils.isEmpty(err)) {
            UIUtils.showToast(err);
        }
        showError();
    }

    @Override
    public void dropOrderFailure(String err) {
        // A failed void only shows a toast. The screen stays as it was, so the user can try again
        // from the menu.
        UIUtils.showToast(err);
    }

    @Override
    public void dropOrderSuccess() {
        reBackToListAndRefresh();
    }

    /**
     * Posts REFRESH_LIST with true through the RxManager so the list screen can reload, then
     * navigates back to that screen.
     */
    private void reBackToListAndRefresh() {
        mRxManager.post(POrderListActivity.REFRESH_LIST, true);
        reBackToList();
    }

    private void reBackToList() {
        // Hands navigation to AppManager with the list screen's class as the target.
        AppManager.getAppManager().returnToActivity(POrderListActivity.class);
    }


}
