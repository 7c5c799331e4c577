/*
 * Lists the suppliers a caller passes in under one buyer name, and opens
 * PassApprovePassDetailActivity for the order of a tapped row. show() puts the list (as a
 * Serializable) and the name into the intent extras. init() reads them back into mSupplierBeans
 * and mBuyerName. initView() uses these for the toolbar text, the count in the heading and the
 * adapter. The screen makes no requests, so initData() is empty.
 */
package com.torravio.ui.activity.purchase.approve;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.torravio.R;
import com.torravio.adapter.GoodsInnerAdapter;
import com.torravio.model.bean.GoodsSupplierBean;
import com.zxl.baselib.ui.base.BaseActivity;
import com.zxl.baselib.ui.base.BasePresenter;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class GoodsInnerSupplierActivity extends BaseActivity{

    @BindView(R.id.ivToolbarNavigation) ImageView ivToolbarNavigation;
    @BindView(R.id.vToolbarDivision) View vToolbarDivision;
    @BindView(R.id.tvToolbarTitle) TextView tvToolbarTitle;
    @BindView(R.id.tvInnerTitle) TextView tvInnerTitle;
    @BindView(R.id.recyclerView) RecyclerView recyclerView;
    private GoodsInnerAdapter mGoodsInnerAdapter;
    /**
     * Extra keys shared by show() and init().
     */
    private final static String BUYER_NAME = "buyerName";
    private final static String BEAN = "bean";
    /**
     * init() replaces this list with the one read from the extras. The adapter and the click
     * handler both work on whatever this field holds afterwards.
     */
    private List<GoodsSupplierBean> mSupplierBeans = new ArrayList<>();
    private String mBuyerName;


    public static void show(Activity activity,String buyerName, List<GoodsSupplierBean> mSupplierBeans){
        Intent intent =new Intent(activity, GoodsInnerSupplierActivity.class);
        Bundle bundle = new Bundle();
        // The cast requires the caller's List to be Serializable; an ArrayList qualifies, while
        // other types fail with ClassCastException.
        bundle.putSerializable(BEAN,(Serializable)mSupplierBeans);
        bundle.putString(BUYER_NAME, buyerName);
        intent.putExtras(bundle);
        activity.startActivity(intent);
    }

    @Override
    protected void init() {
        if (null != getIntent()) {
            Bundle bundle = getIntent().getExtras();
            if (null != bundle) {
                mBuyerName = bundle.getString(BUYER_NAME);
                mSupplierBeans.clear();
                // clear() only empties the starting list. The field is then pointed at the list
                // read from the extras.
                mSupplierBeans =  (List<GoodsSupplierBean>)bundle.getSerializable(BEAN);
            }else {
                finish();
            }
        }else {
            finish();
        }
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_goods_inner_supplier;
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {

        // Formats the buyer name into the inner_supplier_toolbar string resource.
        tvToolbarTitle.setText(getString(R.string.inner_supplier_toolbar, mBuyerName));

        // Formats the supplier count into the heading; for example, three suppliers fill the
        // resource's placeholder with 3.
        tvInnerTitle.setText(getString(R.string.inner_supplier_title,mSupplierBeans.size()));

        initAdapter();
    }

    private void initAdapter() {

        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));

        // Gets the same list that the click handler indexes, so adapter positions match
        // mSupplierBeans.
        mGoodsInnerAdapter = new GoodsInnerAdapter(R.layout.item_inner_supplier_list, mSupplierBeans);
        recyclerView.setAdapter(mGoodsInnerAdapter);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {
        ivToolbarNavigation.setOnClickListener((v)->{finish();});

        // mGoodsInnerAdapter is created in initView, so this needs initView to have run first.
        mGoodsInnerAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The tapped position indexes mSupplierBeans directly, and only that row's order
                // id is passed on.
                PassApprovePassDetailActivity.show(GoodsInnerSupplierActivity.this
                                                    ,mSupplierBeans.get(position).getOrderId()
                );
            }
        });
    }
}
