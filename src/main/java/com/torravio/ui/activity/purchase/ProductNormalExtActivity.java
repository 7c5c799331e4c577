/*
 * Shows a checklist of products for a supplier ID and returns the ticked ones to the screen that
 * opened it for a result. show() passes the supplier ID and the beans chosen earlier; init() reads
 * them, and initData() asks the presenter for the list. The presenter answers through
 * queryPtExtractSuccess or queryPtExtractFailure. A non-empty result fills mList, which the
 * adapter shares, and earlier beans replace their matches by product ID so their ticks remain. The
 * confirm button, visible from the start, sends the ticked beans back under the "data" key.
 */
package com.torravio.ui.activity.purchase;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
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
import com.torravio.ui.presenter.PtNmExtractAtPresenter;
import com.torravio.ui.view.PtNmExtractAtView;
import com.zxl.baselib.ui.base.BaseActivity;
import com.zxl.baselib.util.ui.UIUtils;
import com.zxl.baselib.widget.YCLoadingView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Implements PtNmExtractAtView so that the presenter built in createPresenter can report the query
 * outcome back to this screen.
 */
public class ProductNormalExtActivity extends BaseActivity<PtNmExtractAtView, PtNmExtractAtPresenter>
        implements PtNmExtractAtView{

    @BindView(R.id.ivToolbarNavigation)
    ImageView ivToolbarNavigation;

    @BindView(R.id.tvToolbarTitle)
    TextView tvToolbarTitle;

    @BindView(R.id.tv_publish_now)
    TextView tvPublishNow;

    @BindView(R.id.vToolbarDivision)
    View vToolbarDivision;

    @BindView(R.id.rvProductExtract)
    RecyclerView rvProductExtract;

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
     * Backing list shared with mPtExtractAdapter; it is only changed in place so the adapter keeps
     * seeing the same list.
     */
    private List<ProductExtractBean> mList;
    private PtExtractAdapter mPtExtractAdapter;
    /**
     * Supplier ID used by the first query and by every retry.
     */
    private String mSupplierID;
    private static final String SUPPLIER_ID="supplier_id";
    /**
     * Starts empty but is replaced in init() by the launch extra, so show() should be given a
     * non-null list.
     */
    private List<ProductExtractBean> mBeforeList=new ArrayList<>();
    private static final String DATA="data";
    /**
     * Request code passed to startActivityForResult, which lets the caller's onActivityResult
     * recognise this screen's result.
     */
    private final static int REQUEST_PRODUCT_CODE=152;


    @Override
    protected void init() {
        mList=new ArrayList<>();
        if(getIntent()!=null){
            mSupplierID=getIntent().getStringExtra(SUPPLIER_ID);
            // Unchecked cast: the extra has to be the List of ProductExtractBean that show()
            // stored.
            mBeforeList = (List<ProductExtractBean>) getIntent().getExtras().getSerializable(DATA);
        }else {
            finish();
        }
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_product_normal_ext;
    }

    /**
     * 携带供应商ID和已选品种启动当前页面
     */
    public static void show(Activity activity, String supplierID,List<ProductExtractBean> list) {
        Intent intent = new Intent(activity, ProductNormalExtActivity.class);
        Bundle bundle=new Bundle();
        bundle.putString(SUPPLIER_ID, supplierID);
        bundle.putSerializable(DATA,(Serializable) list);
        intent.putExtras(bundle);
        activity.startActivityForResult(intent, REQUEST_PRODUCT_CODE);
    }


    @Override
    protected PtNmExtractAtPresenter createPresenter() {
        return new PtNmExtractAtPresenter(this);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        tvToolbarTitle.setText("品种提取");
        tvPublishNow.setText("确定");
        // Unlike the loading state, the confirm button is visible from the start here, even before
        // any data arrives.
        tvPublishNow.setVisibility(View.VISIBLE);
        tvDes.setText("暂无品种");
        setLoadingState(LoadingType.LOADING);
        initRvAdapter();
    }

    private void initRvAdapter() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        rvProductExtract.setLayoutManager(layoutManager);
        // Adds a 0.5 dp horizontal divider in the border colour, converted to pixels for the
        // device.
        rvProductExtract.addItemDecoration(new RecycleViewDivider(this, LinearLayoutManager.HORIZONTAL,
                ScreenUtils.dip2px(this, 0.5f), ContextCompat.getColor(this, R.color.borderColorBase)));
        // The adapter holds mList itself, so it must be notified after mList is changed.
        mPtExtractAdapter = new PtExtractAdapter(R.layout.item_product_extract, mList);
        rvProductExtract.setAdapter(mPtExtractAdapter);
    }

    @Override
    protected void initData() {
        mPresenter.querySupplierList(mSupplierID);
    }

    @Override
    protected void initListener() {
        // A tap on a row's checkbox flips the bean's checked flag without rebinding the row.
        mPtExtractAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.checkbox) {
                    ProductExtractBean bean = mList.get(position);
                    bean.setChecked(!bean.isChecked());
                }
            }
        });
        ivToolbarNavigation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // A tap elsewhere on the row flips the flag and rebinds that row so its checkbox matches.
        mPtExtractAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ProductExtractBean bean = mList.get(position);
                bean.setChecked(!bean.isChecked());
                mPtExtractAdapter.notifyItemChanged(position);
            }
        });

        // Retry from the network-error view: loading is shown again and the same supplier query is
        // sent.
        btnNextRefresh.setOnClickListener(v -> {
            setLoadingState(LoadingType.LOADING);
            mPresenter.querySupplierList(mSupplierID);
        });
        // Gathers the checked beans in list order; if there are any, returns them as RESULT_OK and
        // closes, otherwise a toast asks for a choice. With an empty mList the tap does nothing.
        tvPublishNow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<ProductExtractBean> mSelectLists=new ArrayList<>();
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
                        ProductNormalExtActivity.this.setResult(RESULT_OK, it);
                        finish();
                    }else {
                        UIUtils.showToast("您还未选择品种");
                    }
                }

            }
        });
    }

    /**
     * Each state leaves at most one of the loading, empty and error views showing, and SUCCESS
     * leaves none so the list shows. Only GONE/VISIBLE transitions are made; an INVISIBLE view is
     * left untouched.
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
     * Hides the loading view if it is still showing; called from finish() before the activity
     * closes.
     */
    private void release() {
        if (ycLoading.getVisibility() == View.VISIBLE) {
            ycLoading.setVisibility(View.GONE);
        }
    }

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
            setLoadingState(LoadingType.SUCCESS);
            // clear() before addAll() so that a second result replaces the rows rather than adding
            // to them.
            mList.clear();
            mList.addAll(mLists);
            // These beans are the same objects now held in mList, so the reset applies to the rows
            // shown; restored beans that replace them afterwards keep their own values.
            for(int i=0;i<mLists.size();i++){
                mLists.get(i).setSelectSize(1);
            }
            setSelectState();
            mPtExtractAdapter.notifyDataSetChanged();
        }

    }

    /**
     * For each earlier bean, the first fetched bean with the same product ID is replaced by it.
     * For example, earlier [B ticked] with fetched [A, B] gives [A, earlier B]. Earlier beans with
     * no match are not added.
     */
    private void  setSelectState(){
        if(mBeforeList.size()!=0){
            for(int i=0;i<mBeforeList.size();i++){
                ProductExtractBean beforeBean=mBeforeList.get(i);
                for(int j=0;j<mList.size();j++){
                    ProductExtractBean bean=mList.get(j);
                    // The earlier bean's product ID is the receiver of equals, so it must be
                    // non-null.
                    if(beforeBean.getProductId().equals(bean.getProductId())){
                        mList.set(j,beforeBean);
                        break;
                    }
                }
            }
        }
    }

    /**
     * Toasts the error text, then shows the network-error view whose button retries the query.
     */
    @Override
    public void queryPtExtractFailure(String err) {
        UIUtils.showToast(err);
        setLoadingState(LoadingType.ERROR);
    }

}
