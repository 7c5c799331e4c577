/*
 * Shows purchase records in three status tabs (awaiting approval, passed, rejected), each a
 * GoodsRecordFragment in a ViewPager whose tabs are drawn by a NiceViewPagerIndicator. init builds
 * the tab list, and initView creates one fragment per tab in that order, so a page index selects
 * both. The page listener keeps currentSelection up to date. Posting REFRESH_RECORD_LIST reloads
 * only the fragment of the tab currently shown.
 */
package com.torravio.ui.activity.purchase.record;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.torravio.R;
import com.torravio.adapter.fragment.RecordListFgAdapter;
import com.torravio.commom.RecordStatus;
import com.torravio.model.bean.TabBean;
import com.torravio.ui.fragment.purchase.GoodsRecordFragment;
import com.zxl.baselib.ui.base.BaseActivity;
import com.zxl.baselib.ui.base.BasePresenter;
import com.zxl.baselib.util.ui.ResHelper;
import com.zxl.baselib.widget.NiceViewPagerIndicator;
import com.zxl.baselib.widget.ViewPagerFixed;

import java.util.ArrayList;
import java.util.List;

public class GoodsRecordActivity extends BaseActivity {
    /**
     * Event key subscribed to in initData; a post under it refreshes the visible tab's fragment.
     */
    public static String REFRESH_RECORD_LIST = "REFRESH_RECORD_LIST";
    @BindView(R.id.ivToolbarNavigation)
    ImageView ivToolbarNavigation;
    @BindView(R.id.vToolbarDivision)
    View vToolbarDivision;
    @BindView(R.id.tvToolbarTitle)
    TextView tvToolbarTitle;

    @BindView(R.id.niceIndicator)
    NiceViewPagerIndicator mIndicator;
    @BindView(R.id.viewPager)
    ViewPagerFixed viewPager;

    /**
     * Tabs and fragments are index-aligned: fragment i comes from tab i, so currentSelection
     * indexes both.
     */
    private List<TabBean> mTabBeanList;
    private List<GoodsRecordFragment> mListFragments;
    /**
     * Updated by onPageSelected; it starts at 0, matching setCurrentItem(0).
     */
    private int currentSelection = 0;

    @Override
    protected void init() {
        mTabBeanList = new ArrayList<>();

        // Add order sets the tab order: WAIT_APPROVE is index 0 and shown first, and HAS_REJECT is
        // index 2.
        mTabBeanList.add(new TabBean(RecordStatus.WAIT_APPROVE.getName(), RecordStatus.WAIT_APPROVE.getStatus()));
        mTabBeanList.add(new TabBean(RecordStatus.HAS_PASS.getName(), RecordStatus.HAS_PASS.getStatus()));
        mTabBeanList.add(new TabBean(RecordStatus.HAS_REJECT.getName(), RecordStatus.HAS_REJECT.getStatus()));

        mListFragments = new ArrayList<>();
    }

    public static void show(Activity activity) {
        Intent intent = new Intent(activity, GoodsRecordActivity.class);
        activity.startActivity(intent);
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_goods_record;
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    /**
     * Stores the tab's title under "title" and its status parameter under "VALUE", the keys the
     * fragment is expected to read.
     */
    private GoodsRecordFragment createGoodsRecordFragment(TabBean tabBean) {
        GoodsRecordFragment goodsRecordFragment = new GoodsRecordFragment();
        Bundle bundle = new Bundle();
        bundle.putString("title", tabBean.getTitle());
        bundle.putString("VALUE", tabBean.getParams());
        goodsRecordFragment.setArguments(bundle);
        return goodsRecordFragment;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        tvToolbarTitle.setText("采购记录");
        // Builds fragments in tab order to keep both lists index-aligned.
        for (int i = 0; i < mTabBeanList.size(); i++) {
            mListFragments.add(createGoodsRecordFragment(mTabBeanList.get(i)));
        }
        RecordListFgAdapter recordListFgAdapter = new RecordListFgAdapter(getSupportFragmentManager(),
                mListFragments, mTabBeanList);
        viewPager.setAdapter(recordListFgAdapter);
        viewPager.setCurrentItem(0);

        // With three pages, a limit of 3 covers the two other pages from any position, so no tab's
        // fragment is destroyed when switching tabs.
        viewPager.setOffscreenPageLimit(mListFragments.size());
        // Uses an indicator of fixed length 40 rather than one that follows the title width, with
        // the primary colour for both the selected title and the indicator.
        mIndicator.setIndicatorLengthType(NiceViewPagerIndicator.IndicatorType.ABSOLUTE_LENGTH)
                . setIndicatorLength(40).setIsExpand(true)
                .setSelectedTextColor(ResHelper.getColor(R.color.colorPrimary))
                .setIndicatorColor(ResHelper.getColor(R.color.colorPrimary));
        //viewpager和指示器绑定
        mIndicator.setUpViewPager(viewPager);

    }

    @Override
    protected void initData() {
        // The payload is ignored; only the visible tab reloads.
        mRxManager.on(REFRESH_RECORD_LIST, aBoolean -> {
            justRefresh();
        });
    }

    private void justRefresh() {
        // currentSelection comes from page positions, so it is within 0 to 2.
        GoodsRecordFragment fragment = mListFragments.get(currentSelection);
        fragment.handleRefresh();
    }

    @Override
    protected void initListener() {
        ivToolbarNavigation.setOnClickListener(v -> finish());
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Keeps currentSelection in step with the page justRefresh should reload.
                currentSelection = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }
}
