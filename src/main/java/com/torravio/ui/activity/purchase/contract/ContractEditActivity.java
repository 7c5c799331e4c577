/*
 * Lets the user change an existing contract by loading its details, editing products, prices and
 * the clause, and submitting the result. init reads the contract id from the launching intent.
 * initData shows the loading state and asks the presenter for the details, and the
 * getContractDetail callbacks fill the labels and the product list. mExtractBeanList is the one
 * list shared by the adapter, the total and the submission. Each change to it is followed by an
 * adapter notification and setSumText, which keeps the cached totalMoney current. initListener
 * uses mPsCreateListAdapter, so it must run after initView has built the adapter.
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
import android.text.SpannableString;
import android.text.Spanned;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.luck.picture.lib.decoration.RecycleViewDivider;
import com.luck.picture.lib.tools.ScreenUtils;
import com.torravio.PsCreateListAdapter;
import com.torravio.R;
import com.torravio.commom.LoadingType;
import com.torravio.model.bean.CnProductBean;
import com.torravio.model.bean.OrderProductBean;
import com.torravio.model.bean.ProductExtractBean;
import com.torravio.model.response.ContractDetailResponse;
import com.torravio.ui.activity.purchase.ProductNormalExtActivity;
import com.torravio.ui.presenter.ContractEditAtPresenter;
import com.torravio.ui.view.ContractEditAtView;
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
 * 类描述：合同修改
 */
public class ContractEditActivity extends BaseActivity<ContractEditAtView, ContractEditAtPresenter> implements ContractEditAtView, PsCreateListAdapter.ITotalAmountChanged {
    /**
     * Intent extra key that show writes and init reads.
     */
    private static final String ID = "id";
    /**
     * Request code for the product picker. The clause editor result comes back under
     * ClauseEditActivity.CODE_QUERY_CLAUSE.
     */
    private static final int REQUEST_PRODUCT_CODE = 152;
    @BindView(R.id.ivToolbarNavigation)
    ImageView ivToolbarNavigation;
    @BindView(R.id.vToolbarDivision)
    View vToolbarDivision;
    @BindView(R.id.tvToolbarTitle)
    TextView tvToolbarTitle;
    @BindView(R.id.ibAddMenu)
    ImageButton ibAddMenu;
    @BindView(R.id.tvProductSum)
    TextView tvProductSum;
    @BindView(R.id.btnApprove)
    Button btnApprove;
    @BindView(R.id.bottom)
    RelativeLayout bottom;
    @BindView(R.id.ivStartArrow)
    ImageView ivStartArrow;
    @BindView(R.id.tvSignTimeTitle)
    TextView tvSignTimeTitle;
    @BindView(R.id.tvTitleStartTime)
    TextView tvTitleStartTime;
    @BindView(R.id.tvSignTime)
    TextView tvSignTime;
    @BindView(R.id.tvBuyerTitle)
    TextView tvBuyerTitle;
    @BindView(R.id.tvBuyerName)
    TextView tvBuyerName;
    @BindView(R.id.tvSupplierTitle)
    TextView tvSupplierTitle;
    @BindView(R.id.tvSupplierName)
    TextView tvSupplierName;
    @BindView(R.id.tvChooseProduct)
    TextView tvChooseProduct;
    @BindView(R.id.rvProductList)
    RecyclerView rvProductList;
    @BindView(R.id.rlClause)
    RelativeLayout rlClause;
    @BindView(R.id.tvProductEmpty)
    TextView tvProductEmpty;
    @BindView(R.id.scrollContent)
    NiceNestedScrollView scrollContent;
    @BindView(R.id.btnNextRefresh)
    TextView btnNextRefresh;
    @BindView(R.id.llErrorNetwork)
    LinearLayout llErrorNetwork;
    @BindView(R.id.ycLoading)
    YCLoadingView ycLoading;
    private EditText etNum;
    private String id;
    /**
     * 合同内容
     */
    private String innerClause = "";
    /**
     * Rows being edited; the code only changes this instance in place (clear, addAll, remove) and
     * then notifies mPsCreateListAdapter, which was built with it.
     */
    private List<ProductExtractBean> mExtractBeanList = new ArrayList<>();
    private PsCreateListAdapter mPsCreateListAdapter;
    /**
     * Supplier of the loaded contract, passed to the product picker; null until the detail request
     * succeeds.
     */
    private String supplierId;
    /**
     * Total set as a side effect of calculateNum and sent on submit; it holds the value of the
     * last setSumText call.
     */
    private double totalMoney;

    /**
     * If the id extra is absent the activity finishes, and id stays null.
     */
    @Override
    protected void init() {
        if (getIntent() != null && getIntent().hasExtra(ID)) {
            id = getIntent().getStringExtra(ID);
        } else {
            finish();
        }
    }

    /**
     * Starts the editor for one contract; the id travels as the ID extra.
     */
    public static void show(Activity activity, String id) {
        Intent intent = new Intent(activity, ContractEditActivity.class);
        intent.putExtra(ID, id);
        activity.startActivity(intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK is handled, and in that case data is read without a null check.
        if (resultCode == Activity.RESULT_OK) {
            // result of the clause editor
            if (requestCode == ClauseEditActivity.CODE_QUERY_CLAUSE) {
                // Replaces the clause with the text returned under "data".
                innerClause = data.getStringExtra("data");
            } else if (requestCode == REQUEST_PRODUCT_CODE) {
                // The picker's selection replaces the whole list, so rows missing from it are
                // dropped and prices set earlier are not merged back.
                mExtractBeanList.clear();
                mExtractBeanList.addAll((List<ProductExtractBean>) data.getExtras().getSerializable("data"));
                mPsCreateListAdapter.notifyDataSetChanged();
                // A returned selection makes the list visible and hides the empty message.
                if (tvProductEmpty.getVisibility() == View.VISIBLE) {
                    tvProductEmpty.setVisibility(View.GONE);
                }
                if (rvProductList.getVisibility() == View.GONE) {
                    rvProductList.setVisibility(View.VISIBLE);
                }
                setSumText();
            }
        }
    }

    /**
     * Kept in a field so the ensure listener can dismiss the same dialog it belongs to.
     */
    private Dialog mSingleDialog;

    /**
     * Opens a price editor for one row. On confirm it sets that row's price, redraws only that
     * row, recomputes the total and closes the dialog. position is captured when the dialog opens,
     * so the row must still be at that index when confirm is pressed.
     */
    private void showSetPriceDialog(final Context context, final int position, double price) {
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
                })
                .build();
        mSingleDialog.show();//显示
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_contract_edit;
    }

    @Override
    protected ContractEditAtPresenter createPresenter() {
        return new ContractEditAtPresenter(this);
    }

    /**
     * Shows exactly one of the loading view, the content, or the network error. The bottom bar is
     * toggled only together with scrollContent, so it is visible exactly when the content is.
     */
    private void setLoadingState(LoadingType loadingType) {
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
     * Builds the summary line from the item count and the total rounded to two places. It then
     * styles the span that runs from one character before the amount to the end. Example: amount
     * "33.00" (len 5) in a 20-character string styles characters 14 to 20. This assumes the string
     * resource ends with the amount.
     */
    private void setSumText() {
        // calculateNum also refreshes the totalMoney field here, which submission relies on.
        String totalMoney = BigDecimalUtils.keep2Decimal(calculateNum());
        int len = totalMoney.length();
        SpannableString spannableString = new SpannableString(ResHelper.getString(R.string.down_order_sum,
                String.valueOf(mExtractBeanList.size()), totalMoney));
        int totalLength = spannableString.length();
        spannableString.setSpan(new SpannableMoney(this), totalLength - len - 1, totalLength, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvProductSum.setText(spannableString);
    }

    /**
     * Sums price times selected quantity for each row. Example: 10.5×2 plus 3×4 gives 33.0; an
     * empty list gives 0.
     */
    private double calculateNum() {
        double sum = 0;
        for (int i = 0; i < mExtractBeanList.size(); i++) {
            ProductExtractBean bean = mExtractBeanList.get(i);
            sum += bean.getPrice() * bean.getSelectSize();
        }
        totalMoney = sum;
        return sum;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        tvToolbarTitle.setText("修改合同");
        initAdapter();
    }

    /**
     * Builds the adapter on mExtractBeanList and registers this activity, so the adapter's
     * total-change callback reaches justCalculateTotalPrice.
     */
    private void initAdapter() {
        LinearLayoutManager manager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        manager.setSmoothScrollbarEnabled(true);
        manager.setAutoMeasureEnabled(true);
        rvProductList.setHasFixedSize(true);
        rvProductList.setNestedScrollingEnabled(false);
        // Divider 0.5 dp thick, converted to pixels for this screen.
        rvProductList.addItemDecoration(new RecycleViewDivider(this, LinearLayoutManager.HORIZONTAL, ScreenUtils.dip2px(this, 0.5f), ContextCompat.getColor(this, R.color.borderColorBase)));
        rvProductList.setLayoutManager(manager);
        mPsCreateListAdapter = new PsCreateListAdapter(R.layout.item_ps_create_list, mExtractBeanList);
        mPsCreateListAdapter.setITotalAmountChanged(this);
        rvProductList.setAdapter(mPsCreateListAdapter);
    }

    /**
     * Also runs from the retry button, so it switches back to the loading state each time it is
     * called.
     */
    @Override
    protected void initData() {
        setLoadingState(LoadingType.LOADING);
        mPresenter.queryContractDetail(id);
    }

    @Override
    protected void initListener() {
        ivToolbarNavigation.setOnClickListener(v -> finish());
        btnNextRefresh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initData();
            }
        });
        btnApprove.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkDataWithSubmit();
            }
        });

        // The picker receives the current rows and the supplier; its result arrives in
        // onActivityResult.
        tvChooseProduct.setOnClickListener(v -> ProductNormalExtActivity.show(this,supplierId,mExtractBeanList));
        rlClause.setOnClickListener(v -> {
            ClauseEditActivity.show(this, innerClause);
        });

        // Removing a row also rebinds the rows after it, so their positions stay correct. Example:
        // with 5 rows, deleting index 1 leaves 4 and refreshes range (1, 3). An empty list swaps
        // to the empty message.
        mPsCreateListAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.ivDelete) {
                mExtractBeanList.remove(position);
                mPsCreateListAdapter.notifyItemRemoved(position);
                mPsCreateListAdapter.notifyItemRangeChanged(position, mExtractBeanList.size() - position);
                setSumText();
                if (mExtractBeanList.size() == 0) {
                    tvProductEmpty.setVisibility(View.VISIBLE);
                    rvProductList.setVisibility(View.GONE);
                }
            } else if (view.getId() == R.id.ivEdit || view.getId() == R.id.tvSinglePrice) {
                showSetPriceDialog(this, position, mExtractBeanList.get(position).getPrice());
            }
        });
    }


    /**
     * Requires at least one product. Each row becomes a CnProductBean carrying its line amount,
     * price times quantity. The total sent is the cached totalMoney, not a fresh sum.
     */
    private void checkDataWithSubmit() {
        if (mExtractBeanList.size() == 0) {
            UIUtils.showToast("请进行品种选择");
        } else {
            List<CnProductBean> mProductLists = new ArrayList<>();
            for (int i = 0; i < mExtractBeanList.size(); i++) {
                ProductExtractBean bean = mExtractBeanList.get(i);
                mProductLists.add(new CnProductBean(bean.getProductId(),bean.getProductNo(),bean.getSelectSize(),bean.getPrice(),bean.getPrice() * bean.getSelectSize()));
            }
            mPresenter.editContract(id,totalMoney,mProductLists,innerClause);
        }
    }

    @Override
    public void editContractSuccess(String id) {
        // Asks the contract list to refresh before moving on to the confirmation screen with the
        // returned id.
        mRxManager.post(ContractListActivity.REFRESH_CONTRACT_LIST, true);
        ContractEnsureActivity.show(this, id);
    }

    @Override
    public void editContractFailure(String err) {
        UIUtils.showToast(err);
    }

    /**
     * Fills the form from the response, rebuilds the rows from its products, and then stores the
     * supplier and clause used by the picker and the clause editor.
     */
    @Override
    public void getContractDetailSuccess(ContractDetailResponse contractDetailResponse) {
        setLoadingState(LoadingType.SUCCESS);
        tvSignTime.setText(TimeUtil.getDayTime(contractDetailResponse.getContractTime()));
        tvBuyerName.setText(contractDetailResponse.getPurName());
        tvSupplierName.setText(contractDetailResponse.getSupName());
        // Cleared first so a retry after an error does not add the same products twice.
        mExtractBeanList.clear();
        for (int i = 0; i < contractDetailResponse.getProducts().size(); i++) {
            OrderProductBean orderProductBean = contractDetailResponse.getProducts().get(i);
            mExtractBeanList.add(new ProductExtractBean(orderProductBean.getProductId(),orderProductBean.getProductName(),orderProductBean.getPrice(),orderProductBean.getProductFormat(),orderProductBean.getManufacturer(),
                    orderProductBean.getNotOrderNum(),orderProductBean.getRegistratNoName(),orderProductBean.getRegistratNo(),orderProductBean.getProductNo(),orderProductBean.getPurNum()));
        }
        // With no products the adapter is not notified and the empty message keeps its layout
        // state.
        if (mExtractBeanList.size() != 0) {
            mPsCreateListAdapter.notifyDataSetChanged();
            tvProductEmpty.setVisibility(View.GONE);
        }
        // Runs even with no products, so the summary shows 0 items and a zero total.
        setSumText();
        supplierId = contractDetailResponse.getSupplycoId();
        innerClause = contractDetailResponse.getCovenant();
    }

    @Override
    public void getContractDetailFailure(String err) {
        setLoadingState(LoadingType.ERROR);
        UIUtils.showToast(err);
    }

    /**
     * Called by the adapter when a row's amount changes inside the list, so the summary and
     * totalMoney follow.
     */
    @Override
    public void justCalculateTotalPrice() {
        setSumText();
    }
}
