/*
 * Hosts a two-tab pager of approval lists. init() builds two TabBeans from
 * ApproveStatus.WAIT_SUBMIT and HAS_SUBMIT, in that order. initView() creates one
 * GoodsApproveFragment per tab and gives the fragments and tabs to the pager adapter, then
 * attaches the indicator. A page-change listener keeps currentSelection in step with the visible
 * page. An event received on mRxManager under REFRESH_APPROVE_DATA moves the pager to the second
 * tab.
 */
package com.torravio.ui.activity.purchase.approve;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.torravio.R;
import com.torravio.adapter.fragment.GoodsApproveListFgAdapter;
import com.torravio.commom.ApproveStatus;
import com.torravio.model.bean.TabBean;
import com.torravio.ui.fragment.purchase.GoodsApproveFragment;
import com.zxl.baselib.ui.base.BaseActivity;
import com.zxl.baselib.ui.base.BasePresenter;
import com.zxl.baselib.util.ui.ResHelper;
import com.zxl.baselib.widget.NiceViewPagerIndicator;
import com.zxl.baselib.widget.ViewPagerFixed;

import java.util.ArrayList;
import java.util.List;

/**
 * 采购审批 --列表页
 */
public class GoodsApproveActivity extends BaseActivity{
    @BindView(R.id.ivToolbarNavigation) ImageView ivToolbarNavigation;
    @BindView(R.id.vToolbarDivision) View vToolbarDivision;
    @BindView(R.id.tvToolbarTitle) TextView tvToolbarTitle;
    @BindView(R.id.niceIndicator) NiceViewPagerIndicator mIndicator;
    @BindView(R.id.viewPager) ViewPagerFixed viewPager;

    /**
     * Index of the page last reported by onPageSelected. It starts at 0 to match
     * setCurrentItem(0), and justRefresh uses it to pick a fragment.
     */
    private int currentSelection = 0;
    /**
     * Tab order is page order: index 0 is WAIT_SUBMIT and index 1 is HAS_SUBMIT. mListFragments is
     * built from this list, so the two lists have the same length and order.
     */
    private List<TabBean> mTabBeanList;
    private List<GoodsApproveFragment> mListFragments;
    /**
     * Event key that this screen listens on in initData.
     */
    public static final String REFRESH_APPROVE_DATA ="REFRESH_APPROVE_DATA";

    @Override
    protected void init() {
        mTabBeanList = new ArrayList<>();
        mTabBeanList.add(new TabBean(ApproveStatus.WAIT_SUBMIT.getName(),ApproveStatus.WAIT_SUBMIT.getStatus()));
        mTabBeanList.add(new TabBean(ApproveStatus.HAS_SUBMIT.getName(),ApproveStatus.HAS_SUBMIT.getStatus()));

        mListFragments = new ArrayList<>();
    }

    public static void show(Activity activity){
        Intent intent = new Intent(activity,GoodsApproveActivity.class);
        activity.startActivity(intent);
    }

    /**
     * Each fragment gets its tab title under "title" and the tab's status value under "VALUE".
     */
    private GoodsApproveFragment createGoodsApproveFg(TabBean tabBean){
        GoodsApproveFragment approveFragment = new GoodsApproveFragment();
        Bundle bundle = new Bundle();
        bundle.putString("title", tabBean.getTitle());
        bundle.putString("VALUE", tabBean.getParams());
        approveFragment.setArguments(bundle);
        return approveFragment;
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_goods_approve;
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        tvToolbarTitle.setText("采购审批");
        // Builds one fragment per tab, in tab order, so fragment i belongs to tab i.
        for (int i = 0; i < mTabBeanList.size(); i++) {
            mListFragments.add(createGoodsApproveFg(mTabBeanList.get(i)));
        }

        GoodsApproveListFgAdapter approveListFgAdapter = new GoodsApproveListFgAdapter(getSupportFragmentManager(),mListFragments,mTabBeanList);
        viewPager.setAdapter(approveListFgAdapter);
        viewPager.setCurrentItem(0);
        // The offscreen limit equals the page count (2), so ViewPager keeps both fragments alive
        // and does not rebuild them when the user switches tabs.
        viewPager.setOffscreenPageLimit(mListFragments.size());
        // The indicator is drawn at absolute length 40 in the primary colour, and the selected
        // tab's text uses the same colour.
        mIndicator.setIndicatorLengthType(NiceViewPagerIndicator.IndicatorType.ABSOLUTE_LENGTH)
                .setIndicatorLength(40)
                .setIsExpand(true)
                .setSelectedTextColor(ResHelper.getColor(R.color.colorPrimary))
                .setIndicatorColor(ResHelper.getColor(R.color.colorPrimary));

        mIndicator.setUpViewPager(viewPager);
    }

    /**
     * Asks the selected tab's fragment to reload. This relies on currentSelection staying in range
     * 0..1, which onPageSelected ensures.
     */
    private void justRefresh(){
        GoodsApproveFragment fragment = mListFragments.get(currentSelection);
        fragment.handleRefresh();
    }

    @Override
    protected void initData() {
        // The event's payload is ignored; any REFRESH_APPROVE_DATA event selects index 1, the
        // HAS_SUBMIT tab.
        mRxManager.on(REFRESH_APPROVE_DATA,(aBoolean)->{
            //直接跳转到已审批页面
            viewPager.setCurrentItem(1);
        });
    }

    @Override
    protected void initListener() {
        ivToolbarNavigation.setOnClickListener((v)->{finish();});

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Only the final selected page is recorded; scroll callbacks are left empty.
                currentSelection = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }
}
