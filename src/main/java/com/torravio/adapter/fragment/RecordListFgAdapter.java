/*
 * Backs a ViewPager of purchase record pages. Each GoodsRecordFragment is paired with the TabBean
 * at the same index, which supplies its title.
 */
package com.torravio.adapter.fragment;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.torravio.model.bean.TabBean;
import com.torravio.ui.fragment.purchase.GoodsRecordFragment;

import java.util.List;

/**
 * One page per tab: page i shows fragment i and is titled with tab i's title.
 */
public class RecordListFgAdapter extends FragmentPagerAdapter {

    /**
     * The fragment and tab lists are held by reference. Their order decides which title goes with
     * which page.
     */
    private List<GoodsRecordFragment> mFragments;
    private List<TabBean> mTabBeans;

    public RecordListFgAdapter(FragmentManager fm, List<GoodsRecordFragment> fragments, List<TabBean> tabBeans) {
        super(fm);
        this.mFragments = fragments;
        this.mTabBeans = tabBeans;
    }

    @Override
    public Fragment getItem(int position) {
        return mFragments.get(position);
    }

    @Override
    public int getCount() {
        // Returns zero pages when the fragment list is null, so getItem is then never called.
        return mFragments == null ? 0 : mFragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Uses the page position as the tab index. With fewer tabs than fragments, the last pages
        // throw IndexOutOfBoundsException.
        return mTabBeans.get(position).getTitle();
    }
}
