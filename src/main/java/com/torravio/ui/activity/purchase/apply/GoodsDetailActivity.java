/*
 * Shows one product's details: its name, format, manufacturer, stock count and storage range, with
 * its suppliers shown as tags. Callers start the screen through show(), which puts the product id
 * and flag into the Intent. init() reads them back, and initData() switches to the loading state
 * and passes both values to GoodsDetailAtPresenter.queryGoodsDetail. The GoodsDetailAtView
 * callbacks queryGoodsDetailSuccess and queryGoodsDetailFailure then either fill the views and
 * show the content, or show the error block and a toast. The retry button simply runs initData
 * again.
 */
package com.torravio.ui.activity.purchase.apply;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.torravio.R;
import com.torravio.commom.LoadingType;
import com.torravio.model.bean.GoodsApplyBean;
import com.torravio.model.bean.SupplierBean;
import com.torravio.ui.presenter.GoodsDetailAtPresenter;
import com.torravio.ui.view.GoodsDetailAtView;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zxl.baselib.ui.base.BaseActivity;
import com.zxl.baselib.util.ui.UIUtils;
import com.zxl.baselib.widget.MyTagFlowLayout;
import com.zxl.baselib.widget.YCLoadingView;

public class GoodsDetailActivity extends BaseActivity<GoodsDetailAtView, GoodsDetailAtPresenter>
        implements GoodsDetailAtView {

    @BindView(R.id.ivToolbarNavigation)
    ImageView ivToolbarNavigation;
    @BindView(R.id.vToolbarDivision)
    View vToolbarDivision;
    @BindView(R.id.tvToolbarTitle)
    TextView tvToolbarTitle;
    @BindView(R.id.tvProductNameTitle)
    TextView tvProductNameTitle;
    @BindView(R.id.tvProductName)
    TextView tvProductName;
    @BindView(R.id.tvProductFormatTitle)
    TextView tvProductFormatTitle;
    @BindView(R.id.tvProductFormat)
    TextView tvProductFormat;
    @BindView(R.id.tvInventoryNumberTitle)
    TextView tvInventoryNumberTitle;
    @BindView(R.id.tvInventoryNumber)
    TextView tvInventoryNumber;
    @BindView(R.id.tvStoreRangeTitle)
    TextView tvStoreRangeTitle;
    @BindView(R.id.tvStoreRange)
    TextView tvStoreRange;
    @BindView(R.id.tvManufacturerTitle)
    TextView tvManufacturerTitle;
    @BindView(R.id.tvManufacturer)
    TextView tvManufacturer;
    @BindView(R.id.tagFlowLayout)
    MyTagFlowLayout tagFlowLayout;
    @BindView(R.id.btnNextRefresh)
    TextView btnNextRefresh;
    @BindView(R.id.llErrorNetwork)
    LinearLayout llErrorNetwork;
    @BindView(R.id.ycLoading)
    YCLoadingView ycLoading;
    @BindView(R.id.llContent)
    LinearLayout llContent;

    /**
     * These extra keys are shared by show() and init(). Changing the key on one side alone would
     * make init() miss the product id and close the screen.
     */
    private static final String PRODUCT_ID = "PRODUCT_ID";
    private static final String IS_THIRDFLAG = "isThirdFlag";

    private String mProductID;
    /**
     * Reads as 0 when the extra is absent, and is passed to the presenter unchanged.
     */
    private int isThirdFlag;


    @Override
    protected void init() {

        // Only the product id extra is required. Without it the activity calls finish() instead of
        // keeping a product to query.
        if (getIntent() != null && getIntent().hasExtra(PRODUCT_ID)) {
            mProductID = getIntent().getStringExtra(PRODUCT_ID);
            isThirdFlag = getIntent().getIntExtra(IS_THIRDFLAG, 0);
        } else {
            finish();
        }
    }

    /**
     * Writes both extras under the same keys that init() reads, so a screen opened this way finds
     * its product id extra.
     */
    public static void show(Activity mActivity, String productID, int isThirdFlag) {
        Intent intent = new Intent(mActivity, GoodsDetailActivity.class);
        intent.putExtra(PRODUCT_ID, productID);
        intent.putExtra(IS_THIRDFLAG, isThirdFlag);
        mActivity.startActivity(intent);
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_goods_detail;
    }

    @Override
    protected GoodsDetailAtPresenter createPresenter() {
        return new GoodsDetailAtPresenter(this);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        tvToolbarTitle.setText("品种详情");
    }

    @Override
    protected void initData() {
        // The loading state is set before the request, which hides both the content and any
        // earlier error block while the query runs.
        setLoadingStyle(LoadingType.LOADING);
        mPresenter.queryGoodsDetail(mProductID, isThirdFlag);
    }

    @Override
    protected void initListener() {
        ivToolbarNavigation.setOnClickListener(view -> finish());
        btnNextRefresh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retry repeats the whole query with the same product id and flag that init()
                // read.
                GoodsDetailActivity.this.initData();
            }
        });
    }

    /**
     * Each case sets one block to VISIBLE if it is GONE, and sets the other two to GONE if they
     * are VISIBLE. For example, pressing retry after a failure leads to LOADING, which shows
     * ycLoading and hides llErrorNetwork, while llContent stays GONE.
     */
    private void setLoadingStyle(LoadingType loadingType) {
        switch (loadingType) {
            case LOADING:
                if (ycLoading.getVisibility() == View.GONE) {
                    ycLoading.setVisibility(View.VISIBLE);
                }
                if (llContent.getVisibility() == View.VISIBLE) {
                    llContent.setVisibility(View.GONE);
                }
                if (llErrorNetwork.getVisibility() == View.VISIBLE) {
                    llErrorNetwork.setVisibility(View.GONE);
                }
                break;
            case SUCCESS:
                if (ycLoading.getVisibility() == View.VISIBLE) {
                    ycLoading.setVisibility(View.GONE);
                }
                if (llContent.getVisibility() == View.GONE) {
                    llContent.setVisibility(View.VISIBLE);
                }
                if (llErrorNetwork.getVisibility() == View.VISIBLE) {
                    llErrorNetwork.setVisibility(View.GONE);
                }
                break;
            case ERROR:
                if (ycLoading.getVisibility() == View.VISIBLE) {
                    ycLoading.setVisibility(View.GONE);
                }
                if (llContent.getVisibility() == View.VISIBLE) {
                    llContent.setVisibility(View.GONE);
                }
                if (llErrorNetwork.getVisibility() == View.GONE) {
                    llErrorNetwork.setVisibility(View.VISIBLE);
                }
                break;
        }
    }

    @Override
    public void queryGoodsDetailSuccess(GoodsApplyBean bean) {
        tvProductName.setText(bean.getProductName());
        tvProductFormat.setText(bean.getProductFormat());
        tvManufacturer.setText(bean.getManufacturer());
        // The storage range text comes from the real_storage_range format string, with alarmMin
        // and alarmMax as its two arguments.
        tvStoreRange.setText(getString(R.string.real_storage_range, bean.getAlarmMin(), bean.getAlarmMax()));
        // String.valueOf gives setText a CharSequence. TextView.setText(int) would instead look
        // the number up as a string resource id.
        tvInventoryNumber.setText(String.valueOf(bean.getInventoryNumber()));

        // A new adapter built over bean.getSuppliers() is set on every successful query.
        tagFlowLayout.setAdapter(new TagAdapter<SupplierBean>(bean.getSuppliers()) {
            @Override
            public View getView(FlowLayout flowLayout, int i, SupplierBean supplierBean) {
                // Each tag is inflated with the flow layout as its parent but not attached, so it
                // takes its layout params from the flow layout without being added to it here.
                TextView tv = (TextView) LayoutInflater.from(GoodsDetailActivity.this)
                        .inflate(R.layout.tag_supplier_name, flowLayout, false);
                tv.setText(supplierBean.getSupplierName());
                return tv;
            }
        });
        // The content block is shown only after every field and tag has been filled in.
        setLoadingStyle(LoadingType.SUCCESS);
    }

    @Override
    public void queryGoodsDetailFailure(String msg) {
        // The error block, with its retry button, replaces the spinner, and the failure message is
        // shown as a toast.
        setLoadingStyle(LoadingType.ERROR);
        UIUtils.showToast(msg);
    }

}
