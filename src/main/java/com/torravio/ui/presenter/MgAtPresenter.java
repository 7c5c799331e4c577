/*
 * Builds the grouped icon menu for the management screen from the shared menu tree. fetchList
 * reuses the tree cached in HomeFragment.mStaticMenuList when it holds items. Otherwise it queries
 * the server, stores the result in that field and parses it. parseList flattens the MANAGE branch
 * into ComposeMenuIcons groups and hands them to MgAtView.
 */
package com.torravio.ui.presenter;

import com.torravio.base.HeadApiRetrofit;
import com.torravio.commom.AppConstant;
import com.torravio.commom.MenuIdentify;
import com.torravio.model.bean.ComposeMenuIcons;
import com.torravio.model.bean.MenuIcons;
import com.torravio.model.response.MenuResponse;
import com.torravio.ui.fragment.home.HomeFragment;
import com.torravio.ui.view.MgAtView;
import com.zxl.baselib.ui.base.BaseActivity;
import com.zxl.baselib.ui.base.BaseObserver;
import com.zxl.baselib.ui.base.BasePresenter;
import com.zxl.baselib.ui.base.ExceptionHandle;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class MgAtPresenter extends BasePresenter<MgAtView> {

    public MgAtPresenter(BaseActivity context) {
        super(context);

    }

    /**
     *  从本地获取或从网络获取
     */
    public void fetchList() {
        // The static field is shared with HomeFragment, so a tree loaded there or by an earlier
        // call here avoids a network request.
        List<MenuResponse.Bean> mStaticMenuList = HomeFragment.mStaticMenuList;
        if (mStaticMenuList == null || mStaticMenuList.size() == 0) {
            queryMenuLists();
        } else {
            // The cached path calls the view back before fetchList returns, while the network path
            // calls back later on the main thread.
            parseList(mStaticMenuList);
        }
    }

    /**
     *  解析获取到的菜单列表
     *
     * @param beans 原菜单列表
     */
    private void parseList(List<MenuResponse.Bean> beans) {
        List<ComposeMenuIcons> mTargetList = new ArrayList<>();
        if (beans != null && beans.size() != 0) {
            for (int i = 0; i < beans.size(); i++) {
                // 首层
                MenuResponse.Bean firstBean = beans.get(i);
                if (firstBean.getId() != MenuIdentify.MANAGE.id) {
                    continue;
                }
                List<MenuResponse.Bean> secondLists = firstBean.getList();
                // 第二层
                for (int j = 0; j < secondLists.size(); j++) {
                    List<MenuIcons> menuIcons = new ArrayList<>();
                    menuIcons.clear();
                    List<MenuResponse.Bean> thirdLists = secondLists.get(j).getList();
                    // 组合第三层
                    for (int k = 0; k < thirdLists.size(); k++) {
                        MenuResponse.Bean bean = thirdLists.get(k);
                        menuIcons.add(new MenuIcons(bean.getId(), bean.getName(), bean.getImageAddress(), bean.getMobileAddress()));
                    }
                    // Each second-level item becomes one group named after it, holding its
                    // children as icons. For example, a MANAGE item with two children that have 3
                    // and 2 children of their own yields two groups of 3 and 2 icons.
                    mTargetList.add(new ComposeMenuIcons(secondLists.get(j).getName(), menuIcons));
                }
                // The loop stops after the first MANAGE item, so a later top-level item with the
                // same id is ignored.
                break;
            }
            // An attached view always receives a list. It is empty when beans is null or empty, or when no
            // MANAGE item exists.
            if (getView() != null) getView().queryMenuListSuccess(mTargetList);
        } else {
            if (getView() != null) getView().queryMenuListSuccess(mTargetList);
        }
    }

    /**
     * 查询菜单列表
     */
    private void queryMenuLists() {
        HeadApiRetrofit.getInstance()
                .queryMenuLists()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<MenuResponse>() {
                    @Override
                    public void onNext(MenuResponse menuResponse) {
                        if (menuResponse.getCode() == AppConstant.REQUEST_SUCCESS) {
                            // The cache is written before parsing, so the next fetchList takes the
                            // local path. A success response with a null or empty list is cached
                            // too, and the empty check in fetchList then leads to another query on
                            // the next call.
                            HomeFragment.mStaticMenuList = menuResponse.getList();
                            parseList(menuResponse.getList());
                        } else {
                            if (getView() != null) getView().queryMenuListFailure(menuResponse.getMsg());
                        }
                    }

                    @Override
                    public void onError(ExceptionHandle.ResponseException exception) {
                        if (getView() != null) getView().queryMenuListFailure("获取企业采购列表失败");
                    }

                });
    }

}
