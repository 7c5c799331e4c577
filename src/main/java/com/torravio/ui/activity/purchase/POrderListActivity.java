/*
 * Shows purchase orders in one tab per status. Each tab holds a PListFragment whose arguments
 * carry the tab's title and status value. A page-change listener tracks the selected tab in
 * currentSelection. Deletes and filter results reach the lists through RxBus tags: REFRESH_LIST
 * refreshes the selected tab, and a result from POrderFilterActivity is stored and posted under
 * NOTIFY_FILTER_DATA. The stored filter is sent back into the filter screen whenever it reopens,
 * so the two screens keep the same values.
 */
package com.torravio.ui.activity.purchase;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.torravio.R;
import com.torravio.adapter.fragment.PurchaseListFgAdapter;
import com.torravio.commom.AppConstant;
import com.torravio.model.bean.FilterBean;
import com.torravio.model.bean.TabBean;
import com.torravio.ui.fragment.purchase.PListFragment;
import com.zxl.baselib.ui.base.BaseActivity;
import com.zxl.baselib.ui.base.BasePresenter;
import com.zxl.baselib.widget.ViewPagerFixed;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

/**
 * Description: 采购订单列表---界面
 */
public class POrderListActivity extends BaseActivity{

    /**
     * RxBus tag posted after an order is deleted; initData subscribes to it so the selected tab
     * reloads.
     */
    public static String REFRESH_LIST = "REFRESH_LIST";//采购订单删除成功-RxBus
    public static final String NOTIFY_FILTER_DATA = "notify_filter_data";

    @BindView(R.id.ivToolbarNavigation)
    ImageView ivToolbarNavigation;
    @BindView(R.id.tv_publish_now)
    TextView tvPublishNow;
    @BindView(R.id.tvToolbarTitle)
    TextView tvToolbarTitle;
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.btnCreate)
    Button btnCreate;
    @BindView(R.id.viewPager)
    ViewPagerFixed viewPager;

    private List<TabBean> mTabBeans;
    private List<PListFragment> mListFragments;
    private PurchaseListFgAdapter mPurchaseListFgAdapter;

    /**
     * Index of the selected ViewPager page. It is also used as an index into mTabBeans and
     * mListFragments, which line up because initView builds one fragment per tab in order.
     */
    private int currentSelection = 0;//选中筛选tab定位

    //筛选的关键字、起始时间、终止时间
    public static final String KEYWORDS = "keyword";
    public static final String START_TIME = "startTime";
    public static final String END_TIME = "endTime";
    /**
     * The last filter returned by POrderFilterActivity, or null when none is set or after a reset;
     * it is passed back in when the filter screen opens again.
     */
    private String keywords = null;
    private String startTime = null;
    private String endTime = null;

    public static void show(Activity activity) {
        Intent intent = new Intent(activity, POrderListActivity.class);
        activity.startActivity(intent);
    }

    @Override
    protected void init() {
        //配置tab数据
        mTabBeans = new ArrayList<>();
        mListFragments = new ArrayList<>();
        mListFragments.clear();
        mTabBeans.clear();
        // Each tab pairs a title with a status value sent to its fragment; "全部" has a null value,
        // so that tab uses no status.
        mTabBeans.add(new TabBean("全部", null));
        mTabBeans.add(new TabBean("待提交", "0"));
        mTabBeans.add(new TabBean("待审批", "1"));
        mTabBeans.add(new TabBean("已通过", "2"));
        mTabBeans.add(new TabBean("已发送收货通知", "3"));
        mTabBeans.add(new TabBean("订单已入库", "7"));
        mTabBeans.add(new TabBean("已驳回", "4"));
        mTabBeans.add(new TabBean("已销毁", "8"));
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_porder_list;
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        //设置筛选按钮为可见
        tvPublishNow.setVisibility(View.VISIBLE);
        tvPublishNow.setText("筛选");
        tvToolbarTitle.setText("采购订单列表");
        //创建fragment数组、配置ViewPager
        for (int i = 0; i < mTabBeans.size(); i++) {
            // Fragments are added in tab order, so index i in mListFragments matches index i in
            // mTabBeans.
            mListFragments.add(createPListFragment(mTabBeans.get(i)));
        }
        mPurchaseListFgAdapter = new PurchaseListFgAdapter(getSupportFragmentManager(), mListFragments, mTabBeans);
        viewPager.setAdapter(mPurchaseListFgAdapter);
        viewPager.setCurrentItem(0);
        // The limit equals the page count, so every tab's fragment is kept alive while swiping and
        // can receive refresh and filter events even when not on screen.
        viewPager.setOffscreenPageLimit(mListFragments.size());
        tabLayout.setupWithViewPager(viewPager);
    }

    private PListFragment createPListFragment(TabBean tabBean) {
        PListFragment pListFragment = new PListFragment();
        Bundle bundle = new Bundle();
        bundle.putString("title", tabBean.getTitle());
        // The fragment reads its status value under the key "VALUE" and its title under "title".
        bundle.putString("VALUE", tabBean.getParams());
        pListFragment.setArguments(bundle);
        return pListFragment;
    }

    @Override
    protected void initData() {
        //列表删除成功标识
        mRxManager.on(REFRESH_LIST, new Consumer<Boolean>() {
            @Override
            public void accept(Boolean aBoolean) throws Exception {
                // Only the fragment at currentSelection reloads; the other tabs keep their current
                // data.
                justRefresh();
            }
        });
    }

    public void hideCreateBtn() {
        btnCreate.setVisibility(View.GONE);
    }

    public void showCreateBtn() {
        btnCreate.setVisibility(View.VISIBLE);
    }

    @Override
    protected void initListener() {
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Scrolling callbacks are ignored; only the final selected position matters for
                // refresh and filter results.
                currentSelection = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    @OnClick({R.id.ivToolbarNavigation, R.id.tv_publish_now, R.id.btnCreate})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ivToolbarNavigation://返回
                finish();
                break;
            case R.id.btnCreate://创建采购订单
                POrderPathActivity.show(this);
                break;
            case R.id.tv_publish_now://筛选
                // Passes in the stored filter so the filter screen opens with the previous
                // choices.
                POrderFilterActivity.show(this,keywords,startTime,endTime);
                break;
        }
    }

    //刷新当前tab的列表
    private void justRefresh() {
        // Relies on currentSelection staying within mListFragments, which holds as long as the
        // pages come from the same list.
        PListFragment fragment = mListFragments.get(currentSelection);
        fragment.handleRefresh();
    }

    /**
     * 筛选界面反回数据
     * @param requestCode
     * @param resultCode
     * @param data
     */
    @Override
    protected  void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode,resultCode,data);
        // RECODE_FILTER_ATY is the request code POrderFilterActivity.show uses. Reset also returns RESULT_OK
        // with nulls, which clears the stored filter.
        if (resultCode == RESULT_OK && requestCode == AppConstant.RECODE_FILTER_ATY) {
            //关键字  开始时间 和 终止时间
            keywords = data.getStringExtra(KEYWORDS);
            startTime = data.getStringExtra(START_TIME);
            endTime = data.getStringExtra(END_TIME);
            // The FilterBean includes the selected tab's title so receivers can tell which tab the
            // filter was applied on.
            FilterBean filterBean = new FilterBean(keywords,startTime,endTime, mTabBeans.get(currentSelection).getTitle());
            mRxManager.post(NOTIFY_FILTER_DATA,filterBean);
        }
    }
}
