/*
 * A purchase-detail screen for an order placed against a contract. It reads the contract, supplier
 * and invoice values from the launch Intent and shows them with today's time and the cached user's
 * department and name. The user picks products on another screen and a warehouse from a bottom
 * sheet, then the order goes to the presenter. mExtractBeanList is the one list that the adapter,
 * the total, delete and create all read, and setSumText recomputes the total after local changes
 * and on the adapter's callback. Warehouse results come back through
 * queryWareHouseSuccess/Failure, which switch the sheet's loading, empty, error and list panels.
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
import com.torravio.model.bean.ProductBean;
import com.torravio.model.bean.ProductExtractBean;
import com.torravio.model.bean.WareHouseBean;
import com.torravio.model.cache.UserCache;
import com.torravio.ui.presenter.POrderCtCntAtPresenter;
import com.torravio.ui.view.POrderCtCntAtView;
import com.torravio.widget.BottomDialog;
import com.torravio.widget.SpannableMoney;
import com.zxl.baselib.baseapp.AppManager;
import com.zxl.baselib.ui.base.BaseActivity;
import com.zxl.baselib.util.formatter.BigDecimalUtils;
import com.zxl.baselib.util.time.TimeUtil;
import com.zxl.baselib.util.ui.ResHelper;
import com.zxl.baselib.util.ui.UIUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 有合同
 */
public class POrderCtCntActivity extends BaseActivity<POrderCtCntAtView, POrderCtCntAtPresenter> implements POrderCtCntAtView, PsCntCreateListAdapter.ITotalAmountChanged {
    /**
     * Used as the toolbar title text in initView, not as a log tag.
     */
    private static final String TAG = "填写采购明细";
    /**
     * Extra keys shared by show(), which writes them, and init(), which reads them back.
     */
    private static final String CONTRACT_ID = "contractId";
    private static final String SUPPLIER_ID = "supplierId";
    private static final String SUPPLIER_NAME = "supplierName";
    private static final String INVOICE_NO = "invoiceNo";
    @BindView(R.id.ivToolbarNavigation)
    ImageView ivToolbarNavigation;
    @BindView(R.id.vToolbarDivision)
    View vToolbarDivision;
    @BindView(R.id.tvToolbarTitle)
    TextView tvToolbarTitle;
    @BindView(R.id.tv_publish_now)
    TextView tvPublishNow;
    @BindView(R.id.btnCreate)
    Button btnCreate;
    @BindView(R.id.tvProductSum)
    TextView tvProductSum;
    @BindView(R.id.linearBottom)
    RelativeLayout linearBottom;
    @BindView(R.id.tvTime)
    TextView tvTime;
    @BindView(R.id.tvDepartment)
    TextView tvDepartment;
    @BindView(R.id.tvManName)
    TextView tvManName;
    @BindView(R.id.tvSupplierName)
    TextView tvSupplierName;
    @BindView(R.id.tvInvoiceNo)
    TextView tvInvoiceNo;
    @BindView(R.id.tvChooseProduct)
    TextView tvChooseProduct;
    @BindView(R.id.tvProductEmpty)
    TextView tvProductEmpty;
    @BindView(R.id.rlWareHouse)
    RelativeLayout mRlWareHouse;
    @BindView(R.id.tvWareHouse)
    TextView mTvWareHouse;
    @BindView(R.id.rvProductList)
    RecyclerView mRvProductList;
    /**
     * The request code onActivityResult accepts the chosen product list under; results with any
     * other code are ignored.
     */
    private static final int REQUEST_PRODUCT_CODE = 0x99;
    private PsCntCreateListAdapter mPsCntCreateListAdapter;
    private String mContractId;
    private String mSupplierId;
    private String mSupplierName;
    private String mInvoiceNo;
    /**
     * Created lazily on the first showWareHouseSheet call and dismissed in onDestroy.
     */
    private BottomDialog mBottomCangKuArea;
    /**
     * The same list instance is handed to WareHouseAdapter, so changes here followed by notify
     * calls update the sheet; mPreIndex and mNowIndex index into it.
     */
    private List<WareHouseBean> mWareHouseBeans = new ArrayList<>();
    private WareHouseAdapter mWareHouseAdapter;
    private LinearLayout mWareLlEmpty;
    private RelativeLayout mWareRlError;
    private LinearLayout mWareLlLoading;
    private RecyclerView mWareHouseRv;
    /**
     * While true, loadWareHouseData sends no request; both presenter callbacks clear it.
     */
    private boolean mIsWareHouseLoading = false;
    private int mPreIndex = -1;
    /**
     * -1 means no warehouse chosen; isCheckOk relies on this before the create action reads
     * mWareHouseBeans.get(mNowIndex).
     */
    private int mNowIndex = -1;
    /**
     * Backs the product adapter directly; onActivityResult replaces its contents and the delete
     * handler removes from it.
     */
    private List<ProductExtractBean> mExtractBeanList = new ArrayList<>();
    /**
     * Written as a side effect of calculateNum and sent with the order, so it holds the total from
     * the most recent setSumText call.
     */
    private double totalMoney = 0;

    @Override
    protected void init() {
        // With no Intent the screen closes and the id fields stay null.
        if (getIntent() == null) {
            finish();
        } else {
            mContractId = getIntent().getStringExtra(CONTRACT_ID);
            mSupplierId = getIntent().getStringExtra(SUPPLIER_ID);
            mSupplierName = getIntent().getStringExtra(SUPPLIER_NAME);
            mInvoiceNo = getIntent().getStringExtra(INVOICE_NO);
        }
    }

    @Override
    protected void onDestroy() {
        if (mBottomCangKuArea != null) {
            mBottomCangKuArea.dismiss();
        }
        super.onDestroy();
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_porder_ct_cnt;
    }

    @Override
    protected POrderCtCntAtPresenter createPresenter() {
        return new POrderCtCntAtPresenter(this);
    }

    /**
     * Callers start the screen here so the extras always use the keys init() reads.
     */
    public static void show(Activity ctx, String contractId, String supplierId, String supplierName, String invoiceNo) {
        Intent intent = new Intent(ctx, POrderCtCntActivity.class);
        intent.putExtra(CONTRACT_ID, contractId);
        intent.putExtra(SUPPLIER_ID, supplierId);
        intent.putExtra(SUPPLIER_NAME, supplierName);
        intent.putExtra(INVOICE_NO, invoiceNo);
        ctx.startActivity(intent);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        tvPublishNow.setVisibility(View.VISIBLE);
        tvPublishNow.setText("取消");
        tvToolbarTitle.setText(TAG);
        // Runs before initAdapter; with the list still empty it shows zero items and a total of 0.
        setSumText();
        setViewFromBefore();
        initAdapter();
    }

    private void initAdapter() {
        LinearLayoutManager manager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        manager.setSmoothScrollbarEnabled(true);
        manager.setAutoMeasureEnabled(true);
        mRvProductList.setHasFixedSize(true);
        mRvProductList.setNestedScrollingEnabled(false);
        mRvProductList.addItemDecoration(new RecycleViewDivider(
                this, LinearLayoutManager.HORIZONTAL, ScreenUtils.dip2px(this, 0.5f),
                ContextCompat.getColor(this, R.color.borderColorBase)));
        mRvProductList.setLayoutManager(manager);
        // Passing mExtractBeanList itself means every later change to that list must be followed
        // by a notify call for the rows to match.
        mPsCntCreateListAdapter = new PsCntCreateListAdapter(R.layout.item_ps_create_list_cnt, mExtractBeanList);
        // The adapter calls back justCalculateTotalPrice on this activity, which re-runs
        // setSumText.
        mPsCntCreateListAdapter.setITotalAmountChanged(this);
        mRvProductList.setAdapter(mPsCntCreateListAdapter);
    }

    private void setViewFromBefore() {
        tvInvoiceNo.setText(mInvoiceNo);
        tvTime.setText(TimeUtil.getTodayDayTime());
        tvDepartment.setText(UserCache.getDepartmentName());
        tvManName.setText(UserCache.getName());
        tvSupplierName.setText(mSupplierName);
    }

    /**
     * The sheet is built only on first use and reused afterwards; every opening asks for the
     * warehouse list again until a list has been loaded into it.
     */
    private void showWareHouseSheet() {
        if (mBottomCangKuArea == null) {
            mBottomCangKuArea = new BottomDialog(this, 0, true);
            View view = LayoutInflater.from(this).inflate(R.layout.bottom_cangku_area, null, false);
            mBottomCangKuArea.setContentView(view);
            ((View) (mBottomCangKuArea.getDelegate().findViewById(R.id.design_bottom_sheet)))
                    .setBackgroundColor(getResources().getColor(android.R.color.transparent));
            mWareHouseRv = view.findViewById(R.id.rvWareHouse);
            mWareLlEmpty = view.findViewById(R.id.llEmpty);
            mWareLlLoading = view.findViewById(R.id.llLoading);
            mWareRlError = view.findViewById(R.id.rlErrorNetwork);
            TextView mTvWareRefresh = view.findViewById(R.id.btnNextRefresh);
            ((TextView) view.findViewById(R.id.tvToolbarTitle)).setText("选择仓库地址");
            // hide() rather than dismiss() keeps the dialog and its views for the next opening.
            view.findViewById(R.id.closeBottom).setOnClickListener(v -> mBottomCangKuArea.hide());
            mWareHouseRv.addItemDecoration(new RecycleViewDivider(
                    this,
                    LinearLayoutManager.HORIZONTAL,
                    ScreenUtils.dip2px(this, 0.5f),
                    ContextCompat.getColor(this, R.color.borderColorBase)));
            mWareHouseRv.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
            mWareHouseAdapter = new WareHouseAdapter(R.layout.item_checkbox_text, mWareHouseBeans);
            mWareHouseAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                    // Tapping the row that is already selected only closes the sheet.
                    if (mNowIndex == i) {
                        mBottomCangKuArea.hide();
                        return;
                    }
                    // The previous row is unchecked before the new one is checked, so one bean
                    // stays checked; e.g. with 2 selected, tapping 0 unchecks bean 2, checks bean
                    // 0 and shows bean 0's name.
                    mPreIndex = mNowIndex;
                    if (mPreIndex != -1) {
                        mWareHouseBeans.get(mPreIndex).setChecked(false);
                        mWareHouseAdapter.notifyItemChanged(mPreIndex);
                    }
                    mNowIndex = i;
                    mWareHouseBeans.get(mNowIndex).setChecked(true);
                    mWareHouseAdapter.notifyItemChanged(mNowIndex);
                    mTvWareHouse.setText(mWareHouseBeans.get(mNowIndex).getName());
                    mBottomCangKuArea.hide();
                }
            });
            mTvWareRefresh.setOnClickListener(v -> loadWareHouseData());
            mWareHouseRv.setAdapter(mWareHouseAdapter);
        }
        // Called on every opening; the loading flag makes it a no-op while a request is still
        // pending.
        loadWareHouseData();
        // Skips showing the dialog once the activity is finishing.
        if (!isFinishing()) {
            mBottomCangKuArea.show();
        }
    }

    /**
     * Each state shows one panel (list, error, loading or empty) and hides the other three; a view
     * is changed only when it is currently VISIBLE or GONE, so one set to INVISIBLE is left as it
     * is.
     */
    private void setWareSheetState(LoadingType loadingType) {
        switch (loadingType) {
            case LOADING:
                if (mWareHouseRv.getVisibility() == View.VISIBLE)
                    mWareHouseRv.setVisibility(View.GONE);
                if (mWareRlError.getVisibility() == View.VISIBLE)
                    mWareRlError.setVisibility(View.GONE);
                if (mWareLlLoading.getVisibility() == View.GONE)
                    mWareLlLoading.setVisibility(View.VISIBLE);
                if (mWareLlEmpty.getVisibility() == View.VISIBLE)
                    mWareLlEmpty.setVisibility(View.GONE);
                break;
            case SUCCESS:
                if (mWareHouseRv.getVisibility() == View.GONE)
                    mWareHouseRv.setVisibility(View.VISIBLE);
                if (mWareRlError.getVisibility() == View.VISIBLE)
                    mWareRlError.setVisibility(View.GONE);
                if (mWareLlLoading.getVisibility() == View.VISIBLE)
                    mWareLlLoading.setVisibility(View.GONE);
                if (mWareLlEmpty.getVisibility() == View.VISIBLE)
                    mWareLlEmpty.setVisibility(View.GONE);
                break;
            case EMPTY:
                if (mWareHouseRv.getVisibility() == View.VISIBLE)
                    mWareHouseRv.setVisibility(View.GONE);
                if (mWareRlError.getVisibility() == View.VISIBLE)
                    mWareRlError.setVisibility(View.GONE);
                if (mWareLlLoading.getVisibility() == View.VISIBLE)
                    mWareLlLoading.setVisibility(View.GONE);
                if (mWareLlEmpty.getVisibility() == View.GONE)
                    mWareLlEmpty.setVisibility(View.VISIBLE);
                break;
            case ERROR:
                if (mWareHouseRv.getVisibility() == View.VISIBLE)
                    mWareHouseRv.setVisibility(View.GONE);
                if (mWareRlError.getVisibility() == View.GONE)
                    mWareRlError.setVisibility(View.VISIBLE);
                if (mWareLlLoading.getVisibility() == View.VISIBLE)
                    mWareLlLoading.setVisibility(View.GONE);
                if (mWareLlEmpty.getVisibility() == View.VISIBLE)
                    mWareLlEmpty.setVisibility(View.GONE);
                break;
        }
    }

    private void loadWareHouseData() {
        if (!mIsWareHouseLoading) {
            // The flag is set before the request so a repeat tap or refresh meanwhile sends
            // nothing.
            mIsWareHouseLoading = true;
            setWareSheetState(LoadingType.LOADING);
            mPresenter.loadWareHouseData();
        }
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {
        ivToolbarNavigation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tvPublishNow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel asks AppManager to go back to POrderListActivity instead of just closing
                // this screen.
                AppManager.getAppManager().returnToActivity(POrderListActivity.class);
            }
        });
        tvChooseProduct.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends the contract id and the current selection; the picked list comes back
                // through onActivityResult.
                ProductExtractActivity.show(POrderCtCntActivity.this, mContractId, mExtractBeanList);
            }
        });
        mRlWareHouse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showWareHouseSheet();
            }
        });
        mPsCntCreateListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.ivDelete) {
                    mExtractBeanList.remove(position);
                    // After the removal notice, rows from position onward are rebound so their
                    // positions stay current; e.g. removing position 1 of 4 leaves 3 rows and
                    // rebinds 2 rows starting at 1.
                    mPsCntCreateListAdapter.notifyItemRemoved(position);
                    mPsCntCreateListAdapter.notifyItemRangeChanged(position, mExtractBeanList.size() - position);
                    setSumText();
                    // When the last product is removed, the empty message replaces the list.
                    if (mExtractBeanList.size() == 0) {
                        tvProductEmpty.setVisibility(View.VISIBLE);
                        mRvProductList.setVisibility(View.GONE);
                    }
                }
            }
        });
        btnCreate.setOnClickListener(v -> {
            // Nothing is built or sent until a warehouse and at least one product are present.
            if (isCheckOk()) {
                List<ProductBean> mProductLists = new ArrayList<>();
                for (int i = 0; i < mExtractBeanList.size(); i++) {
                    ProductExtractBean bean = mExtractBeanList.get(i);
                    // Each line amount is price times selected quantity, e.g. 12.5 × 4 = 50.0.
                    mProductLists.add(new ProductBean(
                            bean.getProductId(),
                            bean.getSelectSize(),
                            bean.getPrice(),
                            bean.getPrice() * bean.getSelectSize()));
                }
                // mNowIndex is at least 0 here because isCheckOk passed; totalMoney comes from the
                // last setSumText run.
                mPresenter.actionCreateOrder(
                        mContractId,
                        mSupplierId,
                        mWareHouseBeans.get(mNowIndex).getId(),
                        totalMoney,
                        mProductLists);
            }
        });
    }

    /**
     * The warehouse is checked first, so only the first missing item is reported.
     */
    private boolean isCheckOk() {
        boolean flag = false;
        if (mNowIndex == -1) {
            UIUtils.showToast("请选择仓库地址");
        } else if (mExtractBeanList.size() == 0) {
            UIUtils.showToast("请进行品种选择");
        } else {
            flag = true;
        }
        return flag;
    }

    @Override
    public void queryWareHouseSuccess(List<WareHouseBean> mWareBeanList) {
        mIsWareHouseLoading = false;
        if (mWareBeanList == null || mWareBeanList.size() == 0) {
            setWareSheetState(LoadingType.EMPTY);
        } else {
            setWareSheetState(LoadingType.SUCCESS);
            if (mWareHouseAdapter != null && mBottomCangKuArea.isShowing()) {
                mIsWareHouseLoading = true;
                mWareHouseBeans.addAll(mWareBeanList);
                mWareHouseAdapter.notifyDataSetChanged();
                setSumText();
            }
        }
    }

    @Override
    public void queryWareHouseFailure(String err) {
        setWareSheetState(LoadingType.ERROR);
        mIsWareHouseLoading = false;
        UIUtils.showToast(err);
    }

    @Override
    public void createOrderSuccess(String orderID) {
        // Posts a refresh event for the order list before opening the confirmation screen with the
        // returned id.
        mRxManager.post(POrderListActivity.REFRESH_LIST, true);
        POrderEnsureActivity.show(this,orderID);
    }

    @Override
    public void createOrderFailure(String err) {
        UIUtils.showToast(err);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled or failed results leave the current product list unchanged.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case REQUEST_PRODUCT_CODE:
                // clear plus addAll keeps the same list instance the adapter holds, and the list
                // is replaced rather than merged.
                mExtractBeanList.clear();
                mExtractBeanList.addAll((List<ProductExtractBean>) (data.getExtras().getSerializable("data")));
                mPsCntCreateListAdapter.notifyDataSetChanged();
                if (tvProductEmpty.getVisibility() == View.VISIBLE)
                    tvProductEmpty.setVisibility(View.GONE);
                if (mRvProductList.getVisibility() == View.GONE)
                    mRvProductList.setVisibility(View.VISIBLE);
                setSumText();
                break;
            default:
                break;
        }
    }

    /**
     * The amount is formatted by keep2Decimal and inserted into the sum string along with the
     * product count.
     */
    private void setSumText() {
        String totalMoney = BigDecimalUtils.keep2Decimal(calculateNum());
        int len = totalMoney.length();
        SpannableString spannableString = new SpannableString(ResHelper.getString(R.string.down_order_sum, String.valueOf(mExtractBeanList.size()), totalMoney));
        int totalLength = spannableString.length();
        // The span runs from one character before the amount to the end; e.g. a 20-character
        // string ending in the 6-character "150.00" gets the span over 13 to 20.
        spannableString.setSpan(new SpannableMoney(this), totalLength - len - 1, totalLength,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvProductSum.setText(spannableString);
    }

    /**
     * Sums price × selectSize over all rows in double arithmetic, e.g. rows 10.0 × 3 and 2.5 × 4
     * give 40.0, and stores the result in totalMoney.
     */
    private double calculateNum() {
        double sum = 0;
        for (int i = 0; i < mExtractBeanList.size(); i++) {
            ProductExtractBean bean = mExtractBeanList.get(i);
            sum = sum + bean.getPrice() * bean.getSelectSize();
        }
        totalMoney = sum;
        return sum;
    }

    @Override
    public void justCalculateTotalPrice() {
        setSumText();
    }
}
