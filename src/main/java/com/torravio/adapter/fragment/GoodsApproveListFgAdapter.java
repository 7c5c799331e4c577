/*
 * Backs a ViewPager of approval list pages. Each GoodsApproveFragment is paired with the TabBean
 * at the same index, which supplies its title.
 */
package com.torravio.adapter.fragment;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.torravio.model.bean.TabBean;
import com.torravio.ui.fragment.purchase.GoodsApproveFragment;

import java.util.List;

/**
 * One page per tab: page i shows fragment i and is titled with tab i's title.
 */
public class GoodsApproveListFgAdapter extends FragmentPagerAdapter {

    /**
     * The adapter keeps the caller's lists rather than copies. Edits to them take effect when the
     * pager next refreshes.
     */
    private List<GoodsApproveFragment> mFragments;
    private List<TabBean> mTabBeans;

    public GoodsApproveListFgAdapter(FragmentManager fm, List<GoodsApproveFragment> fragments, List<TabBean> tabBeans) {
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
        // Guards only against a null fragment list, which reports zero pages. The tab list gets no
        // such check.
        return mFragments == null ? 0 : mFragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Reads the tab at the same index as the page. With three fragments but two tabs, position
        // 2 throws IndexOutOfBoundsException.
        return mTabBeans.get(position).getTitle();
    }
}
