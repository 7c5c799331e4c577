/*
 * Shows a checklist of products fetched for a contract ID and returns the ones the user ticks to
 * the screen that opened it. show() packs the contract ID and the previously chosen beans into the
 * launch intent, and init() reads them back. initData() asks the presenter for the list, and the
 * presenter answers through queryPtExtractSuccess or queryPtExtractFailure. On success the fetched
 * beans fill mList, which the adapter shares; beans chosen earlier replace their matches so their
 * ticks carry over. The confirm button sends the ticked beans back as the result under the "data"
 * key.
 */
package com.torravio.ui.activity.purchase;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.luck.picture.lib.decoration.RecycleViewDivider;
import com.luck.picture.lib.tools.ScreenUtils;
import com.torravio.PtExtractAdapter;
import com.torravio.R;
import com.torravio.commom.LoadingType;
import com.torravio.model.bean.ProductExtractBean;
import com.torravio.ui.presenter.PtExtractAtPresenter;
import com.torravio.ui.view.PtExtractAtView;
import com.zxl.baselib.ui.base.BaseActivity;
import com.zxl.baselib.util.ui.UIUtils;
import com.zxl.baselib.widget.YCLoadingView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Implements PtExtractAtView so that the presenter created in createPresenter can push its query
 * results back into this screen.
 */
public class ProductExtractActivity extends BaseActivity<PtExtractAtView, PtExtractAtPresenter> implements PtExtractAtView{

    /**
     * Intent extra key under which show() stores the contract ID that init() reads back.
     */
    private static final String CONTRACT_ID = "contract_id";

    /**
     * Intent extra key for the previously selected beans; the confirm result uses the same string
     * literally.
     */
    private static final String DATA = "data";

    @BindView(R.id.ivToolbarNavigation)
    ImageView ivToolbarNavigation;

    @BindView(R.id.tvToolbarTitle)
    TextView tvToolbarTitle;

    @BindView(R.id.tv_publish_now)
    TextView tvPublishNow;

    @BindView(R.id.rvProductExtract)
    RecyclerView rvProductExtract;

    @BindView(R.id.ivRightOne)
    ImageView ivRightOne;

    @BindView(R.id.iv_save)
    ImageView ivSave;

    @BindView(R.id.flToolBar)
    FrameLayout flToolBar;

    //空列表提示
    @BindView(R.id.tvDes)
    TextView tvDes;

    @BindView(R.id.llEmptyMsg)
    LinearLayout llEmptyMsg;

    //网络错误时重新加载
    @BindView(R.id.btnNextRefresh)
    TextView btnNextRefresh;

    @BindView(R.id.llErrorNetwork)
    LinearLayout llErrorNetwork;

    @BindView(R.id.ycLoading)
    YCLoadingView ycLoading;

    /**
     * Contract ID passed to every product query, including the retry from the network-error view.
     */
    private String mContactID;
    /**
     * Backing list shared with mPtExtractAdapter; it must be changed in place and never
     * reassigned, or the adapter would keep showing the old list.
     */
    private List<ProductExtractBean> mList;
    private PtExtractAdapter mPtExtractAdapter;
    /**
     * Beans the caller had already picked, matched by product ID against freshly fetched beans in
     * setSelectState().
     */
    private List<ProductExtractBean> mBeforeList;

    /**
     * Request code handed to startActivityForResult, so the caller's onActivityResult can tell
     * this screen's result apart.
     */
    private final static int REQUEST_PRODUCT_CODE = 153;

    /**
     * mList is created here, before initRvAdapter() gives it to the adapter, so the adapter never
     * starts with a null list.
     */
    @Override
    protected void init() {
        mList = new ArrayList<>();
        if (getIntent() == null)
            finish();
        else {
            mContactID = getIntent().getStringExtra(CONTRACT_ID);
            // The cast is unchecked, so the extra has to have been stored by show() as a List of
            // ProductExtractBean.
            mBeforeList=(List<ProductExtractBean>)getIntent().getExtras().getSerializable(DATA);
        }
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_product_extract;
    }

    @Override
    protected PtExtractAtPresenter createPresenter() {
        return new PtExtractAtPresenter(this);
    }

    /**
     * Starts this screen for a result; the list is cast to Serializable, so the caller must pass a
     * List implementation that is serializable, such as ArrayList.
     */
    public static void show(Activity activity, String contactId,List<ProductExtractBean> list) {
        Intent intent = new Intent(activity, ProductExtractActivity.class);
        Bundle bundle=new Bundle();
        bundle.putString(CONTRACT_ID, contactId);
        bundle.putSerializable(DATA,(Serializable) list);
        intent.putExtras(bundle);
        activity.startActivityForResult(intent, REQUEST_PRODUCT_CODE);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        tvToolbarTitle.setText("品种提取");
        tvPublishNow.setText("确定");
        // The loading view shows until the presenter calls back with a success or a failure.
        setLoadingState(LoadingType.LOADING);
        tvDes.setText("暂无品种");

        initRvAdapter();
    }

    /**
     * 初始化Adapter
     */
    private void initRvAdapter() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        rvProductExtract.setLayoutManager(layoutManager);
        // Draws a 0.5 dp divider between rows in the border colour, converted to pixels for the
        // current screen density.
        rvProductExtract.addItemDecoration(new RecycleViewDivider(this, LinearLayoutManager.HORIZONTAL,
                ScreenUtils.dip2px(this, 0.5f), ContextCompat.getColor(this, R.color.borderColorBase)));
        // The adapter gets mList itself, so later clear/addAll/set calls on mList change what it
        // shows once notified.
        mPtExtractAdapter = new PtExtractAdapter(R.layout.item_product_extract, mList);
        rvProductExtract.setAdapter(mPtExtractAdapter);
    }

    @Override
    protected void initData() {
        mPresenter.queryProductList(mContactID);
    }

    @Override
    protected void initListener() {
        // Tapping the checkbox inside a row flips the bean's checked flag; no notify call follows,
        // so the row is not rebound here.
        mPtExtractAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.checkbox) {
                    ProductExtractBean bean = mList.get(position);
                    bean.setChecked(!bean.isChecked());
                }
            }
        });

        // Tapping anywhere else on a row flips the flag and rebinds just that row so its checkbox
        // shows the new state.
        mPtExtractAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ProductExtractBean bean = mList.get(position);
                bean.setChecked(!bean.isChecked());
                mPtExtractAdapter.notifyItemChanged(position);
            }
        });
        // Retry after a network error: the loading view goes back up, then the same query is sent
        // again.
        btnNextRefresh.setOnClickListener(v -> {
            setLoadingState(LoadingType.LOADING);
            mPresenter.queryProductList(mContactID);
        });
        ivToolbarNavigation.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Collects the ticked beans in list order; with at least one, they go back as RESULT_OK
        // and the screen closes, otherwise a toast asks for a choice.
        tvPublishNow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<ProductExtractBean> mSelectLists=new ArrayList<>();
                // With an empty mList, for example before data arrives or after an empty result,
                // the tap does nothing and shows no toast.
                if(mList.size()!=0){
                    for(int i=0;i<mList.size();i++){
                        ProductExtractBean bean=mList.get(i);
                        if(bean.isChecked()){
                            mSelectLists.add(bean);
                        }
                    }
                    if(mSelectLists.size()!=0){
                        Intent it=new Intent();
                        Bundle bundle=new Bundle();
                        bundle.putSerializable("data",(Serializable) mSelectLists);
                        it.putExtras(bundle);
                        ProductExtractActivity.this.setResult(RESULT_OK, it);
                        finish();
                    }else {
                        UIUtils.showToast("您还未选择品种");
                    }
                }

            }
        });

    }

    /**
     * Shows at most one of the loading, empty and network-error views; SUCCESS hides all three so
     * the list is visible. Only GONE and VISIBLE are switched, so a view that is INVISIBLE stays
     * as it is.
     */
    private void setLoadingState(LoadingType loadingType) {
        switch (loadingType) {
            case LOADING:
                if (ycLoading.getVisibility() == View.GONE) {
                    ycLoading.setVisibility(View.VISIBLE);
                }
                if (llEmptyMsg.getVisibility() == View.VISIBLE) {
                    llEmptyMsg.setVisibility(View.GONE);
                }
                if (llErrorNetwork.getVisibility() == View.VISIBLE) {
                    llErrorNetwork.setVisibility(View.GONE);
                }
                break;
            case SUCCESS:
                if (ycLoading.getVisibility() == View.VISIBLE) {
                    ycLoading.setVisibility(View.GONE);
                }
                if (llEmptyMsg.getVisibility() == View.VISIBLE) {
                    llEmptyMsg.setVisibility(View.GONE);
                }
                if (llErrorNetwork.getVisibility() == View.VISIBLE) {
                    llErrorNetwork.setVisibility(View.GONE);
                }
                break;
            case ERROR:
                if (ycLoading.getVisibility() == View.VISIBLE) {
                    ycLoading.setVisibility(View.GONE);
                }
                if (llEmptyMsg.getVisibility() == View.VISIBLE) {
                    llEmptyMsg.setVisibility(View.GONE);
                }
                if (llErrorNetwork.getVisibility() == View.GONE) {
                    llErrorNetwork.setVisibility(View.VISIBLE);
                }
                break;
            case EMPTY:
                if (ycLoading.getVisibility() == View.VISIBLE) {
                    ycLoading.setVisibility(View.GONE);
                }
                if (llEmptyMsg.getVisibility() == View.GONE) {
                    llEmptyMsg.setVisibility(View.VISIBLE);
                }
                if (llErrorNetwork.getVisibility() == View.VISIBLE) {
                    llErrorNetwork.setVisibility(View.GONE);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Hides the loading view if it is still showing.
     */
    private void release() {
        if (ycLoading.getVisibility() == View.VISIBLE) {
            ycLoading.setVisibility(View.GONE);
        }
    }

    /**
     * Every exit (back arrow, confirm, or the missing-intent case in init) goes through here, so
     * the loading view is hidden first.
     */
    @Override
    public void finish() {
        release();
        super.finish();
    }

    @Override
    public void queryPtExtractSuccess(List<ProductExtractBean> mLists) {
        if(mLists==null||mLists.size()==0){
            setLoadingState(LoadingType.EMPTY);
        }else{
            // The confirm button is made visible only once a non-empty list has arrived.
            tvPublishNow.setVisibility(View.VISIBLE);
            setLoadingState(LoadingType.SUCCESS);
            // clear() comes before addAll() so that a retry or a repeat call replaces the rows
            // instead of adding them a second time.
            mList.clear();
            mList.addAll(mLists);
            // mList holds the same bean objects as mLists, so setting the select size here also
            // sets it on every row shown.
            for(int i=0;i<mLists.size();i++){
                mLists.get(i).setSelectSize(1);
            }
            // This runs after the select size is set, so a bean restored from mBeforeList keeps
            // its own select size and checked state rather than the reset value.
            setSelectState();
            mPtExtractAdapter.notifyDataSetChanged();
        }

    }

    /**
     * For each earlier bean, replaces the first fetched bean with the same product ID. For
     * example, with earlier [A ticked] and fetched [A, B], mList becomes [earlier A, B], so A
     * shows as ticked. An earlier bean with no match is dropped, and the work grows as earlier
     * count times fetched count.
     */
    private void  setSelectState(){
        if(mBeforeList.size()!=0){
            for(int i=0;i<mBeforeList.size();i++){
                ProductExtractBean beforeBean=mBeforeList.get(i);
                for(int j=0;j<mList.size();j++){
                    ProductExtractBean bean=mList.get(j);
                    // Calls equals on the earlier bean's product ID, so that ID must not be null.
                    if(beforeBean.getProductId().equals(bean.getProductId())){
                        mList.set(j,beforeBean);
                        break;
                    }
                }
            }
        }
    }

    /**
     * Shows the presenter's error text as a toast and swaps in the network-error view with its
     * retry button.
     */
    @Override
    public void queryPtExtractFailure(String err) {
        UIUtils.showToast(err);
        setLoadingState(LoadingType.ERROR);
    }

}
