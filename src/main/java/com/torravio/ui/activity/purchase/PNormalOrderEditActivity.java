/*
 * Loads one existing purchase order, lets the user change its warehouse and product lines, and
 * sends the edited order back through the presenter. initData asks for the order detail, and
 * getOrderDetailSuccess fills the header fields and rebuilds mExtractBeanList from the order's
 * products. That same list backs the product adapter and is handed to the product picker. It is
 * also changed in place by row deletion, the price dialog and onActivityResult, and each change is
 * followed by setSumText, which recomputes the cached totalMoney that submission sends. The
 * warehouse bottom sheet is built on first tap and filled by presenter callbacks, with mNowIndex
 * tracking its checked row and mWareHouseID the chosen warehouse.
 */
package com.torravio.ui.activity.purchase;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.luck.picture.lib.decoration.RecycleViewDivider;
import com.luck.picture.lib.tools.ScreenUtils;
import com.torravio.PsCreateListAdapter;
import com.torravio.R;
import com.torravio.adapter.WareHouseAdapter;
import com.torravio.commom.LoadingType;
import com.torravio.model.bean.OrderDetailBean;
import com.torravio.model.bean.OrderProductBean;
import com.torravio.model.bean.ProductBean;
import com.torravio.model.bean.ProductExtractBean;
import com.torravio.model.bean.WareHouseBean;
import com.torravio.ui.presenter.OrderEditAtPresenter;
import com.torravio.ui.view.OrderEditAtView;
import com.torravio.widget.BottomDialog;
import com.torravio.widget.GoodsPriceDialog;
import com.torravio.widget.SpannableMoney;
import com.zxl.baselib.ui.base.BaseActivity;
import com.zxl.baselib.util.formatter.BigDecimalUtils;
import com.zxl.baselib.util.time.TimeUtil;
import com.zxl.baselib.util.ui.ResHelper;
import com.zxl.baselib.util.ui.UIUtils;
import com.zxl.baselib.widget.NiceNestedScrollView;
import com.zxl.baselib.widget.YCLoadingView;

import java.util.ArrayList;
import java.util.List;

/**
 * Serves both as the presenter's view and as the product adapter's total-changed listener, so the
 * adapter can ask this screen to redraw the summary.
 */
public class PNormalOrderEditActivity extends BaseActivity<OrderEditAtView, OrderEditAtPresenter> implements OrderEditAtView, PsCreateListAdapter.ITotalAmountChanged {

    /**
     * Intent extra key written by show() and read back in init().
     */
    private static final String ORDER_ID = "order_id";

    /**
     * Starts the editor for one order; the id reaches queryOrderDetail in initData and editOrder
     * on submit.
     */
    public static void show(Activity activity, String orderID) {
        Intent intent = new Intent(activity, PNormalOrderEditActivity.class);
        intent.putExtra(ORDER_ID, orderID);
        activity.startActivity(intent);
    }

    @BindView(R.id.ivToolbarNavigation)
    ImageView ivToolbarNavigation;
    @BindView(R.id.tvToolbarTitle)
    TextView tvToolbarTitle;
    @BindView(R.id.vToolbarDivision)
    View vToolbarDivision;
    @BindView(R.id.tvChooseProduct)
    TextView tvChooseProduct;
    @BindView(R.id.tvProductSum)
    TextView tvProductSum;
    @BindView(R.id.bottom)
    RelativeLayout bottom;
    @BindView(R.id.scrollContent)
    NiceNestedScrollView scrollContent;
    @BindView(R.id.ycLoading)
    YCLoadingView ycLoading;
    @BindView(R.id.llErrorNetwork)
    LinearLayout llErrorNetwork;
    @BindView(R.id.btnNextRefresh)
    TextView btnNextRefresh;
    @BindView(R.id.tvAreaTitle)
    TextView tvAreaTitle;
    @BindView(R.id.ivAreaArrow)
    ImageView ivAreaArrow;
    @BindView(R.id.rlWareHouse)
    RelativeLayout rlWareHouse;
    @BindView(R.id.tvSupplierName)
    TextView tvSupplierName;
    @BindView(R.id.tvDepartment)
    TextView tvDepartment;
    @BindView(R.id.tvTime)
    TextView tvTime;
    @BindView(R.id.tvWareHouse)
    TextView tvWareHouse;
    @BindView(R.id.rvProductList)
    RecyclerView mRvProductList;
    @BindView(R.id.tvProductEmpty)
    TextView tvProductEmpty;
    @BindView(R.id.btnCreate)
    Button btnCreate;
    @BindView(R.id.tvManName)
    TextView tvManName;

    private WareHouseAdapter mWareHouseAdapter;
    /**
     * Backing list of the warehouse sheet's adapter; rows are added only in queryWareHouseSuccess.
     */
    private List<WareHouseBean> mWareHouseBeans = new ArrayList<>();
    /**
     * Built once in showWareHouseSheet and then reused; the mWare* views below exist only after
     * that build, so setWareSheetState relies on it having run.
     */
    private BottomDialog mBottomCangKuArea;
    /**
     * Kept in a field so the dialog's own ensure listener can dismiss it.
     */
    private Dialog mSingleDialog;

    private LinearLayout mWareLlEmpty, mWareLlLoading;
    private RelativeLayout mWareRlError;
    private RecyclerView mWareHouseRv;
    private PsCreateListAdapter mPsCreateListAdapter;

    //仓库列表中上一次和当前选中的位置
    private int mPreIndex = -1, mNowIndex = -1;

    //订单ID
    private String mOrderID;

    /**
     * Supplier of the loaded order, passed to ProductNormalExtActivity along with the current
     * selection.
     */
    private String mSupplierId;
    /**
     * Warehouse sent with editOrder; starts as the order's store room and changes when a different
     * sheet row is picked; also used to pre-check the matching row.
     */
    private String mWareHouseID;
    /**
     * Set by calculateNum on every setSumText call, so it holds the total as of the last
     * recalculation, and that is the value submitted.
     */
    private double totalMoney;

    /**
     * Request code matched in onActivityResult for the product picker's result.
     */
    private static final int REQUEST_PRODUCT_CODE = 0x98;
    private EditText etNum;

    // 品种集合
    private List<ProductExtractBean> mExtractBeanList = new ArrayList<>();

    /**
     * A cancelled result leaves the list untouched; an OK result for REQUEST_PRODUCT_CODE replaces
     * the whole selection with the list stored under "data".
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                //已选的品种
                case REQUEST_PRODUCT_CODE:
                    // Re-shows the list in case deleting every row had hidden it behind the empty
                    // hint.
                    if (tvProductEmpty.getVisibility() == View.VISIBLE) {
                        tvProductEmpty.setVisibility(View.GONE);
                    }
                    if (mRvProductList.getVisibility() == View.GONE) {
                        mRvProductList.setVisibility(View.VISIBLE);
                    }
                    // Cleared and refilled in place because the adapter was given this list object
                    // at construction and keeps rendering it.
                    mExtractBeanList.clear();
                    mExtractBeanList.addAll((List<ProductExtractBean>) data.getExtras().getSerializable("data"));
                    mPsCreateListAdapter.notifyDataSetChanged();
                    setSumText();
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Reads the order id before initData uses it; it stays null if the extra was not supplied.
     */
    @Override
    protected void init() {
        if (getIntent() != null) {
            mOrderID = getIntent().getStringExtra(ORDER_ID);
        }
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_pnormal_order_edit;
    }

    @Override
    protected OrderEditAtPresenter createPresenter() {
        return new OrderEditAtPresenter(this);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        tvToolbarTitle.setText("修改采购订单");
        initAdapter();
    }

    /**
     * Creates mPsCreateListAdapter, which initListener dereferences, so this must have run before
     * listeners are attached.
     */
    private void initAdapter() {
        LinearLayoutManager manager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        manager.setSmoothScrollbarEnabled(true);
        manager.setAutoMeasureEnabled(true);
        mRvProductList.setHasFixedSize(true);
        // Turns off the list's own nested scrolling so the list moves with its scroll container.
        mRvProductList.setNestedScrollingEnabled(false);
        mRvProductList.addItemDecoration(new RecycleViewDivider(this, LinearLayoutManager.HORIZONTAL,
                ScreenUtils.dip2px(this, 0.5f), ContextCompat.getColor(this, R.color.borderColorBase)));
        mRvProductList.setLayoutManager(manager);
        mPsCreateListAdapter = new PsCreateListAdapter(R.layout.item_ps_create_list, mExtractBeanList);
        // Lets the adapter call justCalculateTotalPrice so the summary follows edits made inside
        // rows.
        mPsCreateListAdapter.setITotalAmountChanged(this);
        mRvProductList.setAdapter(mPsCreateListAdapter);
    }

    /**
     * Hides the content behind the loading view until getOrderDetailSuccess or
     * getOrderDetailFailure switches the state.
     */
    @Override
    protected void initData() {
        setLoadingState(LoadingType.LOADING);
        mPresenter.queryOrderDetail(mOrderID);
    }

    @Override
    protected void initListener() {
        ivToolbarNavigation.setOnClickListener(v ->
                finish()
        );

        tvChooseProduct.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the supplier and the current selection to the picker; a returned
                // selection is handled by onActivityResult under REQUEST_PRODUCT_CODE.
                ProductNormalExtActivity.show(PNormalOrderEditActivity.this, mSupplierId, mExtractBeanList);
            }
        });


        rlWareHouse.setOnClickListener(v ->
                showWareHouseSheet()
        );

        // position is the adapter position of the tapped row, used directly as an index into
        // mExtractBeanList.
        mPsCreateListAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.ivDelete) {
                // After removal the rows that followed are rebound so their positions are current;
                // removing index 1 of 4 leaves 3 rows and refreshes 3 - 1 = 2 items starting at 1.
                mExtractBeanList.remove(position);
                mPsCreateListAdapter.notifyItemRemoved(position);
                mPsCreateListAdapter.notifyItemRangeChanged(position, mExtractBeanList.size() - position);
                setSumText();
                // When the last row goes, the empty hint replaces the list; onActivityResult swaps
                // them back.
                if (mExtractBeanList.size() == 0) {
                    tvProductEmpty.setVisibility(View.VISIBLE);
                    mRvProductList.setVisibility(View.GONE);
                }
            } else if (view.getId() == R.id.ivEdit) {
                // Opens the price dialog prefilled with this row's current price.
                showSetPriceDialog(PNormalOrderEditActivity.this, position, mExtractBeanList.get(position).getPrice());
            }
        });

        //提交修改后的订单
        btnCreate.setOnClickListener(v -> {
            if (isCheckOk()) {
                List<ProductBean> mProductLists = new ArrayList<>();
                for (int i = 0; i < mExtractBeanList.size(); i++) {
                    ProductExtractBean bean = mExtractBeanList.get(i);
                    // Line total is price times selected quantity, e.g. 12.5 × 4 = 50.0, the same
                    // product calculateNum sums.
                    mProductLists.add(new ProductBean(bean.getProductId(), bean.getSelectSize(),
                            bean.getPrice(), (bean.getPrice() * bean.getSelectSize())));
                }
                // totalMoney is the value cached by the most recent setSumText call, not
                // recomputed here.
                mPresenter.editOrder(mOrderID, mWareHouseID, totalMoney, mProductLists);
            }
        });
    }

    /**
     * 判断是否选择了品种名称
     *
     * @return true，选择了 false，没有选择
     */
    private boolean isCheckOk() {
        // Only an empty selection blocks submission, with a toast; nothing else is checked.
        boolean isOk = true;
        if (mExtractBeanList.size() == 0) {
            isOk = false;
            UIUtils.showToast("请进行品种选择");
        }
        return isOk;
    }


    /**
     * 设置价格
     *
     * @param position
     */
    private void showSetPriceDialog(Context context, int position, double price) {
        // The listener captures position, so it writes to whichever row was tapped when the dialog
        // opened.
        mSingleDialog = new GoodsPriceDialog.Builder(context).setPrice(price)
                .setEnsureListener(new GoodsPriceDialog.PriceEnsureListener() {
                    @Override
                    public void onEnsureClick(double price) {
                        //确认
                        mExtractBeanList.get(position).setPrice(price);
                        // The row is redrawn and then setSumText runs, so both the row and the
                        // total show the new price.
                        mPsCreateListAdapter.notifyItemChanged(position);
                        setSumText();
                        mSingleDialog.dismiss();
                    }
                }).build();
        mSingleDialog.show();
    }

    /**
     * 设置加载状态
     *
     * @param loadingType
     */
    private void setLoadingState(LoadingType loadingType) {
        // Shows one of three panels: loading view, content, or network error; the bottom bar is
        // toggled together with scrollContent.
        switch (loadingType) {
            case LOADING:
                if (ycLoading.getVisibility() == View.GONE) {
                    ycLoading.setVisibility(View.VISIBLE);
                }
                if (scrollContent.getVisibility() == View.VISIBLE) {
                    scrollContent.setVisibility(View.GONE);
                    bottom.setVisibility(View.GONE);
                }
                if (llErrorNetwork.getVisibility() == View.VISIBLE) {
                    llErrorNetwork.setVisibility(View.GONE);
                }
                break;
            case SUCCESS:
                if (ycLoading.getVisibility() == View.VISIBLE) {
                    ycLoading.setVisibility(View.GONE);
                }
                if (scrollContent.getVisibility() == View.GONE) {
                    scrollContent.setVisibility(View.VISIBLE);
                    bottom.setVisibility(View.VISIBLE);
                }
                if (llErrorNetwork.getVisibility() == View.VISIBLE) {
                    llErrorNetwork.setVisibility(View.GONE);
                }
                break;
            case ERROR:
                if (ycLoading.getVisibility() == View.VISIBLE) {
                    ycLoading.setVisibility(View.GONE);
                }
                if (scrollContent.getVisibility() == View.VISIBLE) {
                    scrollContent.setVisibility(View.GONE);
                    bottom.setVisibility(View.GONE);
                }
                if (llErrorNetwork.getVisibility() == View.GONE) {
                    llErrorNetwork.setVisibility(View.VISIBLE);
                }
                break;
            default:
                break;
        }
    }

    /**
     * The first call builds the sheet, finds its views and wires its listeners; every call then
     * requests the warehouse list and shows the sheet unless the activity is finishing.
     */
    private void showWareHouseSheet() {
        if (mBottomCangKuArea == null) {
            mBottomCangKuArea = new BottomDialog(this, 0, true);
            View view = LayoutInflater.from(this).inflate(R.layout.bottom_cangku_area, null, false);
            mBottomCangKuArea.setContentView(view);
            ((View) mBottomCangKuArea.getDelegate().findViewById(R.id.design_bottom_sheet)).setBackgroundColor(getResources().getColor(android.R.color.transparent));
            mWareHouseRv = view.findViewById(R.id.rvWareHouse);
            mWareLlEmpty = view.findViewById(R.id.llEmpty);
            mWareLlLoading = view.findViewById(R.id.llLoading);
            mWareRlError = view.findViewById(R.id.rlErrorNetwork);
            TextView mTvWareRefresh = view.findViewById(R.id.btnNextRefresh);
            TextView tvToolbarTitle = view.findViewById(R.id.tvToolbarTitle);

            tvToolbarTitle.setText("选择仓库地址");
            // hide() rather than dismiss keeps the dialog for reuse on the next tap.
            view.findViewById(R.id.closeBottom).setOnClickListener(v ->
                    mBottomCangKuArea.hide()
            );
            mWareHouseRv.addItemDecoration(new RecycleViewDivider(this, LinearLayoutManager.HORIZONTAL,
                    ScreenUtils.dip2px(this, 0.5f), ContextCompat.getColor(this, R.color.borderColorBase)));
            mWareHouseRv.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
            mWareHouseAdapter = new WareHouseAdapter(R.layout.item_checkbox_text, mWareHouseBeans);
            mWareHouseAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                    // Tapping the row that is already checked only closes the sheet.
                    if (mNowIndex == i) {
                        mBottomCangKuArea.hide();
                    } else {
                        // Unchecks the previously checked row, if any, before checking the new
                        // one, so at most one row shows as checked; -1 means none yet.
                        mPreIndex = mNowIndex;
                        if (mPreIndex != -1) {
                            mWareHouseBeans.get(mPreIndex).setChecked(false);
                            mWareHouseAdapter.notifyItemChanged(mPreIndex);
                        }
                        mNowIndex = i;
                        mWareHouseBeans.get(mNowIndex).setChecked(true);
                        mWareHouseAdapter.notifyItemChanged(mNowIndex);
                        tvWareHouse.setText(mWareHouseBeans.get(mNowIndex).getName());
                        mBottomCangKuArea.hide();
                        // The new id is what editOrder will send.
                        mWareHouseID = mWareHouseBeans.get(mNowIndex).getId();
                    }
                }
            });
            mTvWareRefresh.setOnClickListener(v ->
                    loadWareHouseData()
            );
            mWareHouseRv.setAdapter(mWareHouseAdapter);
        }
        loadWareHouseData();
        if (!isFinishing()) {
            mBottomCangKuArea.show();
        }
    }

    /**
     * Blocks a second warehouse request while one is pending; both query callbacks clear it before
     * acting on the result.
     */
    private boolean mIsWareHouseLoading = false;

    /**
     * Also reached from the sheet's refresh button; the sheet switches to its loading panel before
     * the presenter call.
     */
    private void loadWareHouseData() {
        if (!mIsWareHouseLoading) {
            mIsWareHouseLoading = true;
            setWareSheetState(LoadingType.LOADING);
            mPresenter.loadWareHouseData();
        }
    }

    /**
     * 设置仓库地址加载状态
     *
     * @param loadingType
     */
    private void setWareSheetState(LoadingType loadingType) {
        // Shows one of four sheet panels: list, error, loading or empty; relies on the views found
        // in showWareHouseSheet.
        switch (loadingType) {
            case LOADING:
                if (mWareHouseRv.getVisibility() == View.VISIBLE) {
                    mWareHouseRv.setVisibility(View.GONE);
                }
                if (mWareRlError.getVisibility() == View.VISIBLE) {
                    mWareRlError.setVisibility(View.GONE);
                }
                if (mWareLlLoading.getVisibility() == View.GONE) {
                    mWareLlLoading.setVisibility(View.VISIBLE);
                }
                if (mWareLlEmpty.getVisibility() == View.VISIBLE) {
                    mWareLlEmpty.setVisibility(View.GONE);
                }
                break;
            case SUCCESS:
                if (mWareHouseRv.getVisibility() == View.GONE) {
                    mWareHouseRv.setVisibility(View.VISIBLE);
                }
                if (mWareRlError.getVisibility() == View.VISIBLE) {
                    mWareRlError.setVisibility(View.GONE);
                }
                if (mWareLlLoading.getVisibility() == View.VISIBLE) {
                    mWareLlLoading.setVisibility(View.GONE);
                }
                if (mWareLlEmpty.getVisibility() == View.VISIBLE) {
                    mWareLlEmpty.setVisibility(View.GONE);
                }
                break;
            case ERROR:
                if (mWareHouseRv.getVisibility() == View.VISIBLE) {
                    mWareHouseRv.setVisibility(View.GONE);
                }
                if (mWareRlError.getVisibility() == View.GONE) {
                    mWareRlError.setVisibility(View.VISIBLE);
                }
                if (mWareLlLoading.getVisibility() == View.VISIBLE) {
                    mWareLlLoading.setVisibility(View.GONE);
                }
                if (mWareLlEmpty.getVisibility() == View.VISIBLE) {
                    mWareLlEmpty.setVisibility(View.GONE);
                }
                break;
            case EMPTY:
                if (mWareHouseRv.getVisibility() == View.VISIBLE) {
                    mWareHouseRv.setVisibility(View.GONE);
                }
                if (mWareRlError.getVisibility() == View.VISIBLE) {
                    mWareRlError.setVisibility(View.GONE);
                }
                if (mWareLlLoading.getVisibility() == View.VISIBLE) {
                    mWareLlLoading.setVisibility(View.GONE);
                }
                if (mWareLlEmpty.getVisibility() == View.GONE) {
                    mWareLlEmpty.setVisibility(View.VISIBLE);
                }
                break;
            default:
                break;
        }
    }

    /**
     * 设置合计值
     */
    private void setSumText() {
        // Calls calculateNum, which also refreshes the totalMoney field; this local String shadows
        // that field.
        String totalMoney = BigDecimalUtils.keep2Decimal(calculateNum());
        int len = totalMoney.length();
        SpannableString spannableString = new SpannableString(
                ResHelper.getString(R.string.down_order_sum, String.valueOf(mExtractBeanList.size()), totalMoney));
        int totalLength = spannableString.length();
        // The span starts one character before the formatted total and runs to the end; e.g. a
        // 5-character total in a 20-character summary spans indexes 14 to 20.
        spannableString.setSpan(new SpannableMoney(this), totalLength - len - 1, totalLength,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvProductSum.setText(spannableString);
    }

    @Override
    public void editOrderSuccess(String orderId) {
        // Posts a refresh event under POrderListActivity.REFRESH_LIST before opening the confirm
        // screen for the returned id.
        mRxManager.post(POrderListActivity.REFRESH_LIST, true);
        POrderEnsureActivity.show(this, orderId);
    }

    @Override
    public void editOrderFailure(String err) {
        UIUtils.showToast(err);
    }

    @Override
    public void queryWareHouseSuccess(List<WareHouseBean> mWareBeanList) {
        // Once rows have been added, the flag stays true and loadWareHouseData() does nothing, so
        // a list that loaded once is not requested again while this activity lives.
        mIsWareHouseLoading = false;
        // A null or empty result shows the sheet's empty panel and adds no rows.
        if (mWareBeanList == null || mWareBeanList.size() == 0) {
            setWareSheetState(LoadingType.EMPTY);
        } else {
            setWareSheetState(LoadingType.SUCCESS);
            if (mWareHouseAdapter != null) {
                // Rows are added only while the sheet is showing; a result that arrives after it
                // was hidden is not stored.
                if (mBottomCangKuArea.isShowing()) {
                    mIsWareHouseLoading = true;
                    mWareHouseBeans.addAll(mWareBeanList);
                    // Marks the row whose id matches mWareHouseID and records its index in
                    // mNowIndex so the click handler can uncheck it later.
                    for (int i = 0; i < mWareHouseBeans.size(); i++) {
                        WareHouseBean bean = mWareHouseBeans.get(i);
                        if (mWareHouseID.equals(bean.getId())) {
                            bean.setChecked(true);
                            mNowIndex = i;
                        }
                    }
                    mWareHouseAdapter.notifyDataSetChanged();
                }
            }
        }
    }

    @Override
    public void queryWareHouseFailure(String err) {
        // Shows the sheet's error panel, whose refresh button calls loadWareHouseData again.
        setWareSheetState(LoadingType.ERROR);
        mIsWareHouseLoading = false;
        UIUtils.showToast(err);
    }


    /**
     * 获取订单详情成功
     */
    @Override
    public void getOrderDetailSuccess(OrderDetailBean orderDetailBean) {
        // Besides filling the header, takes the supplier and store-room ids used later by the
        // picker, the sheet pre-check and submission.
        setLoadingState(LoadingType.SUCCESS);
        tvManName.setText(orderDetailBean.getBuyerName());
        tvDepartment.setText(orderDetailBean.getDepartmentName());
        tvTime.setText(TimeUtil.getDayTime(orderDetailBean.getOrderDate()));
        mSupplierId = orderDetailBean.getSupplierId();
        tvSupplierName.setText(orderDetailBean.getSupplierName());
        tvWareHouse.setText(orderDetailBean.getAddress());
        mWareHouseID = orderDetailBean.getStoreRoom();

        // Cleared first so the list holds only this order's products.
        mExtractBeanList.clear();
        for (int i = 0; i < orderDetailBean.getProducts().size(); i++) {
            OrderProductBean orderProductBean = orderDetailBean.getProducts().get(i);
            mExtractBeanList.add(new ProductExtractBean(orderProductBean.getProductId(), orderProductBean.getProductName(),
                    orderProductBean.getPrice(), orderProductBean.getProductFormat(), orderProductBean.getManufacturer(),
                    orderProductBean.getNotOrderNum(), orderProductBean.getRegistratNoName(), orderProductBean.getRegistratNo(),
                    orderProductBean.getProductNo(), orderProductBean.getOrderNum()));
        }
        // With no products, the empty hint and the list keep their current visibility.
        if (mExtractBeanList.size() != 0) {
            mPsCreateListAdapter.notifyDataSetChanged();
            tvProductEmpty.setVisibility(View.GONE);
        }

        // Runs even for an order with no products, so the summary and totalMoney reflect an empty
        // list.
        setSumText();
    }

    /**
     * 获取订单详情失败
     */
    @Override
    public void getOrderDetailFailure(String err) {
        setLoadingState(LoadingType.ERROR);
        UIUtils.showToast(err);
    }

    /**
     * 计算总价格
     */
    private double calculateNum() {
        // Sums price × selected quantity over all rows, e.g. 10.0×3 + 2.5×2 = 35.0, and an empty
        // list gives 0; the sum is cached in totalMoney for submission.
        double sum = 0;
        for (int i = 0; i < mExtractBeanList.size(); i++) {
            ProductExtractBean bean = mExtractBeanList.get(i);
            sum += bean.getPrice() * bean.getSelectSize();
        }
        totalMoney = sum;
        return sum;
    }


    @Override
    public void justCalculateTotalPrice() {
        // Adapter callback; going through setSumText keeps totalMoney in step with changes made
        // inside rows.
        setSumText();
    }
}
