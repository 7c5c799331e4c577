/*
 * Builds the home dashboard: a banner carousel, a welcome line, a three-column grid of menu icons
 * and a list of pending items, where tapping an icon or item opens the matching activity. initView
 * configures the views and both adapters, then asks HomeFgPresenter for banners, pending items and
 * menus; the HomeFgView callbacks refill the lists shared with the adapters and notify them. A
 * pull refresh repeats all three queries. onHiddenChanged and homeShow repeat only the pending
 * query and toggle banner autoplay once images exist. Successful menu loads are also published in
 * the static mStaticMenuList, which onDestroy resets to null.
 */
package com.torravio.ui.fragment.home;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.torravio.R;
import com.torravio.adapter.HomeIconsAdapter;
import com.torravio.adapter.WaitDoneAdapter;
import com.torravio.commom.MenuIdentify;
import com.torravio.model.bean.MenuIcons;
import com.torravio.model.cache.UserCache;
import com.torravio.model.response.HomeBannerResponse;
import com.torravio.model.response.MenuResponse;
import com.torravio.model.response.WaitDoneResponse;
import com.torravio.ui.activity._n_manage.DailyPlanActivity;
import com.torravio.ui.activity._n_manage.HistoryPlanActivity;
import com.torravio.ui.activity._n_manage.LinkManActivity;
import com.torravio.ui.activity._n_manage.LinkWorkItemActivity;
import com.torravio.ui.activity._n_manage.WorkItemActivity;
import com.torravio.ui.activity.base.MainActivity;
import com.torravio.ui.activity.mail.MailHomeActivity;
import com.torravio.ui.activity.manage.ManageHomeActivity;
import com.torravio.ui.activity.msg.MessageActivity;
import com.torravio.ui.activity.purchase.PurchaseHomeActivity;
import com.torravio.ui.presenter.HomeFgPresenter;
import com.torravio.ui.view.HomeFgView;
import com.torravio.util.GlideImageLoader;
import com.youth.banner.Banner;
import com.zxl.baselib.ui.base.BaseFragment;
import com.zxl.baselib.util.ui.UIUtils;

import java.util.ArrayList;
import java.util.List;

public class HomeFragment extends BaseFragment<HomeFgView, HomeFgPresenter> implements HomeFgView {
    /**
     * ButterKnife fills these fields from the inflated fragment_home_home layout. initView and the
     * callbacks assume they are set.
     */
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.tvCompanyWelcome)
    TextView tvCompanyWelcome;
    @BindView(R.id.tvTotalNum)
    TextView tvTotalNum;
    @BindView(R.id.tvPlansDetail)
    TextView tvPlansDetail;
    @BindView(R.id.rvNextPlan)
    RecyclerView rvNextPlan;
    @BindView(R.id.rvTotalMenu)
    RecyclerView rvTotalMenu;
    @BindView(R.id.ivMessage)
    ImageView ivMessage;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;

    /**
     * Banner image sources. A non-empty size is the guard before every banner start or stop,
     * because setBannerOk only starts the banner when this list has entries.
     */
    private List<String> mImages = new ArrayList<>();
    /**
     * Raw banner entries, replaced together with mImages in getBannerSuccess.
     */
    private List<HomeBannerResponse.DataBean> mBannerOriginList = new ArrayList<>();
    /**
     * Handed to WaitDoneAdapter at construction and later refilled in place with clear and addAll,
     * so the adapter keeps working on this same instance.
     */
    private List<WaitDoneResponse.DataBean> mWaitDoneList = new ArrayList<>();
    /**
     * Backs HomeIconsAdapter in the same way. Click handling indexes it by adapter position, so
     * its order must match the grid.
     */
    private List<MenuIcons> mMenuIconsList = new ArrayList<>();
    private WaitDoneAdapter mWaitDoneAdapter;

    private HomeIconsAdapter mHomeIconsAdapter;

    //首页加载到的菜单列表，静态保存供其他页面查找
    public static List<MenuResponse.Bean> mStaticMenuList;

    @Override
    public void init() {
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.fragment_home_home;
    }

    @Override
    protected HomeFgPresenter createPresenter() {
        // The cast ties this fragment to MainActivity; if any other activity hosts it, this throws
        // ClassCastException.
        return new HomeFgPresenter((MainActivity) getActivity());
    }

    @Override
    public void initView(View rootView) {
        Log.e("全局", "初始化HomeFragment了");
        // The banner is only configured here, with a 5000 ms autoplay delay. It is started later
        // by setBannerOk, once images arrive.
        banner.setImageLoader(new GlideImageLoader())
                .isAutoPlay(true)
                .setDelayTime(5000)
                .setIndicatorGravity(6);
        setWelcomeText();
        // Both adapters are created before the queries below, because the success callbacks call
        // notifyDataSetChanged on them.
        initIconsRv();
        initNextPlanRv();

        // Three separate requests, each answered through its own success or failure method below.
        mPresenter.queryBannerImages();
        mPresenter.queryWaitDoneList();
        mPresenter.queryMenuLists();

        ivMessage.setOnClickListener(v -> {
            MessageActivity.show(_mActivity);
        });

        mRefreshLayout.setEnableLoadMore(false);

        setRefreshListener();
    }

    /**
     * 刷新数据
     */
    private void setRefreshListener() {
        mRefreshLayout.setOnRefreshListener(refreshLayout -> {
            // After a fixed 2000 ms the spinner is closed and the three queries are re-sent. The
            // spinner therefore stops before new data arrives, whether or not the requests
            // succeed.
            UIUtils.postTaskDelay(new Runnable() {
                @Override
                public void run() {
                    refreshLayout.finishRefresh();
                    mPresenter.queryBannerImages();
                    mPresenter.queryWaitDoneList();
                    mPresenter.queryMenuLists();
                }
            }, 2000);
        });
    }

    private void initIconsRv() {
        mHomeIconsAdapter = new HomeIconsAdapter(R.layout.item_home_iocns, mMenuIconsList);
        mHomeIconsAdapter.setOnItemClickListener((adapter, view, position) -> {
            // The tapped icon's id picks the screen. An id matching none of MAIL_FIRST, MANAGE or
            // PURCHASE makes the tap do nothing.
            int id = mMenuIconsList.get(position).getId();
            if (id == MenuIdentify.MAIL_FIRST.id) {
                jumpToActivity(MailHomeActivity.class);
            } else if (id == MenuIdentify.MANAGE.id) {
                jumpToActivity(ManageHomeActivity.class);
            } else if (id == MenuIdentify.PURCHASE.id) {
                jumpToActivity(PurchaseHomeActivity.class);
            }
        });
        // Three columns filled row by row: positions 0 to 2 form the first row, 3 to 5 the second.
        rvTotalMenu.setLayoutManager(new GridLayoutManager(getActivity(), 3, LinearLayoutManager.VERTICAL, false));
        rvTotalMenu.setAdapter(mHomeIconsAdapter);
    }

    private void initNextPlanRv() {
        mWaitDoneAdapter = new WaitDoneAdapter(R.layout.item_wait_done, mWaitDoneList);
        rvNextPlan.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        mWaitDoneAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The row's menuId selects one of five activities; any other id is ignored.
                int menuID = mWaitDoneList.get(position).getMenuId();
                if (menuID == MenuIdentify.N_WORK_ITEM.id) {
                    WorkItemActivity.show(HomeFragment.this.getActivity());
                }
                //日计划
                else if (menuID == MenuIdentify.N_DAILY_PLAN.id) {
                    DailyPlanActivity.show(HomeFragment.this.getActivity());
                }
                //历史计划
                else if (menuID == MenuIdentify.N_HISTORY_PLAN.id) {
                    HistoryPlanActivity.show(HomeFragment.this.getActivity());
                }
                //通讯录
                else if (menuID == MenuIdentify.N_LINK_MAN.id) {
                    LinkManActivity.show(HomeFragment.this.getActivity());
                }
                else if (menuID == MenuIdentify.N_LINK_WORK_ITEM.id) {
                    LinkWorkItemActivity.show(HomeFragment.this.getActivity());
                }
            }
        });
        rvNextPlan.setAdapter(mWaitDoneAdapter);
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {

    }

    /**
     * 监听可见
     *
     * @param hidden
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        // 不在最前端显示 相当于调用了onPause();
        if (hidden) {
            Log.e("轮播图", "隐藏了: ");
            // Skips the banner when its field is unset or no images have loaded, since the banner
            // is only started with a non-empty list.
            if (banner != null && mImages.size() != 0) {
                banner.stopAutoPlay();
            }
        }
        // 在最前端显示 相当于调用了onResume();
        else {
            Log.e("轮播图", "显示了: ");
            if (banner != null && mImages.size() != 0) {
                banner.startAutoPlay();
            }
            // Coming back to the front refreshes only the pending list and its count; banners and
            // menus wait for a pull refresh.
            mPresenter.queryWaitDoneList();
        }
    }

    /**
     * home页面展示时，恢复轮播图并刷新待办列表
     */
    public void homeShow() {
        Log.e("轮播图", "homeShow:  展示了");
        if (banner != null && mImages.size() != 0) {
            banner.startAutoPlay();
        }
        // A non-null tvTotalNum shows the views are bound. getWaitDoneSuccess writes into it, so
        // an earlier query could fail when its answer arrives.
        if (tvTotalNum != null) {
           mPresenter.queryWaitDoneList();
        }
    }

    /**
     * Same as the hidden branch of onHiddenChanged: it stops autoplay and, unlike homeShow, sends
     * no query.
     */
    public void homeHidden() {
        Log.e("轮播图", "homeShow:  隐藏了");
        if (banner != null && mImages.size() != 0) {
            banner.stopAutoPlay();
        }
    }

    @Override
    public void onDestroy() {
        // After this, readers of the static list get null, just as they do before the first menu
        // load.
        mStaticMenuList = null;
        super.onDestroy();
    }

    /**
     * 设置banner加载成功后的数据与显示（只有数据不为空的时候，才能调用banner相关方法）
     */
    private void setBannerOk() {
        // When a refresh returns no images, mImages becomes empty but start is skipped, so the
        // banner keeps showing the previous set.
        if (mImages.size() != 0) {
            banner.setImages(mImages).start();
        }
    }

    /**
     * 设置欢迎标题
     */
    private void setWelcomeText() {
        // Read only once, in initView; a pull refresh does not update the company name.
        tvCompanyWelcome.setText(getString(R.string.welcome_text, UserCache.getCompanyName()));
    }

    @Override
    public void getBannerSuccess(List<HomeBannerResponse.DataBean> originList, List<String> targetImages) {
        // Both lists are emptied and refilled together, so each pair comes from the same response.
        mBannerOriginList.clear();
        mImages.clear();
        mBannerOriginList.addAll(originList);
        mImages.addAll(targetImages);
        setBannerOk();
    }

    @Override
    public void getBannerFailure(String err) {
        UIUtils.showToast(err);
    }

    @Override
    public void getWaitDoneSuccess(int totalNum, List<WaitDoneResponse.DataBean> waitDoneList) {
        // The count comes from the response, not from waitDoneList, so it can differ from the number of
        // rows shown.
        tvTotalNum.setText(getString(R.string.total_plans, String.valueOf(totalNum)));
        // Refilled in place because the adapter holds this list instance.
        mWaitDoneList.clear();
        mWaitDoneList.addAll(waitDoneList);
        mWaitDoneAdapter.notifyDataSetChanged();
    }

    /**
     * Empty handler: a failed query leaves the previous count and rows on screen.
     */
    @Override
    public void getWaitDoneFailure(String msg) {
    }

    @Override
    public void getMenuListsFailure(String msg) {

    }

    @Override
    public void getMenuListsSuccess(List<MenuResponse.Bean> list, List<MenuIcons> menuIcons) {
        // addAll throws NullPointerException if menuIcons is null, so an empty list is needed when
        // there are no icons.
        mMenuIconsList.clear();
        mMenuIconsList.addAll(menuIcons);
        mHomeIconsAdapter.notifyDataSetChanged();

        // Each success publishes a new list, so holders of the old reference keep the old menu. A
        // null list leaves mStaticMenuList empty but not null.
        mStaticMenuList = new ArrayList<>();
        mStaticMenuList.clear();
        if (list != null) {
            mStaticMenuList.addAll(list);
        }
    }
}
