/*
 * Shows purchase contracts in seven status tabs, each a ContractListFragment paged by a ViewPager
 * and linked to a TabLayout. init fills mTabBeanList, which initView relies on to create one
 * fragment per tab in the same order, so a page index selects both a tab and its fragment. The
 * page listener records that index in currentSelection. It is used to refresh only the visible
 * list when REFRESH_CONTRACT_LIST is posted, and to tag filter results with the visible tab's
 * title. The filter button opens ContractFilterActivity with the last filter values, and an OK
 * result stores the new values and posts them under NOTIFY_CONTRACT_FILTER_DATA.
 */
package com.torravio.ui.activity.purchase.contract;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.torravio.R;
import com.torravio.adapter.fragment.ContractListFgAdapter;
import com.torravio.commom.AppConstant;
import com.torravio.commom.ContractStatus;
import com.torravio.model.bean.FilterBean;
import com.torravio.model.bean.TabBean;
import com.torravio.ui.fragment.purchase.ContractListFragment;
import com.zxl.baselib.ui.base.BaseActivity;
import com.zxl.baselib.ui.base.BasePresenter;
import com.zxl.baselib.widget.ViewPagerFixed;

import java.util.ArrayList;
import java.util.List;

/**
 * 采购合同列表
 */
public class ContractListActivity extends BaseActivity {

    @BindView(R.id.ivToolbarNavigation)
    ImageView ivToolbarNavigation;
    @BindView(R.id.vToolbarDivision)
    View vToolbarDivision;
    @BindView(R.id.tvToolbarTitle)
    TextView tvToolbarTitle;
    @BindView(R.id.tv_publish_now)
    TextView tvPublishNow;

    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.viewPager)
    ViewPagerFixed viewPager;
    @BindView(R.id.btnCreate)
    Button btnCreate;

    @BindView(R.id.linearBottom)
    LinearLayout linearBottom;

    /**
     * Event key subscribed to in initData; any post under it refreshes only the fragment of the
     * tab currently shown.
     */
    public static String REFRESH_CONTRACT_LIST = "REFRESH_CONTRACT_LIST";
    /**
     * Event key under which onActivityResult posts a FilterBean holding the new filter values.
     */
    public static final String NOTIFY_CONTRACT_FILTER_DATA = "notify_contract_filter_data";

    /**
     * Tabs and fragments are index-aligned: fragment i is built from tab i, so currentSelection
     * indexes both lists.
     */
    private List<TabBean> mTabBeanList;
    private List<ContractListFragment> mListFragments;
    /**
     * Page index set by onPageSelected; it starts at 0 to match setCurrentItem(0).
     */
    private int currentSelection = 0;


    /**
     * Extra keys onActivityResult reads the returned keyword and time range from.
     */
    public static final String KEYWORDS = "keyword";
    public static final String START_TIME = "startTime";
    public static final String END_TIME = "endTime";
    /**
     * Last accepted filter values, null until the first OK filter result; they are passed to the
     * filter screen each time it is opened.
     */
    private String keywords = null, startTime = null, endTime = null;

    public static void show(Activity activity) {
        Intent intent = new Intent(activity, ContractListActivity.class);
        activity.startActivity(intent);
    }

    @Override
    protected void init() {
        // The order of these adds is the tab order, so ALL is index 0 and the first page shown,
        // and HAS_DESTROY is index 6.
        mTabBeanList = new ArrayList<>();

        mTabBeanList.add(new TabBean(ContractStatus.ALL.getName(), ContractStatus.ALL.getStatus()));
        mTabBeanList.add(new TabBean(ContractStatus.WAIT_SUBMIT.getName(), ContractStatus.WAIT_SUBMIT.getStatus()));
        mTabBeanList.add(new TabBean(ContractStatus.WAIT_APPROVAL.getName(), ContractStatus.WAIT_APPROVAL.getStatus()));
        mTabBeanList.add(new TabBean(ContractStatus.HAS_PASS.getName(), ContractStatus.HAS_PASS.getStatus()));
        mTabBeanList.add(new TabBean(ContractStatus.FROM_ORDER.getName(), ContractStatus.FROM_ORDER.getStatus()));
        mTabBeanList.add(new TabBean(ContractStatus.HAS_REJECT.getName(), ContractStatus.HAS_REJECT.getStatus()));
        mTabBeanList.add(new TabBean(ContractStatus.HAS_DESTROY.getName(), ContractStatus.HAS_DESTROY.getStatus()));

        // Stays empty until initView adds one fragment per tab.
        mListFragments = new ArrayList<>();
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_contract_list;
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The toolbar's right-hand text view is made visible and serves as the filter button.
        tvPublishNow.setVisibility(View.VISIBLE);
        tvPublishNow.setText("筛选");
        tvToolbarTitle.setText("采购合同列表");
        // Fragments are created in tab order, which keeps the two lists index-aligned.
        for (int i = 0; i < mTabBeanList.size(); i++) {
            mListFragments.add(createPListFragment(mTabBeanList.get(i)));
        }
        ContractListFgAdapter contractListFgAdapter = new ContractListFgAdapter(getSupportFragmentManager(),
                mListFragments, mTabBeanList);
        viewPager.setAdapter(contractListFgAdapter);
        viewPager.setCurrentItem(0);
        // With seven pages, a limit of 7 covers the six other pages from any position, so every
        // tab's fragment stays alive while switching tabs.
        viewPager.setOffscreenPageLimit(mListFragments.size());
        // Links the tabs to the pager so tapping a tab changes the page and swiping changes the
        // selected tab.
        tabLayout.setupWithViewPager(viewPager);

    }

    /**
     * Passes the tab's title under "title" and its status parameter under "VALUE"; these keys must
     * match what the fragment reads.
     */
    private ContractListFragment createPListFragment(TabBean tabBean) {
        ContractListFragment contractListFragment = new ContractListFragment();
        Bundle bundle = new Bundle();
        bundle.putString("title", tabBean.getTitle());
        bundle.putString("VALUE", tabBean.getParams());
        contractListFragment.setArguments(bundle);
        return contractListFragment;
    }

    @Override
    protected void initData() {
        // The event payload is ignored; only the visible tab's fragment reloads, and the other
        // tabs keep their current data.
        mRxManager.on(REFRESH_CONTRACT_LIST, aBoolean -> {
            justRefresh();
        });
    }

    /**
     * GONE rather than INVISIBLE, so the button no longer takes layout space.
     */
    public void hideCreateBtn() {
        btnCreate.setVisibility(View.GONE);
    }

    public void showCreateBtn() {
        btnCreate.setVisibility(View.VISIBLE);
    }


    private void justRefresh() {
        // currentSelection comes only from ViewPager page positions, so it stays within 0 to 6
        // here.
        ContractListFragment fragment = mListFragments.get(currentSelection);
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
                // Keeps currentSelection in step with the visible page for justRefresh and for
                // tagging filter results.
                currentSelection = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // Sends the current filter values, possibly null, so the filter screen receives the
        // previous filter.
        tvPublishNow.setOnClickListener(v -> ContractFilterActivity.show(ContractListActivity.this, keywords, startTime, endTime));
        btnCreate.setOnClickListener(v -> {
            ContractCreateActivity.show(ContractListActivity.this);

        });
    }


    /**
     * 筛选数据接收
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only an OK result with request code RECODE_CONTRACT_FILTER_ATY is taken as a filter result; anything else
        // leaves the filter fields unchanged.
        if (Activity.RESULT_OK == resultCode && requestCode == AppConstant.RECODE_CONTRACT_FILTER_ATY) {
            // getStringExtra returns null for a missing extra, so an absent value clears that
            // filter field.
            keywords = data.getStringExtra(KEYWORDS);
            startTime = data.getStringExtra(START_TIME);
            endTime = data.getStringExtra(END_TIME);

            //刷新
            FilterBean filterBean = new FilterBean(keywords, startTime, endTime,
                    mTabBeanList.get(currentSelection).getTitle());
            mRxManager.post(NOTIFY_CONTRACT_FILTER_DATA, filterBean);

        }
    }
}
