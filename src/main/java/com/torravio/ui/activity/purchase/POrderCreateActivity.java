/*
 * Builds a purchase order on one screen: the user picks a warehouse and a supplier from two bottom
 * sheets, then picks products, edits unit prices and submits. Each sheet is built on its first tap
 * and asks the presenter for its list; the presenter answers through the OrderCreateAtView
 * callbacks, which switch the sheet between its loading, empty, error and list views. Choosing a
 * supplier enables the product picker and clears any products already chosen, because the picker
 * is opened with that supplier's id. The chosen products live in mExtractBeanList, which is shared
 * by the list adapter, the sum text and the submit step. totalMoney is recomputed each time the
 * sum text is drawn.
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
import android.text.Spannable;
import android.text.SpannableString;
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
import com.torravio.adapter.SupplierAdapter;
import com.torravio.adapter.WareHouseAdapter;
import com.torravio.commom.LoadingType;
import com.torravio.model.bean.ProductBean;
import com.torravio.model.bean.ProductExtractBean;
import com.torravio.model.bean.SupplierBean;
import com.torravio.model.bean.WareHouseBean;
import com.torravio.model.cache.UserCache;
import com.torravio.ui.presenter.OrderCreateAtPresenter;
import com.torravio.ui.view.OrderCreateAtView;
import com.torravio.widget.BottomDialog;
import com.torravio.widget.GoodsPriceDialog;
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
 * desc   :  创建采购订单
 */
public class POrderCreateActivity extends BaseActivity<OrderCreateAtView, OrderCreateAtPresenter>
        implements OrderCreateAtView, PsCreateListAdapter.ITotalAmountChanged{

    /**
     * Starts this screen from the given activity without extras; all order data is gathered on
     * this screen.
     */
    public static void show(Activity activity) {
        Intent intent = new Intent(activity, POrderCreateActivity.class);
        activity.startActivity(intent);
    }

    /**
     * Request code checked in onActivityResult; only a RESULT_OK reply carrying this code replaces
     * the product list.
     */
    private static final int REQUEST_PRODUCT_CODE = 0x98;

    @BindView(R.id.ivToolbarNavigation)
    ImageView ivToolbarNavigation;

    @BindView(R.id.tvToolbarTitle)
    TextView tvToolbarTitle;

    @BindView(R.id.vToolbarDivision)
    View vToolbarDivision;

    /**
     * Toolbar action on the right; initView makes it visible and labels it cancel, and its click
     * handler goes back to the order list screen.
     */
    @BindView(R.id.tv_publish_now)
    TextView tvPublishNow;

    @BindView(R.id.tvTime)
    TextView tvTime;

    @BindView(R.id.tvDepartment)
    TextView tvDepartment;

    @BindView(R.id.tvManName)
    TextView tvManName;

    @BindView(R.id.tvAreaTitle)
    TextView tvAreaTitle;

    @BindView(R.id.ivAreaArrow)
    ImageView ivAreaArrow;

    @BindView(R.id.tvWareHouse)
    TextView tvWareHouse;

    @BindView(R.id.rlWareHouse)
    RelativeLayout rlWareHouse;

    @BindView(R.id.tvSupplerTitle)
    TextView tvSupplerTitle;

    @BindView(R.id.ivSupplierArrow)
    ImageView ivSupplierArrow;

    @BindView(R.id.tvSupplierName)
    TextView tvSupplierName;

    @BindView(R.id.rlSupplerCompany)
    RelativeLayout rlSupplerCompany;

    /**
     * Its selected state is the only gate for the product picker: the click handler opens the
     * picker only when it is selected, and setAddProductEnable selects it after a supplier is
     * chosen.
     */
    @BindView(R.id.tvChooseProduct)
    TextView tvChooseProduct;

    @BindView(R.id.rvProductList)
    RecyclerView mRvProductList;

    /**
     * Shown in place of the product list whenever no products are picked.
     */
    @BindView(R.id.tvProductEmpty)
    TextView tvProductEmpty;

    /**
     * Shows the item count and the total amount; setSumText is the only code that writes it.
     */
    @BindView(R.id.tvProductSum)
    TextView tvProductSum;

    @BindView(R.id.btnCreate)
    Button btnCreate;

    //修改单价Dialog
    private Dialog mSingleDialog;
    //仓库地址Dialog
    private BottomDialog mBottomCangKuArea;
    /**
     * Views of the warehouse sheet, looked up once when the sheet is first built;
     * setWareSheetState shows one of them and hides the rest.
     */
    private RecyclerView mWareHouseRv;
    private LinearLayout mWareLlEmpty;
    private LinearLayout mWareLlLoading;
    private RelativeLayout mWareRlError;

    /**
     * Backing list for the warehouse adapter, which is built with this same list object, so rows
     * are changed here and then the adapter is notified.
     */
    private List<WareHouseBean> mWareHouseBeans = new ArrayList<>();
    private WareHouseAdapter mWareHouseAdapter;
    private boolean mIsWareHouseLoading = false;
    /**
     * Positions in mWareHouseBeans of the previously and currently checked warehouse; -1 means
     * none, and isCheckOk blocks submit while mWareNowIndex is -1.
     */
    private int mWarePreIndex = -1;
    private int mWareNowIndex = -1;

    //供应单位Dialog
    private BottomDialog mBottomSupplier;
    /**
     * The same set of views as the warehouse sheet, taken from a second inflation of the same
     * layout.
     */
    private RecyclerView mRvSupplier;
    private LinearLayout mSupplierLlEmpty;
    private LinearLayout mSupplierLlLoading;
    private RelativeLayout mSupplierRlError;

    /**
     * Backing list for the supplier adapter; querySupplierSuccess replaces its contents.
     */
    private List<SupplierBean> mSupplierBeans = new ArrayList<>();
    private SupplierAdapter mSupplierAdapter;
    private boolean mIsSupplierLoading = false;
    /**
     * Supplier selection positions, -1 for none; mSupplierNowIndex also picks the supplier id sent
     * to the product picker and to order creation.
     */
    private int mSupplierPreIndex = -1;
    private int mSupplierNowIndex = -1;

    private PsCreateListAdapter mPsCreateListAdapter;
    /**
     * Products picked for the order: replaced as a whole by onActivityResult, trimmed by the
     * delete button, cleared when the supplier changes, and read by calculateNum and by the submit
     * step.
     */
    private List<ProductExtractBean> mExtractBeanList = new ArrayList<>();

    private EditText etNum;

    //自身相关变量
    private double totalMoney;

    @Override
    protected void init() {

    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_porder_create;
    }

    @Override
    protected OrderCreateAtPresenter createPresenter() {
        return new OrderCreateAtPresenter(this);
    }

    /**
     * With the product list still empty at this point, setSumText shows a count of 0 and a zero
     * total.
     */
    @Override
    protected void initView(Bundle savedInstanceState) {

        tvPublishNow.setVisibility(View.VISIBLE);
        tvPublishNow.setText("取消");
        tvToolbarTitle.setText("填写采购明细");
        setViewFromBefore();

        initAdapter();

        setSumText();

    }

    /**
     * Dismisses whichever bottom sheets were built before the activity goes away; a null field
     * means that sheet was never opened.
     */
    @Override
    protected void onDestroy() {
        if (mBottomCangKuArea != null)
            mBottomCangKuArea.dismiss();
        if (mBottomSupplier != null)
            mBottomSupplier.dismiss();

        super.onDestroy();
    }

    /**
     * The product list has nested scrolling turned off and 0.5dp dividers. The adapter shares
     * mExtractBeanList and calls back into this activity through ITotalAmountChanged, which lands
     * in justCalculateTotalPrice.
     */
    private void initAdapter() {
        LinearLayoutManager manager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        manager.setSmoothScrollbarEnabled(true);
        manager.setAutoMeasureEnabled(true);
        mRvProductList.setHasFixedSize(true);
        mRvProductList.setNestedScrollingEnabled(false);
        mRvProductList.addItemDecoration(new RecycleViewDivider(
                this, LinearLayoutManager.HORIZONTAL, ScreenUtils.dip2px(this, 0.5f),
                ContextCompat.getColor(this, R.color.borderColorBase)));
        mRvProductList.setLayoutManager(manager);
        mPsCreateListAdapter = new PsCreateListAdapter(R.layout.item_ps_create_list, mExtractBeanList);
        mPsCreateListAdapter.setITotalAmountChanged(this);
        mRvProductList.setAdapter(mPsCreateListAdapter);
    }

    /**
     * Fills the header from today's date and the cached user's department and name; none of these
     * values is passed to actionCreateOrder.
     */
    private void setViewFromBefore() {
        tvTime.setText(TimeUtil.getTodayDayTime());
        tvDepartment.setText(UserCache.getDepartmentName());
        tvManName.setText(UserCache.getName());
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initListener() {

        // The back arrow only finishes this screen, while the cancel action below goes back to
        // POrderListActivity through AppManager.
        ivToolbarNavigation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        tvPublishNow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppManager.getAppManager().returnToActivity(POrderListActivity.class);
            }
        });

        rlWareHouse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showWareHouseSheet();
            }
        });

        rlSupplerCompany.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showSupplierSheet();
            }
        });

        tvChooseProduct.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The product picker is only reachable after a supplier is chosen, so
                // mSupplierNowIndex is a valid index here; the current picks are passed along with
                // the supplier id.
                if (!tvChooseProduct.isSelected()) {
                    UIUtils.showToast("请先选择供货单位");
                } else {
                    ProductNormalExtActivity.show(POrderCreateActivity.this,
                            mSupplierBeans.get(mSupplierNowIndex).getSupplierId(), mExtractBeanList);
                }
            }
        });

        mPsCreateListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.ivDelete:
                        // Removes the row, then refreshes every row after it so their bound
                        // positions stay correct; e.g. with 5 items, deleting position 1 leaves 4
                        // and refreshes positions 1 to 3 (count 4 - 1 = 3).
                        mExtractBeanList.remove(position);
                        mPsCreateListAdapter.notifyItemRemoved(position);
                        mPsCreateListAdapter.notifyItemRangeChanged(position, mExtractBeanList.size() - position);
                        // The count and total are redrawn after each delete, and at zero items the
                        // list is swapped for the empty text.
                        setSumText();
                        if (mExtractBeanList.size() == 0) {
                            tvProductEmpty.setVisibility(View.VISIBLE);
                            mRvProductList.setVisibility(View.GONE);
                        }
                        break;
                    case R.id.ivEdit:
                        // Opens the price editor for that row, starting from the row's current
                        // unit price.
                        showSetPriceDialog(POrderCreateActivity.this,
                                position, mExtractBeanList.get(position).getPrice());
                        break;
                }
            }
        });

        // On submit, each picked row becomes a ProductBean holding id, quantity, unit price and
        // line amount (price times quantity, e.g. 12.5 x 4 = 50.0). The total sent is totalMoney,
        // last set by calculateNum when the sum text was drawn, so it matches what the screen
        // shows.
        btnCreate.setOnClickListener(v -> {
            if (isCheckOk()) {
                List<ProductBean> mProductLists = new ArrayList<>();
                for (int i = 0; i < mExtractBeanList.size(); i++) {
                    ProductExtractBean bean = mExtractBeanList.get(i);
                    mProductLists.add(
                            new ProductBean(bean.getProductId(), bean.getSelectSize(),
                                    bean.getPrice(), bean.getPrice() * bean.getSelectSize()));
                }
                // Both indexes are valid here because isCheckOk rejected -1 for each; the result
                // comes back through createOrderSuccess or createOrderFailure.
                mPresenter.actionCreateOrder(
                        mSupplierBeans.get(mSupplierNowIndex).getSupplierId(),
                        mWareHouseBeans.get(mWareNowIndex).getId(),
                        totalMoney, mProductLists
                );
            }
        });

    }

    /**
     * Checks supplier, then warehouse, then products, showing a toast only for the first one
     * missing; returns true only when all three are set.
     */
    private boolean isCheckOk() {
        boolean checkResult = false;

        if (mSupplierNowIndex == -1) {
            UIUtils.showToast("请选择供货单位");
        } else if (mWareNowIndex == -1) {
            UIUtils.showToast("请选择仓库地址");
        } else if (mExtractBeanList.size() == 0) {
            UIUtils.showToast("请进行品种选择");
        } else {
            checkResult = true;
        }

        return checkResult;
    }

    /**
     * 若成功选择厂商，则"添加品种"默认可用
     */
    private void setAddProductEnable() {
        // Once selected it stays selected, since no code on this screen clears the selection, even
        // when the supplier changes.
        if (!tvChooseProduct.isSelected()) {
            tvChooseProduct.setSelected(true);
        }
    }

    /**
     * Builds a new GoodsPriceDialog on each call. On confirm, the new unit price is written into
     * the row object at the position captured when the dialog opened; that row is redrawn and the
     * total recomputed.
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
                })
                .build();
        mSingleDialog.show();
    }

    /**
     * 仓库地址Dialog
     */
    private void showWareHouseSheet() {
        // The sheet is built only on first open and then kept; it is closed with hide rather than
        // dismiss, so later opens reuse it and only reload data.
        if (mBottomCangKuArea == null) {
            mBottomCangKuArea = new BottomDialog(this, 0, true);
            View view = LayoutInflater.from(this).inflate(R.layout.bottom_cangku_area, null, false);
            mBottomCangKuArea.setContentView(view);
            // Sets the bottom sheet container's background to transparent so only the inflated
            // layout's own background shows.
            mBottomCangKuArea.getDelegate().findViewById(R.id.design_bottom_sheet)
                    .setBackgroundColor(getResources().getColor(android.R.color.transparent));
            mWareHouseRv = view.findViewById(R.id.rvWareHouse);
            mWareLlEmpty = view.findViewById(R.id.llEmpty);
            mWareLlLoading = view.findViewById(R.id.llLoading);
            mWareRlError = view.findViewById(R.id.rlErrorNetwork);
            TextView mTvWareRefresh = view.findViewById(R.id.btnNextRefresh);
            TextView mTvToolbarTitle = view.findViewById(R.id.tvToolbarTitle);
            mTvToolbarTitle.setText("选择仓库地址");
            view.findViewById(R.id.closeBottom).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mBottomCangKuArea.hide();
                }
            });
            mWareHouseRv.addItemDecoration(new RecycleViewDivider(
                    this, LinearLayoutManager.HORIZONTAL, ScreenUtils.dip2px(this, 0.5f),
                    ContextCompat.getColor(this, R.color.borderColorBase)));
            mWareHouseRv.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
            mWareHouseAdapter = new WareHouseAdapter(R.layout.item_checkbox_text, mWareHouseBeans);
            mWareHouseAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                    // Tapping the row that is already checked just closes the sheet. Otherwise the
                    // old row is unchecked and redrawn, the new one is checked and redrawn, and
                    // its name is copied to the form; e.g. going from row 0 to row 2 sets
                    // mWarePreIndex to 0 and mWareNowIndex to 2.
                    if (mWareNowIndex == i) {
                        mBottomCangKuArea.hide();
                    } else {
                        mWarePreIndex = mWareNowIndex;
                        if (mWarePreIndex != -1) {
                            WareHouseBean preWareBean = mWareHouseBeans.get(mWarePreIndex);
                            preWareBean.setChecked(false);
                            mWareHouseAdapter.notifyItemChanged(mWarePreIndex);
                        }
                        mWareNowIndex = i;
                        WareHouseBean wareHouseBean = mWareHouseBeans.get(mWareNowIndex);
                        wareHouseBean.setChecked(true);
                        mWareHouseAdapter.notifyItemChanged(mWareNowIndex);
                        tvWareHouse.setText(mWareHouseBeans.get(mWareNowIndex).getName());
                        mBottomCangKuArea.hide();
                    }
                }
            });

            //重新刷新
            mTvWareRefresh.setOnClickListener(v -> loadWareHouseData());
            mWareHouseRv.setAdapter(mWareHouseAdapter);
        }
        // Each open asks for the list again unless mIsWareHouseLoading blocks it; the isFinishing
        // check keeps the dialog from being shown on an activity that is closing.
        loadWareHouseData();
        if (!isFinishing()) {
            mBottomCangKuArea.show();
        }
    }

    //供应单位Dialog
    private void showSupplierSheet() {
        // Built like the warehouse sheet, from the same layout, with supplier data and its own
        // title.
        if (mBottomSupplier == null) {
            mBottomSupplier = new BottomDialog(this, 0, true);
            View view = LayoutInflater.from(this).inflate(R.layout.bottom_cangku_area, null, false);
            mBottomSupplier.setContentView(view);
            mBottomSupplier.getDelegate().findViewById(R.id.design_bottom_sheet)
                    .setBackgroundColor(getResources().getColor(android.R.color.transparent));
            mRvSupplier = view.findViewById(R.id.rvWareHouse);
            mSupplierLlEmpty = view.findViewById(R.id.llEmpty);
            mSupplierLlLoading = view.findViewById(R.id.llLoading);
            mSupplierRlError = view.findViewById(R.id.rlErrorNetwork);
            TextView mTvWareRefresh = view.findViewById(R.id.btnNextRefresh);
            TextView mTvToolbarTitle = view.findViewById(R.id.tvToolbarTitle);
            mTvToolbarTitle.setText("选择供货单位");
            view.findViewById(R.id.closeBottom).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mBottomSupplier.hide();
                }
            });
            mRvSupplier.addItemDecoration(new RecycleViewDivider(
                    this, LinearLayoutManager.HORIZONTAL, ScreenUtils.dip2px(this, 0.5f),
                    ContextCompat.getColor(this, R.color.borderColorBase)));
            mRvSupplier.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
            mSupplierAdapter = new SupplierAdapter(R.layout.item_checkbox_text, mSupplierBeans);
            mSupplierAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                    // Same toggle logic as the warehouse sheet, but choosing a different supplier
                    // also enables product picking and clears the picks made for the previous
                    // supplier.
                    if (mSupplierNowIndex == i) {
                        mBottomSupplier.hide();
                    } else {
                        mSupplierPreIndex = mSupplierNowIndex;
                        if (mSupplierPreIndex != -1) {
                            SupplierBean preSupplierBean = mSupplierBeans.get(mSupplierPreIndex);
                            preSupplierBean.setChecked(false);
                            mSupplierAdapter.notifyItemChanged(mSupplierPreIndex);
                        }
                        mSupplierNowIndex = i;
                        SupplierBean supplierBean = mSupplierBeans.get(mSupplierNowIndex);
                        supplierBean.setChecked(true);
                        mSupplierAdapter.notifyItemChanged(mSupplierNowIndex);
                        tvSupplierName.setText(mSupplierBeans.get(mSupplierNowIndex).getSupplierName());
                        mBottomSupplier.hide();

                        //刷新后续界面
                        setAddProductEnable();
                        resetProductsWithRefresh();
                    }
                }
            });
            //重新刷新
            mTvWareRefresh.setOnClickListener(v -> loadSupplierData());
            mRvSupplier.setAdapter(mSupplierAdapter);
        }
        loadSupplierData();
        if (!isFinishing()) {
            mBottomSupplier.show();
        }
    }

    /**
     * 若切换了厂商，则重置后续信息
     */
    private void resetProductsWithRefresh() {
        // After clear the list is empty, so the empty text replaces the product list and the sum
        // shows 0 items and a zero total.
        mExtractBeanList.clear();
        mPsCreateListAdapter.notifyDataSetChanged();

        setSumText();
        if (mExtractBeanList.size() == 0) {
            tvProductEmpty.setVisibility(View.VISIBLE);
            mRvProductList.setVisibility(View.GONE);
        }
    }

    /**
     * 加载供货单位数据
     */
    private void loadSupplierData() {
        // Shows the loading view and asks the presenter unless mIsSupplierLoading is set; on this
        // screen that flag is set only by querySupplierSuccess after it fills the list.
        if (!mIsSupplierLoading) {
            setSupplierState(LoadingType.LOADING);
            mPresenter.loadSupplierData();
        }
    }

    /**
     * Shows the view for the given state and hides the other three. Each view is changed only when
     * its current visibility is the opposite one, VISIBLE or GONE, so calling twice with the same
     * state changes nothing.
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
        }
    }

    /**
     * Sets the flag before asking, so a second open during a request sends nothing; the success
     * and failure callbacks decide when the flag is cleared again.
     */
    private void loadWareHouseData() {
        if (!mIsWareHouseLoading) {
            mIsWareHouseLoading = true;
            setWareSheetState(LoadingType.LOADING);
            mPresenter.loadWareHouseData();
        }
    }

    /**
     * Does the same as setSupplierState for the warehouse sheet's views. Those views exist only
     * after showWareHouseSheet has built the sheet, which happens before its first load.
     */
    private void setWareSheetState(LoadingType loadingType) {
        switch (loadingType) {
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
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a successful reply for the product request is handled; a cancelled reply keeps the
        // current picks.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case REQUEST_PRODUCT_CODE:
                    mExtractBeanList.clear();
                    // The Serializable list stored under the key "data" replaces every current
                    // pick; the list view is then shown and the sum redrawn.
                    mExtractBeanList.addAll((List<ProductExtractBean>) data.getExtras().getSerializable("data"));
                    mPsCreateListAdapter.notifyDataSetChanged();
                    if (tvProductEmpty.getVisibility() == View.VISIBLE) {
                        tvProductEmpty.setVisibility(View.GONE);
                    }
                    if (mRvProductList.getVisibility() == View.GONE) {
                        mRvProductList.setVisibility(View.VISIBLE);
                    }
                    setSumText();
                    break;
            }
        }
    }

    /**
     * Formats the total with keep2Decimal, fills the down_order_sum string with the item count and
     * that amount, then applies SpannableMoney to the end of the text. The span starts one
     * character before the amount, so it also covers the character just ahead of it; e.g. amount
     * text of length 6 in a 20-character string spans 13 to 20. This only lines up when the amount
     * is the last part of the formatted string.
     */
    private void setSumText(){
        String money = BigDecimalUtils.keep2Decimal(calculateNum());
        int len = money.length();
        SpannableString spannableString = new SpannableString(
                ResHelper.getString(
                        R.string.down_order_sum,
                        String.valueOf(mExtractBeanList.size()),
                        money));
        int totalLength = spannableString.length();
        spannableString.setSpan(
                new SpannableMoney(this),
                totalLength - len - 1,
                totalLength,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvProductSum.setText(spannableString);
    }

    /**
     * Adds price times quantity over every picked row, e.g. rows 10.0 x 3 and 2.5 x 4 give 40.0,
     * and stores the sum in totalMoney, which the submit step sends.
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

    /**
     * 请求仓库地址成功回调
     *
     * @param mWareBeanList
     */
    @Override
    public void queryWareHouseSuccess(List<WareHouseBean> mWareBeanList) {
        // This flag is set when a request starts and stays set only when the response adds rows.
        // After that, loadWareHouseData no longer sends a request. After a failure, an empty
        // response or one that arrives while the sheet is hidden, a retry is possible.
        mIsWareHouseLoading = false;
        // A null or empty reply shows the empty view and leaves the flag clear, so the next open
        // asks again.
        if (mWareBeanList == null || mWareBeanList.size() == 0) {
            setWareSheetState(LoadingType.EMPTY);
        } else {
            setWareSheetState(LoadingType.SUCCESS);
            // Rows are appended to mWareHouseBeans without clearing it first, and only while the
            // sheet is showing.
            if (mWareHouseAdapter != null && mBottomCangKuArea.isShowing()) {
                mIsWareHouseLoading = true;
                mWareHouseBeans.addAll(mWareBeanList);
                mWareHouseAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * 请求仓库地址错误回调
     *
     * @param err
     */
    @Override
    public void queryWareHouseFailure(String err) {
        // Shows the error view, whose refresh button calls loadWareHouseData, and clears the flag
        // so that this retry is sent.
        setWareSheetState(LoadingType.ERROR);
        mIsWareHouseLoading = false;
        UIUtils.showToast(err);
    }

    /**
     * 请求供货单位列表成功回调
     *
     * @param mSupplierBeanList
     */
    @Override
    public void querySupplierSuccess(List<SupplierBean> mSupplierBeanList) {
        // Same rule as the warehouse flag: after a response that fills the list, loadSupplierData
        // stops requesting; after any other response or a failure, a retry is possible.
        mIsSupplierLoading = false;
        if (mSupplierBeanList == null || mSupplierBeanList.size() == 0) {
            setSupplierState(LoadingType.EMPTY);
        } else {
            setSupplierState(LoadingType.SUCCESS);
            // Replaces the supplier list only while the sheet is showing; mSupplierNowIndex is not
            // reset here.
            if (mSupplierAdapter != null && mBottomSupplier.isShowing()) {
                mIsSupplierLoading = true;
                mSupplierBeans.clear();
                mSupplierBeans.addAll(mSupplierBeanList);
                mSupplierAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void createOrderSuccess(String orderID) {
        // Posts REFRESH_LIST through mRxManager so the order list reloads, then opens the
        // confirmation screen for the new order id; this screen itself is not finished.
        mRxManager.post(POrderListActivity.REFRESH_LIST, true);
        POrderEnsureActivity.show(this, orderID);
    }

    @Override
    public void createOrderFailure(String err) {
        // Only shows a toast; all choices stay on the form, so the user can submit again.
        UIUtils.showToast(err);
    }

    @Override
    public void querySupplierFailure(String err) {
        // Shows the error view, whose refresh button retries through loadSupplierData, and shows
        // the message as a toast.
        setSupplierState(LoadingType.ERROR);
        mIsSupplierLoading = false;
        UIUtils.showToast(err);
    }

    @Override
    public void justCalculateTotalPrice() {
        setSumText();
    }
}
