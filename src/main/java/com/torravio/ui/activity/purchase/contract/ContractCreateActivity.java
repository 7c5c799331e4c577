/*
 * Builds a new purchase contract from a sign date, a supplier, a product list and an optional
 * clause text, then sends it through the presenter. The date comes from a time picker, the
 * supplier from a bottom sheet the presenter fills, the clause and products from other screens via
 * onActivityResult, and prices can be edited per row. mExtractBeanList is shared by the product
 * adapter, the total calculation and submission, and each change to it is followed by setSumText,
 * which also refreshes the totalMoney field that gets submitted. Choosing a different supplier
 * clears the products, and products can only be picked once a supplier is set.
 */
package com.torravio.ui.activity.purchase.contract;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.view.TimePickerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.luck.picture.lib.decoration.RecycleViewDivider;
import com.luck.picture.lib.tools.ScreenUtils;
import com.torravio.PsCreateListAdapter;
import com.torravio.R;
import com.torravio.adapter.SupplierAdapter;
import com.torravio.commom.LoadingType;
import com.torravio.model.bean.CnProductBean;
import com.torravio.model.bean.ProductExtractBean;
import com.torravio.model.bean.SupplierBean;
import com.torravio.model.cache.UserCache;
import com.torravio.ui.activity.purchase.ProductNormalExtActivity;
import com.torravio.ui.presenter.ContractCreateAtPresenter;
import com.torravio.ui.view.ContractCreateAtView;
import com.torravio.widget.BottomDialog;
import com.torravio.widget.GoodsPriceDialog;
import com.torravio.widget.SpannableMoney;
import com.zxl.baselib.ui.base.BaseActivity;
import com.zxl.baselib.util.formatter.BigDecimalUtils;
import com.zxl.baselib.util.time.TimeUtil;
import com.zxl.baselib.util.ui.ResHelper;
import com.zxl.baselib.util.ui.UIUtils;
import com.zxl.baselib.util.window.KeyboardHelper;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * @描述 采购合同，新建合同
 */

public class ContractCreateActivity extends BaseActivity<ContractCreateAtView, ContractCreateAtPresenter> implements ContractCreateAtView,
        PsCreateListAdapter.ITotalAmountChanged {


    @BindView(R.id.rlSignTime)
    RelativeLayout rlSignTime;
    @BindView(R.id.ibAddMenu)
    ImageButton ibAddMenu;
    @BindView(R.id.tvSignTitle)
    TextView tvSignTitle;
    @BindView(R.id.tvSignTime)
    TextView tvSignTime;
    @BindView(R.id.ivSignArrow)
    ImageView ivSignArrow;
    @BindView(R.id.rlSupplier)
    RelativeLayout rlSupplier;
    @BindView(R.id.tvSupplierName)
    TextView tvSupplierName;
    @BindView(R.id.ivStartArrow)
    ImageView ivStartArrow;
    @BindView(R.id.rlClause)
    RelativeLayout rlClause;
    @BindView(R.id.tvProductEmpty)
    TextView tvProductEmpty;
    @BindView(R.id.rvProductList)
    RecyclerView rvProductList;
    @BindView(R.id.tvTitleStartTime)
    TextView tvTitleStartTime;
    @BindView(R.id.tvBuyCompany)
    TextView tvBuyCompany;
    @BindView(R.id.tvChooseProduct)
    TextView tvChooseProduct;
    @BindView(R.id.vToolbarDivision)
    View vToolbarDivision;
    @BindView(R.id.tvProductSum)
    TextView tvProductSum;
    @BindView(R.id.linearBottom)
    RelativeLayout linearBottom;
    @BindView(R.id.btnCreate)
    Button btnCreate;
    @BindView(R.id.ivAreaArrow)
    ImageView ivAreaArrow;
    @BindView(R.id.tvAreaTitle)
    TextView tvAreaTitle;
    @BindView(R.id.ivToolbarNavigation)
    ImageView ivToolbarNavigation;
    @BindView(R.id.tvToolbarTitle)
    TextView tvToolbarTitle;

    private EditText etNum;

    /**
     * Kept in a field so the ensure listener created inside showSetPriceDialog can dismiss the
     * very dialog it belongs to.
     */
    private Dialog mSingleDialog;

    /**
     * Built once in initView and reused on every tap of the sign-time row.
     */
    private TimePickerView pvCustomTime;
    /**
     * Full "yyyy-MM-dd HH:mm:ss" string sent to the presenter; the screen itself shows only the
     * day part.
     */
    private String signTime;
    /**
     * Overwritten by calculateNum on every setSumText call, so it always matches the last shown
     * total and is the amount passed to createContract.
     */
    private double totalMoney;

    /**
     * Starts the screen with no extras; all contract data is gathered here from scratch.
     */
    public static void show(Activity activity) {
        Intent intent = new Intent(activity, ContractCreateActivity.class);
        activity.startActivity(intent);
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_contract_create;
    }

    @Override
    protected ContractCreateAtPresenter createPresenter() {
        return new ContractCreateAtPresenter(this);
    }

    /**
     * initAdapter creates mPsCreateListAdapter, which initListener later registers a child-click
     * listener on, so the adapter must exist before listeners are attached.
     */
    @Override
    protected void initView(Bundle savedInstanceState) {
        tvToolbarTitle.setText("新建采购合同");
        initCustomTimePicker();

        // signTime is still null at this point, so getCalendar takes its empty branch and the
        // default becomes today at 00:00:00.
        setDefaultTime();
        setBuyerCompany();
        initAdapter();
        setSumText();
    }

    private void initAdapter() {
        // The adapter is given the mExtractBeanList reference itself, so later code mutates that
        // list and then only calls notify methods.
        LinearLayoutManager manager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        manager.setSmoothScrollbarEnabled(true);
        manager.setAutoMeasureEnabled(true);
        rvProductList.setHasFixedSize(true);
        rvProductList.setNestedScrollingEnabled(false);
        rvProductList.addItemDecoration(new RecycleViewDivider(this, LinearLayoutManager.HORIZONTAL,
                ScreenUtils.dip2px(this, .5f), ContextCompat.getColor(this, R.color.borderColorBase)));
        rvProductList.setLayoutManager(manager);
        mPsCreateListAdapter = new PsCreateListAdapter(R.layout.item_ps_create_list, mExtractBeanList);
        // Lets the adapter call justCalculateTotalPrice when a row's amount changes inside the
        // list.
        mPsCreateListAdapter.setITotalAmountChanged(this);
        rvProductList.setAdapter(mPsCreateListAdapter);
    }

    private void setBuyerCompany() {
        tvBuyCompany.setText(UserCache.getCompanyName());
    }

    private void setDefaultTime() {
        signTime = TimeUtil.date2String(getCalendar().getTime(), "yyyy-MM-dd HH:mm:ss");
        tvSignTime.setText(TimeUtil.getDayTime(signTime));
    }

    @Override
    protected void initData() {

    }

    /**
     * 通过时间选择器
     *
     */
    private void initCustomTimePicker() {

        // Calendar months are zero-based, so month 1 here means February: the range runs from 1
        // Feb 2016 to 1 Feb of next year, keeping the current time of day in both ends.
        Calendar nowCalendar = Calendar.getInstance();

        //控制时间范围
        Calendar startDate = Calendar.getInstance();
        startDate.set(2016, 1, 1);
        Calendar endDate = Calendar.getInstance();
        endDate.set(nowCalendar.get(Calendar.YEAR) + 1, 1, 1);

        pvCustomTime = new TimePickerBuilder(this,
                (date, v) -> {
                    String tvDay = TimeUtil.date2String(date, "yyyy-MM-dd");
                    signTime = TimeUtil.date2String(date, "yyyy-MM-dd HH:mm:ss");
                    tvSignTime.setText(tvDay);
                })
                .setTitleColor(ResHelper.getColor(R.color.colorPrimary))
                .setRangDate(startDate, endDate)
                .setContentTextSize(18)
                .setType(new boolean[]{true, true, true, false, false, false})
                .setLabel("年", "月", "日", "时", "分", "秒")
                .setLineSpacingMultiplier(1.6f)
                .setTextXOffset(0, 0, 0, 40, 0, -40)
                .isCenterLabel(false)
                .setDecorView((ViewGroup) getWindow().getDecorView().findViewById(R.id.rootContract))
                .build();
    }

    @Override
    protected void initListener() {
        ivToolbarNavigation.setOnClickListener(v -> finish());
        rlClause.setOnClickListener(v -> ClauseEditActivity.show(this, innerClause));
        // The keyboard is hidden first so it does not cover the picker, and the picker is seeded
        // from signTime so it opens on the last chosen date.
        rlSignTime.setOnClickListener(v -> {
            KeyboardHelper.hideKeyboard(tvToolbarTitle);
            pvCustomTime.setDate(getCalendar());
            pvCustomTime.show();
        });
        rlSupplier.setOnClickListener(v -> showSupplierSheet());
        btnCreate.setOnClickListener(v -> checkWithSubmit());
        // The selected state of tvChooseProduct acts as the flag that a supplier is chosen; only
        // setAddProductEnable sets it, after which mSupplierNowIndex is a valid index.
        tvChooseProduct.setOnClickListener(v -> {
            if (!tvChooseProduct.isSelected()) {
                UIUtils.showToast("请先选择供货单位");
            } else {
                ProductNormalExtActivity.show(this, mSupplierBeans.get(mSupplierNowIndex).getSupplierId(),
                        mExtractBeanList);
            }
        });
        // Deleting notifies the removed row and then the rows after it, so their bound positions
        // are refreshed; removing position 1 of 4 leaves 3 items and refreshes the range starting
        // at 1 with count 2.
        mPsCreateListAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.ivDelete) {
                mExtractBeanList.remove(position);
                mPsCreateListAdapter.notifyItemRemoved(position);
                mPsCreateListAdapter.notifyItemRangeChanged(position, mExtractBeanList.size() - position);
                setSumText();
                // When the last row is removed the list is swapped for the empty hint.
                if (mExtractBeanList.size() == 0) {
                    tvProductEmpty.setVisibility(View.VISIBLE);
                    rvProductList.setVisibility(View.GONE);
                }
            } else if (view.getId() == R.id.ivEdit || view.getId() == R.id.tvSinglePrice) {
                // Both the edit icon and the price text open the same dialog, prefilled with the
                // row's current price.
                showSetPriceDialog(this, position, mExtractBeanList.get(position).getPrice());
            }
        });
    }

    /**
     * Empty until the clause editor returns; the current text is passed back into that editor and
     * into createContract.
     */
    private String innerClause = "";

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.e("result", Thread.currentThread().getName());
        // Only successful results are handled, and data is read without a null check in both
        // branches.
        if (resultCode == RESULT_OK) {
            // result of the clause editor
            if (requestCode == ClauseEditActivity.CODE_QUERY_CLAUSE) {
                innerClause = data.getStringExtra("data");
            } else if (requestCode == REQUEST_PRODUCT_CODE) {
                // The empty hint and list visibility are switched before the data changes so a
                // returned selection is always shown.
                if (tvProductEmpty.getVisibility() == View.VISIBLE) {
                    tvProductEmpty.setVisibility(View.GONE);
                }
                if (rvProductList.getVisibility() == View.GONE) {
                    rvProductList.setVisibility(View.VISIBLE);
                }
                // The returned list replaces the current rows rather than being appended, so it is
                // taken as the full selection.
                mExtractBeanList.clear();
                mExtractBeanList.addAll((List<ProductExtractBean>) data.getExtras().getSerializable("data"));
                mPsCreateListAdapter.notifyDataSetChanged();
                setSumText();
            }
        }
    }

    private static final int REQUEST_PRODUCT_CODE = 152;

    /**
     * Validation runs supplier first, then products, and stops at the first failure with a toast,
     * so the presenter is only called with a supplier index and at least one product.
     */
    private void checkWithSubmit() {
        if (mSupplierNowIndex == -1) {
            UIUtils.showToast("请选择供货方");
            return;
        }
        if (mExtractBeanList.size() == 0) {
            UIUtils.showToast("请进行品种选择");
            return;
        }
        List<CnProductBean> mProductLists = new ArrayList<>();
        for (int i = 0; i < mExtractBeanList.size(); i++) {
            ProductExtractBean bean = mExtractBeanList.get(i);
            // Each line total is price times selected size, e.g. price 12.5 and size 4 give 50.0;
            // these are computed here, while the overall amount comes from totalMoney.
            mProductLists.add(new CnProductBean(bean.getProductId(), bean.getProductNo(), bean.getSelectSize(), bean.getPrice(),
                    (bean.getPrice() * bean.getSelectSize())));
        }
        mPresenter.createContract(signTime, mSupplierBeans.get(mSupplierNowIndex).getSupplierId(), totalMoney, mProductLists, innerClause);
    }

    /**
     * position is captured when the dialog opens, and confirming writes the new price to that row,
     * redraws it, refreshes the total and closes the dialog.
     */
    private void showSetPriceDialog(Context context, final int position, double price) {
        mSingleDialog = new GoodsPriceDialog.Builder(context)
                .setPrice(price)
                .setEnsureListener(new GoodsPriceDialog.PriceEnsureListener() {
                    @Override
                    public void onEnsureClick(double _price) {
                        mExtractBeanList.get(position).setPrice(_price);
                        mPsCreateListAdapter.notifyItemChanged(position);
                        setSumText();
                        mSingleDialog.dismiss();
                    }
                }).build();
        mSingleDialog.show();
    }

    /**
     * With no signTime it returns today at midnight; otherwise it parses signTime with the same
     * pattern used to write it, so the two formats must stay equal.
     */
    private Calendar getCalendar() {
        Calendar instance = Calendar.getInstance();
        if (TextUtils.isEmpty(signTime)) {
            instance.set(Calendar.HOUR_OF_DAY, 0);
            instance.set(Calendar.MINUTE, 0);
            instance.set(Calendar.SECOND, 0);
        } else {
            Date date = TimeUtil.string2Date(signTime, "yyyy-MM-dd HH:mm:ss");
            instance.setTime(date);
        }
        return instance;
    }

    private List<SupplierBean> mSupplierBeans = new ArrayList<>();
    private BottomDialog mBottomSupplier;

    private RecyclerView mRvSupplier;
    private SupplierAdapter mSupplierAdapter;
    private LinearLayout mSupplierLlEmpty;
    private LinearLayout mSupplierLlLoading;
    private RelativeLayout mSupplierRlError;
    private boolean mIsSupplierLoading = false;
    /**
     * Holds the previously selected supplier only long enough to uncheck it when another one is
     * picked.
     */
    private int mSupplierPreIndex = -1;
    /**
     * -1 means no supplier chosen; checkWithSubmit relies on this value.
     */
    private int mSupplierNowIndex = -1;

    private PsCreateListAdapter mPsCreateListAdapter;

    /**
     * The sheet and its views are built lazily on the first call and reused afterwards; every call
     * still asks for a supplier reload and shows the sheet unless the activity is finishing.
     */
    private void showSupplierSheet() {
        if (mBottomSupplier == null) {
            mBottomSupplier = new BottomDialog(this, 0, true);
            View view = LayoutInflater.from(this).inflate(R.layout.bottom_cangku_area, null, false);
            mBottomSupplier.setContentView(view);
            // Makes the bottom-sheet container transparent so only the inflated layout's own
            // background is visible.
            mBottomSupplier.getDelegate().findViewById(R.id.design_bottom_sheet).setBackgroundColor(getResources()
                    .getColor(android.R.color.transparent));
            mRvSupplier = view.findViewById(R.id.rvWareHouse);
            mSupplierLlEmpty = view.findViewById(R.id.llEmpty);
            mSupplierLlLoading = view.findViewById(R.id.llLoading);
            mSupplierRlError = view.findViewById(R.id.rlErrorNetwork);
            TextView mTvWareRefresh = view.findViewById(R.id.btnNextRefresh);
            TextView tvTitle = view.findViewById(R.id.tvToolbarTitle);
            tvTitle.setText("选择供货单位");
            view.findViewById(R.id.closeBottom).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // hide rather than dismiss keeps the sheet for the next open; onDestroy
                    // dismisses it.
                    mBottomSupplier.hide();
                }
            });

            mRvSupplier.addItemDecoration(new RecycleViewDivider(this, LinearLayoutManager.HORIZONTAL,
                    ScreenUtils.dip2px(this, .5f), ContextCompat.getColor(this, R.color.borderColorBase)));
            mRvSupplier.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
            mSupplierAdapter = new SupplierAdapter(R.layout.item_checkbox_text, mSupplierBeans);
            mSupplierAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                    // Tapping the current supplier just closes the sheet; otherwise, e.g. going
                    // from index 2 to 5, row 2 is unchecked, row 5 checked, the name shown,
                    // product choice enabled and the product list cleared.
                    if (mSupplierNowIndex == i) {
                        mBottomSupplier.hide();
                    } else {
                        mSupplierPreIndex = mSupplierNowIndex;
                        if (mSupplierPreIndex != -1) {
                            mSupplierBeans.get(mSupplierPreIndex).setChecked(false);
                            mSupplierAdapter.notifyItemChanged(mSupplierPreIndex);
                        }
                        mSupplierNowIndex = i;
                        mSupplierBeans.get(mSupplierNowIndex).setChecked(true);
                        mSupplierAdapter.notifyItemChanged(mSupplierNowIndex);

                        tvSupplierName.setText(mSupplierBeans.get(mSupplierNowIndex).getSupplierName());
                        mBottomSupplier.hide();
                        setAddProductEnable();
                        resetProductsWithRefresh();
                    }
                }
            });
            // The retry button on the error panel reuses the same guarded load.
            mTvWareRefresh.setOnClickListener((v) -> loadSupplierData());
            mRvSupplier.setAdapter(mSupplierAdapter);
        }
        loadSupplierData();
        if (!this.isFinishing()) {
            mBottomSupplier.show();
        }
    }

    /**
     * Products belong to a supplier, so switching supplier empties the list, resets the total and
     * shows the empty hint.
     */
    private void resetProductsWithRefresh() {
        mExtractBeanList.clear();
        mPsCreateListAdapter.notifyDataSetChanged();
        setSumText();
        if (mExtractBeanList.size() == 0) {
            tvProductEmpty.setVisibility(View.VISIBLE);
            rvProductList.setVisibility(View.GONE);
        }
    }

    private List<ProductExtractBean> mExtractBeanList = new ArrayList<>();

    /**
     * Called by the adapter through ITotalAmountChanged; it only redraws the total line.
     */
    @Override
    public void justCalculateTotalPrice() {
        setSumText();
    }


    /**
     * Sums price times selected size over all rows, returns 0 for an empty list, and stores the
     * result in totalMoney as a side effect.
     */
    private double calculateNum() {
        double sum = 0;
        for (int i = 0; i < mExtractBeanList.size(); i++) {
            ProductExtractBean bean = mExtractBeanList.get(i);
            sum += (bean.getPrice() * bean.getSelectSize());
        }
        return totalMoney=sum;
    }

    private void setSumText() {
        // This local totalMoney shadows the field; it is the two-decimal text of the sum that
        // calculateNum has just stored in the field.
        String totalMoney = BigDecimalUtils.keep2Decimal(calculateNum());
        int len = totalMoney.length();
        SpannableString spannableString = new SpannableString(ResHelper.getString(R.string.down_order_sum,
                String.valueOf(mExtractBeanList.size()), totalMoney));
        int totalLength = spannableString.length();
        // The span covers the last len + 1 characters, i.e. the amount plus the one character
        // before it, so the formatted string must end with the amount; for "12.50" the last 6
        // characters are styled.
        spannableString.setSpan(new SpannableMoney(this), totalLength - len - 1, totalLength,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvProductSum.setText(spannableString);
    }

    /**
     * Selected state of tvChooseProduct is what the product click listener checks before opening
     * the product screen.
     */
    private void setAddProductEnable() {
        if (!tvChooseProduct.isSelected()) {
            tvChooseProduct.setSelected(true);
        }
    }

    /**
     * Skips the request while mIsSupplierLoading is true; otherwise it shows the loading panel and
     * asks the presenter for suppliers.
     */
    private void loadSupplierData() {
        if (!mIsSupplierLoading) {
            setSupplierState(LoadingType.LOADING);
            mPresenter.loadSupplierData();
        }
    }

    /**
     * Each state leaves exactly one of the list, error, loading and empty views visible, changing
     * a view only when its visibility differs; unknown states change nothing.
     */
    private void setSupplierState(LoadingType loadingType) {
        switch (loadingType) {
            case SUCCESS:
                if (mRvSupplier.getVisibility() == View.GONE) {
                    mRvSupplier.setVisibility(View.VISIBLE);
                }
                if (mSupplierRlError.getVisibility() == View.VISIBLE) {
                    mSupplierRlError.setVisibility(View.GONE);
                }
                if (mSupplierLlLoading.getVisibility() == View.VISIBLE) {
                    mSupplierLlLoading.setVisibility(View.GONE);
                }
                if (mSupplierLlEmpty.getVisibility() == View.VISIBLE) {
                    mSupplierLlEmpty.setVisibility(View.GONE);
                }
                break;
            case LOADING:
                if (mRvSupplier.getVisibility() == View.VISIBLE) {
                    mRvSupplier.setVisibility(View.GONE);
                }
                if (mSupplierRlError.getVisibility() == View.VISIBLE) {
                    mSupplierRlError.setVisibility(View.GONE);
                }
                if (mSupplierLlLoading.getVisibility() == View.GONE) {
                    mSupplierLlLoading.setVisibility(View.VISIBLE);
                }
                if (mSupplierLlEmpty.getVisibility() == View.VISIBLE) {
                    mSupplierLlEmpty.setVisibility(View.GONE);
                }
                break;
            case EMPTY:
                if (mRvSupplier.getVisibility() == View.VISIBLE) {
                    mRvSupplier.setVisibility(View.GONE);
                }
                if (mSupplierRlError.getVisibility() == View.VISIBLE) {
                    mSupplierRlError.setVisibility(View.GONE);
                }
                if (mSupplierLlLoading.getVisibility() == View.VISIBLE) {
                    mSupplierLlLoading.setVisibility(View.GONE);
                }
                if (mSupplierLlEmpty.getVisibility() == View.GONE) {
                    mSupplierLlEmpty.setVisibility(View.VISIBLE);
                }
                break;
            case ERROR:
                if (mRvSupplier.getVisibility() == View.VISIBLE) {
                    mRvSupplier.setVisibility(View.GONE);
                }
                if (mSupplierRlError.getVisibility() == View.GONE) {
                    mSupplierRlError.setVisibility(View.VISIBLE);
                }
                if (mSupplierLlLoading.getVisibility() == View.VISIBLE) {
                    mSupplierLlLoading.setVisibility(View.GONE);
                }
                if (mSupplierLlEmpty.getVisibility() == View.VISIBLE) {
                    mSupplierLlEmpty.setVisibility(View.GONE);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Shows the error panel with its retry button, clears the loading flag so a retry can run, and
     * toasts the message.
     */
    @Override
    public void querySupplierFailure(String err) {
        setSupplierState(LoadingType.ERROR);
        mIsSupplierLoading = false;
        UIUtils.showToast(err);
    }

    @Override
    public void querySupplierSuccess(List<SupplierBean> mSupplierBeanList) {
        mIsSupplierLoading = false;
        // A null or empty result shows the empty panel and leaves mSupplierBeans as it was.
        if (mSupplierBeanList == null || mSupplierBeanList.size() == 0) {
            setSupplierState(LoadingType.EMPTY);
        } else {
            setSupplierState(LoadingType.SUCCESS);
            // Data is copied only when the sheet exists and is showing; after copying, the flag is
            // set to true, so later loadSupplierData calls skip the request and the sheet keeps
            // this list.
            if (mSupplierAdapter != null && mBottomSupplier.isShowing()) {
                mIsSupplierLoading = true;
                mSupplierBeans.clear();
                mSupplierBeans.addAll(mSupplierBeanList);
                mSupplierAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    protected void onDestroy() {
        // The sheet is only hidden elsewhere, so it is dismissed here to release its window with
        // the activity.
        if (mBottomSupplier != null) {
            mBottomSupplier.dismiss();
        }
        super.onDestroy();
    }

    @Override
    public void createContractSuccess(String contractID) {
        // Posts the refresh event keyed by ContractListActivity's constant before opening the
        // confirmation screen with the new id; this screen stays open.
        mRxManager.post(ContractListActivity.REFRESH_CONTRACT_LIST,true);
        ContractEnsureActivity.show(this, contractID);
    }

    @Override
    public void createContractFailure(String err) {
        // Failure only toasts the message; all entered data stays on screen for another attempt.
        UIUtils.showToast(err);
    }

    @Override
    protected void init() {
    }
}
