/*
 * Lets a buyer edit an existing purchase order: it loads the order detail by id, fills the header
 * fields and an editable product list, then lets the user change products and warehouse and
 * submit. Presenter callbacks feed shared fields: mExtractBeanList backs the product adapter, the
 * summary total and the submit payload, while mContractId and mWareHouseID come from the loaded
 * detail and are later read by the product picker and the warehouse sheet. The order id must be
 * read from the intent in init before initData queries the detail. Warehouse rows load on demand
 * into a bottom sheet built once and reused.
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
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.luck.picture.lib.decoration.RecycleViewDivider;
import com.luck.picture.lib.tools.ScreenUtils;
import com.torravio.R;
import com.torravio.adapter.PsCntCreateListAdapter;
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
import com.torravio.widget.NumberInputDialog;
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
 * Description:采购商修改订单
 */
public class PCntOrderEditActivity extends BaseActivity<OrderEditAtView, OrderEditAtPresenter> implements OrderEditAtView, PsCntCreateListAdapter.ITotalAmountChanged {
    /**
     * Intent extra key written by show() and read back in init(); if the two disagree, mOrderID
     * stays null and the detail query gets no id.
     */
    private static final String ORDER_ID = "order_id";


    @BindView(R.id.tvChooseProduct)
    TextView tvChooseProduct;
    @BindView(R.id.btnNextRefresh)
    TextView btnNextRefresh;
    @BindView(R.id.rlWareHouse)
    RelativeLayout rlWareHouse;
    @BindView(R.id.tvManName)
    TextView tvManName;
    @BindView(R.id.tvDepartment)
    TextView tvDepartment;
    @BindView(R.id.tvTime)
    TextView tvTime;
    @BindView(R.id.tvInvoiceNo)
    TextView tvInvoiceNo;
    @BindView(R.id.tvSupplierName)
    TextView tvSupplierName;
    @BindView(R.id.tvWareHouse)
    TextView tvWareHouse;
    @BindView(R.id.btnCreate)
    Button btnCreate;
    @BindView(R.id.ivToolbarNavigation)
    ImageView ivToolbarNavigation;
    @BindView(R.id.tvToolbarTitle)
    TextView tvToolbarTitle;
    @BindView(R.id.vToolbarDivision)
    View vToolbarDivision;
    @BindView(R.id.tvProductEmpty)
    TextView tvProductEmpty;
    @BindView(R.id.rvProductList)
    RecyclerView mRvProductList;
    @BindView(R.id.ycLoading)
    YCLoadingView ycLoading;
    @BindView(R.id.llErrorNetwork)
    LinearLayout llErrorNetwork;
    @BindView(R.id.scrollContent)
    NiceNestedScrollView scrollContent;
    @BindView(R.id.tvAreaTitle)
    TextView tvAreaTitle;
    @BindView(R.id.ivAreaArrow)
    ImageView ivAreaArrow;
    @BindView(R.id.tvProductSum)
    TextView tvProductSum;
    @BindView(R.id.bottom)
    RelativeLayout bottom;

    /**
     * Matched in onActivityResult to take back the product picker's selection; results with other
     * request codes, or any result code other than RESULT_OK, are ignored.
     */
    private static final int REQUEST_PRODUCT_CODE = 0x99;
    /**
     * This and the other sheet views below stay null until showWareHouseSheet first runs and
     * inflates the sheet layout.
     */
    private RecyclerView mWareHouseRv;
    private BottomDialog mBottomCangKuArea;
    /**
     * Backing list of mWareHouseAdapter; it is only appended to, in queryWareHouseSuccess, and
     * never cleared in this class.
     */
    private List<WareHouseBean> mWareHouseBeans = new ArrayList<>();
    private boolean mIsWareHouseLoading = false;
    /**
     * Position of the previously checked warehouse row, copied from mNowIndex during a click so
     * its check mark can be cleared; -1 means none.
     */
    private int mPreIndex = -1;
    /**
     * Position of the currently checked warehouse row, -1 until the user picks one or a loaded row
     * matches mWareHouseID.
     */
    private int mNowIndex = -1;
    private WareHouseAdapter mWareHouseAdapter;
    private LinearLayout mWareLlEmpty;
    private LinearLayout mWareLlLoading;
    private RelativeLayout mWareRlError;
    /**
     * Written as a side effect of calculateNum, so it holds the total from the last setSumText
     * call; submit sends this value.
     */
    private double totalMoney;
    /**
     * Id of the chosen warehouse: first the detail's storeRoom, then replaced whenever the user
     * picks another row; sent with editOrder.
     */
    private String mWareHouseID;
    private PsCntCreateListAdapter mPsCntCreateListAdapter;
    /**
     * Same list instance the product adapter holds, so the code refills it in place with clear and
     * addAll and never reassigns it.
     */
    private List<ProductExtractBean> mExtractBeanList = new ArrayList<>();
    /**
     * Contract id from the loaded detail, passed to the product picker; null until
     * getOrderDetailSuccess runs.
     */
    private String mContractId;
    private String mOrderID;

    public static void show(Activity activity, String orderId) {
        Intent intent = new Intent(activity, PCntOrderEditActivity.class);
        intent.putExtra(ORDER_ID, orderId);
        activity.startActivity(intent);

    }

    @Override
    protected void init() {
        // Guards the read so mOrderID simply stays null when there is no intent.
        if (getIntent() != null) {
            mOrderID = getIntent().getStringExtra(ORDER_ID);
        }

    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_pcnt_order_edit;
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
     * Builds the summary from a string resource taking the row count and the two-decimal total,
     * then applies SpannableMoney to the last len + 1 characters. Example: amount "13.60" gives
     * len 5; in a 20-character text the span covers 14 to 20, which is the amount plus the
     * character before it when the resource puts the amount last.
     */
    private void setSumText() {
        String totalMoney = BigDecimalUtils.keep2Decimal(calculateNum());
        int len = totalMoney.length();
        SpannableString spannableString = new SpannableString(ResHelper.getString(R.string.down_order_sum, String.valueOf(mExtractBeanList.size()), totalMoney));
        int totalLength = spannableString.length();
        spannableString.setSpan(new SpannableMoney(this), totalLength - len - 1, totalLength, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvProductSum.setText(spannableString);
    }

    /**
     * Sums price times selected quantity over every row in double arithmetic and caches the result
     * in totalMoney. Example: rows 2.5 x 4 and 1.2 x 3 give 10 + 3.6 = 13.6. An empty list gives
     * 0.
     */
    private double calculateNum() {
        ProductExtractBean productExtractBean;
        double calculateNum = 0;
        for (int i = 0; i < mExtractBeanList.size(); i++) {
            productExtractBean = mExtractBeanList.get(i);
            calculateNum += productExtractBean.getPrice() * productExtractBean.getSelectSize();
        }
        totalMoney = calculateNum;
        return calculateNum;
    }

    /**
     * Disabling nested scrolling and enabling auto-measure let the list size itself inside
     * scrollContent instead of scrolling on its own.
     */
    private void initAdapter() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        linearLayoutManager.setSmoothScrollbarEnabled(true);
        linearLayoutManager.setAutoMeasureEnabled(true);
        mRvProductList.setHasFixedSize(true);
        mRvProductList.setNestedScrollingEnabled(false);
        mRvProductList.addItemDecoration(new RecycleViewDivider(this, LinearLayoutManager.HORIZONTAL, ScreenUtils.dip2px(this, 0.5f), ContextCompat.getColor(this, R.color.borderColorBase)));
        mRvProductList.setLayoutManager(linearLayoutManager);
        // mPsCntCreateListAdapter is created here, and initListener registers a child-click
        // listener on it, so initView must have run before initListener.
        mPsCntCreateListAdapter = new PsCntCreateListAdapter(R.layout.item_ps_create_list_cnt, mExtractBeanList);
        // The adapter reports quantity changes through ITotalAmountChanged, whose
        // justCalculateTotalPrice below recomputes the summary.
        mPsCntCreateListAdapter.setITotalAmountChanged(this);
        mRvProductList.setAdapter(mPsCntCreateListAdapter);
    }

    @Override
    protected void initData() {
        // Hides the content and bottom bar until getOrderDetailSuccess or getOrderDetailFailure
        // switches the state.
        setLoadingState(LoadingType.LOADING);
        mPresenter.queryOrderDetail(mOrderID);

    }

    @Override
    protected void initListener() {
        ivToolbarNavigation.setOnClickListener(v -> {
            finish();
        });
        tvChooseProduct.setOnClickListener(v -> {
            // Hands the current selection and contract to the picker; its returned list replaces
            // mExtractBeanList in onActivityResult.
            ProductExtractActivity.show(this, mContractId, mExtractBeanList);
        });
        rlWareHouse.setOnClickListener(v -> {
            showWareHouseSheet();
        });
        mPsCntCreateListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.ivDelete:
                        // After removal, notifyItemRemoved animates the row away and
                        // notifyItemRangeChanged rebinds the rows after it so their positions stay
                        // right. Example: deleting position 1 of 5 leaves 4 rows and refreshes the
                        // range (1, 3), positions 1 to 3.
                        mExtractBeanList.remove(position);
                        mPsCntCreateListAdapter.notifyItemRemoved(position);
                        mPsCntCreateListAdapter.notifyItemRangeChanged(position, mExtractBeanList.size() - position);
                        setSumText();
                        // When the last row is removed, the list is swapped for the empty hint;
                        // onActivityResult swaps them back.
                        if (mExtractBeanList.size() == 0) {
                            tvProductEmpty.setVisibility(View.VISIBLE);
                            mRvProductList.setVisibility(View.GONE);
                        }
                        break;
                }
            }
        });
        btnCreate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Submission is blocked when the list is empty; isCheckOk shows the toast in that
                // case.
                if (isCheckOk()) {
                    List<ProductBean> mProductLists = new ArrayList<>();
                    ProductExtractBean productExtractBean;
                    for (int i = 0; i < mExtractBeanList.size(); i++) {
                        productExtractBean = mExtractBeanList.get(i);
                        // Each ProductBean carries the line total as price times selected
                        // quantity, the same product calculateNum sums.
                        mProductLists.add(new ProductBean(productExtractBean.getProductId(), productExtractBean.getSelectSize(), productExtractBean.getPrice(), productExtractBean.getPrice() * productExtractBean.getSelectSize()));
                    }
                    // totalMoney here matches the list, because setSumText runs after every
                    // deletion, picker result, detail load and quantity change.
                    mPresenter.editOrder(mOrderID, mWareHouseID, totalMoney, mProductLists);
                }
            }
        });

        tvToolbarTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new NumberInputDialog(PCntOrderEditActivity.this).show();
            }
        });


    }

    /**
     * 数据校验
     *
     * @return
     */
    private boolean isCheckOk() {
        // The only rule checked before submit is that at least one product is selected.
        if (mExtractBeanList.size() == 0) {
            UIUtils.showToast("请进行品种选择");
            return false;
        }
        return true;
    }

    /**
     * Makes the loading view, the content with its bottom bar, and the network error view mutually
     * exclusive; the bottom bar always follows scrollContent. Each change is guarded by the
     * current visibility, so calling the same state twice is harmless. Any other LoadingType value
     * changes nothing.
     */
    private void setLoadingState(LoadingType loadingType) {
        switch (loadingType) {
            case LOADING://加载中显示loading界面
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

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUEST_PRODUCT_CODE:
                    if (tvProductEmpty.getVisibility() == View.VISIBLE) {
                        tvProductEmpty.setVisibility(View.GONE);
                    }
                    if (mRvProductList.getVisibility() == View.GONE) {
                        mRvProductList.setVisibility(View.VISIBLE);
                    }
                    // The picker returns the whole selection under the "data" extra, so the list
                    // is replaced, not merged, and the summary is rebuilt from it.
                    mExtractBeanList.clear();
                    mExtractBeanList.addAll((List<ProductExtractBean>) data.getExtras().getSerializable("data"));
                    mPsCntCreateListAdapter.notifyDataSetChanged();
                    setSumText();
                    break;
            }
        }
    }

    private void showWareHouseSheet() {
        // The sheet and its views are built only on the first call; later calls reuse them,
        // keeping the rows and check marks already shown.
        if (mBottomCangKuArea == null) {
            mBottomCangKuArea = new BottomDialog(this, 0, true);
            View view = LayoutInflater.from(this).inflate(R.layout.bottom_cangku_area, null, false);
            mBottomCangKuArea.setContentView(view);
            //下面是修改圆角背景代码
            mBottomCangKuArea.getDelegate().findViewById(R.id.design_bottom_sheet).setBackgroundColor(getResources().getColor(android.R.color.transparent));
            mWareHouseRv = view.findViewById(R.id.rvWareHouse);
            mWareLlEmpty = view.findViewById(R.id.llEmpty);
            mWareLlLoading = view.findViewById(R.id.llLoading);
            mWareRlError = view.findViewById(R.id.rlErrorNetwork);
            TextView mTvWareRefresh = view.findViewById(R.id.btnNextRefresh);
            TextView mTvWareRefreshTitle = view.findViewById(R.id.tvToolbarTitle);
            mTvWareRefreshTitle.setText("选择仓库地址");
            // Hiding instead of dismissing keeps the dialog for reuse on the next opening.
            view.findViewById(R.id.closeBottom).setOnClickListener(v -> mBottomCangKuArea.hide());
            mWareHouseRv.addItemDecoration(new RecycleViewDivider(this, LinearLayoutManager.HORIZONTAL, ScreenUtils.dip2px(this, 0.5f), ContextCompat.getColor(this, R.color.borderColorBase)));
            mWareHouseRv.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
            mWareHouseAdapter = new WareHouseAdapter(R.layout.item_checkbox_text, mWareHouseBeans);
            mWareHouseAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                    // Tapping the row that is already checked only closes the sheet, with no state
                    // change.
                    if (mNowIndex == i) {
                        //点击的还是上次选中的item。
                        mBottomCangKuArea.hide();
                    } else {
                        //选中新的item
                        mPreIndex = mNowIndex;
                        // mPreIndex is -1 when nothing was checked before, so there is no previous
                        // mark to clear.
                        if (mPreIndex != -1) {
                            //不等于-1,说明上次选中了item，现在去清除上次选中的勾选
                            mWareHouseBeans.get(mPreIndex).setChecked(false);
                            mWareHouseAdapter.notifyItemChanged(mPreIndex);
                        }
                        //记录这次选中的positoin
                        mNowIndex = i;
                        mWareHouseBeans.get(mNowIndex).setChecked(true);
                        mWareHouseAdapter.notifyItemChanged(mNowIndex);
                        tvWareHouse.setText(mWareHouseBeans.get(mNowIndex).getName());
                        mBottomCangKuArea.hide();
                        // The picked row's id replaces the warehouse id loaded from the order
                        // detail, and submit sends it.
                        mWareHouseID = mWareHouseBeans.get(mNowIndex).getId();
                    }

                }
            });

            // Retry from the sheet's error view goes through the same guard as opening the sheet.
            mTvWareRefresh.setOnClickListener(v -> loadWareHouseData());

            mWareHouseRv.setAdapter(mWareHouseAdapter);

        }
        // Each opening asks for warehouse rows, but loadWareHouseData skips the request while its
        // flag is set.
        loadWareHouseData();
        // Prevents showing a dialog on an activity that is already finishing.
        if (!isFinishing()) {
            mBottomCangKuArea.show();
        }

    }

    /**
     * 加载仓库地址
     */
    private void loadWareHouseData() {
        // mIsWareHouseLoading becomes true when a query is sent, and stays true only when the
        // result brings rows into the open sheet. Once rows have been shown, later
        // openings of the sheet send no new request and keep the rows already shown.
        if (!mIsWareHouseLoading) {
            setWareSheetState(LoadingType.LOADING);
            mIsWareHouseLoading = true;
            mPresenter.loadWareHouseData();
        }
    }

    /**
     * 设置下面仓库选择的布局
     *
     * @param state
     */
    private void setWareSheetState(LoadingType state) {
        // Shows exactly one of the list, error, loading and empty views in the sheet, guarding
        // each change by current visibility like setLoadingState.
        switch (state) {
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

    //修改成功
    @Override
    public void editOrderSuccess(String orderId) {
        // Posts a refresh event under POrderListActivity.REFRESH_LIST through mRxManager, then
        // opens POrderEnsureActivity with the returned order id; this screen is not finished here.
        mRxManager.post(POrderListActivity.REFRESH_LIST, true);
        POrderEnsureActivity.show(this, orderId);
    }

    @Override
    public void editOrderFailure(String err) {
        // Failure only shows the message; the edited list and warehouse stay as they are, so the
        // user can submit again.
        UIUtils.showToast(err);

    }

    //查询仓库地址成功
    @Override
    public void queryWareHouseSuccess(List<WareHouseBean> mWareBeanList) {
        // Cleared first so that the empty case, and the case where the sheet is closed, allow a
        // new request on the next opening.
        mIsWareHouseLoading = false;
        // A null or empty result shows the empty state, and the sheet asks again when reopened.
        if (mWareBeanList == null || mWareBeanList.size() == 0) {
            setWareSheetState(LoadingType.EMPTY);
        } else {
            setWareSheetState(LoadingType.SUCCESS);
            //有数据
            if (mWareHouseAdapter != null && mBottomCangKuArea.isShowing()) {
                mIsWareHouseLoading = true;
                mWareHouseBeans.addAll(mWareBeanList);
                for (int i = 0; i < mWareHouseBeans.size(); i++) {
                    WareHouseBean wareHouseBean = mWareHouseBeans.get(i);
                    // Checks the row whose id matches the current warehouse and records it as
                    // mNowIndex, so a later tap on another row clears this mark; if several rows
                    // match, mNowIndex ends at the last.
                    if (mWareHouseID.equals(wareHouseBean.getId())) {
                        wareHouseBean.setChecked(true);
                        this.mNowIndex = i;
                    }
                }
                mWareHouseAdapter.notifyDataSetChanged();
            }

        }

    }

    @Override
    public void queryWareHouseFailure(String err) {
        // The sheet shows its error view with the retry button, and clearing the flag lets that
        // retry send a new request.
        setWareSheetState(LoadingType.ERROR);
        mIsWareHouseLoading = false;
        UIUtils.showToast(err);

    }

    @Override
    public void getOrderDetailSuccess(OrderDetailBean orderDetailBean) {
        // Reveals the content and bottom bar before the fields are filled.
        setLoadingState(LoadingType.SUCCESS);
        tvManName.setText(orderDetailBean.getBuyerName());
        tvDepartment.setText(orderDetailBean.getDepartmentName());
        tvTime.setText(TimeUtil.getDayTime(orderDetailBean.getOrderDate()));
        tvInvoiceNo.setText(orderDetailBean.getContractNo().toString());
        mContractId = orderDetailBean.getContractId();
        tvSupplierName.setText(orderDetailBean.getSupplierName());
        tvWareHouse.setText(orderDetailBean.getAddress());
        // This storeRoom id is both the warehouse sent on submit unless changed and the key used
        // to pre-check a row in queryWareHouseSuccess.
        mWareHouseID = orderDetailBean.getStoreRoom();
        // Cleared before refilling, so loading the detail again does not duplicate rows.
        mExtractBeanList.clear();
        for (int i = 0; i < orderDetailBean.getProducts().size(); i++) {
            OrderProductBean orderProductBean = orderDetailBean.getProducts().get(i);
            // Each order line becomes a ProductExtractBean, the form the adapter, calculateNum,
            // the picker and submit all use.
            mExtractBeanList.add(new ProductExtractBean(orderProductBean.getProductId(), orderProductBean.getProductName(),
                    orderProductBean.getPrice(), orderProductBean.getProductFormat(), orderProductBean.getManufacturer(),
                    orderProductBean.getNotOrderNum(), orderProductBean.getRegistratNoName(), orderProductBean.getRegistratNo(), orderProductBean.getProductNo(),
                    orderProductBean.getOrderNum()));
        }

        // With no products the adapter is not notified and tvProductEmpty keeps its current
        // visibility.
        if (mExtractBeanList.size() != 0) {
            mPsCntCreateListAdapter.notifyDataSetChanged();
            tvProductEmpty.setVisibility(View.GONE);
        }
        // Runs even for an empty order, which gives a count of 0 and a total of 0.
        setSumText();

    }

    @Override
    public void getOrderDetailFailure(String err) {
        // Swaps the loading view for the network error view and shows the message.
        setLoadingState(LoadingType.ERROR);
        UIUtils.showToast(err);
    }

    @Override
    public void justCalculateTotalPrice() {
        setSumText();
    }



}
