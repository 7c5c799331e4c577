/*
 * Supplies the work screen with menu groups built from a menu tree, and checks a binding flag for
 * one company type. fetchList reuses the menu list held in the static HomeFragment.mStaticMenuList
 * when it has entries; otherwise it requests the list from the server and stores it there on
 * success. Either way, parseList turns the tree into one ComposeMenuIcons per top-level entry and
 * hands the result to the WorkFgView. Network work runs on the io scheduler and results come back
 * on the Android main thread, so view callbacks run on the UI thread.
 */
package com.torravio.ui.presenter;

import com.torravio.base.HeadApiRetrofit;
import com.torravio.commom.AppConstant;
import com.torravio.model.bean.ComposeMenuIcons;
import com.torravio.model.bean.MenuIcons;
import com.torravio.model.cache.UserCache;
import com.torravio.model.response.MenuResponse;
import com.torravio.ui.fragment.home.HomeFragment;
import com.torravio.ui.view.WorkFgView;
import com.zxl.baselib.bean.response.BaseResponse;
import com.zxl.baselib.ui.base.BaseActivity;
import com.zxl.baselib.ui.base.BaseObserver;
import com.zxl.baselib.ui.base.BasePresenter;
import com.zxl.baselib.ui.base.ExceptionHandle;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class WorkFgPresenter extends BasePresenter<WorkFgView> {

    public WorkFgPresenter(BaseActivity context) {
        super(context);
    }


    /**
     * Entry point for the menu. A null or empty static list counts as not loaded, so the server is
     * asked; a list with entries is parsed with no network call.
     */
    public void fetchList() {
        List<MenuResponse.Bean> beans = HomeFragment.mStaticMenuList;
        if (beans == null || beans.size() == 0) {
            //表示静态数据为空，需要从服务器获取最新的解析
            queryMenuLists();
        } else {
            parseList(beans);
        }
    }

    /**
     * Requests the full menu tree. Only a success code writes the shared static field, so later
     * fetchList calls skip the network only after a successful load.
     */
    private void queryMenuLists() {
        HeadApiRetrofit.getInstance().queryMenuLists()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<MenuResponse>() {
                    @Override
                    public void onNext(MenuResponse menuResponse) {
                        if (menuResponse.getCode() == AppConstant.REQUEST_SUCCESS) {
                            // Stored before parsing so the next fetchList call finds the list and
                            // skips the request.
                            HomeFragment.mStaticMenuList = menuResponse.getList();
                            parseList(menuResponse.getList());
                        } else if (getView() != null) {
                            getView().queryWorkListFailure(menuResponse.getMsg());
                        }
                    }

                    @Override
                    public void onError(ExceptionHandle.ResponseException exception) {
                        if (getView() != null) {
                            getView().queryWorkListFailure("获取工作列表失败");
                        }
                    }
                });
    }

    /**
     * Builds one ComposeMenuIcons per top-level entry, in input order, titled with that entry's
     * name. An entry with no usable children still yields a group, with an empty icon list. A null
     * or empty input reports success with an empty list rather than failure.
     */
    private void parseList(List<MenuResponse.Bean> list) {
        //需要把每个菜单列表的数据封装成一个子item对应的格式列表
        List<ComposeMenuIcons> mTargetList = new ArrayList<>();
        if (list == null || list.size() == 0) {
            if (getView() != null) {
                getView().queryWorkListSuccess(mTargetList);
            }
            return;
        }
        for (int i = 0; i < list.size(); i++) {
            MenuResponse.Bean firstBean = list.get(i);
            List<MenuIcons> menuIcons = new ArrayList<>();
            menuIcons.clear();
            if (firstBean.getName().equals("邮件")) {
                //邮件菜单只解析第二层
                List<MenuResponse.Bean> firstBeanList = firstBean.getList();
                if (firstBeanList != null) {
                    for (int j = 0; j < firstBeanList.size(); j++) {
                        MenuResponse.Bean bean = firstBeanList.get(j);
                        menuIcons.add(new MenuIcons(bean.getId(), bean.getName(), bean.getImageAddress(), bean.getMobileAddress()));
                    }
                }
            } else {
                // Every other entry takes its icons from the third level, and the second-level
                // children get no icon themselves. Each child's list is appended in order, so
                // children holding 2 and 3 leaves give one group of 5 icons. A child whose list is
                // null is skipped.
                List<MenuResponse.Bean> secondBeanList = firstBean.getList();
                if (secondBeanList != null) {
                    for (int j = 0; j < secondBeanList.size(); j++) {
                        List<MenuResponse.Bean> thirdLists = secondBeanList.get(j).getList();
                        if (thirdLists == null) {
                            continue;
                        }
                        for (int k = 0; k < thirdLists.size(); k++) {
                            MenuResponse.Bean bean = thirdLists.get(k);
                            menuIcons.add(new MenuIcons(bean.getId(), bean.getName(), bean.getImageAddress(), bean.getMobileAddress()));
                        }
                    }
                }
            }
            mTargetList.add(new ComposeMenuIcons(firstBean.getName(), menuIcons));
        }
        if (getView() != null) {
            getView().queryWorkListSuccess(mTargetList);
        }
    }

    /**
     * Runs the binding check only when the cached company type equals 11. For any other type it
     * returns without contacting the server or the view.
     */
    public void queryIsBound() {
        if (UserCache.getCompanyType() == 11) {
            //是的话要调用接口判定是否绑定
            HeadApiRetrofit.getInstance().defIsBound(UserCache.getCompanyId())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new BaseObserver<BaseResponse<Integer>>() {
                        @Override
                        public void onNext(BaseResponse<Integer> baseResponse) {
                            if (getView() == null) {
                                return;
                            }
                            if (baseResponse.getCode() == AppConstant.REQUEST_SUCCESS) {
                                // The null check runs first because comparing the Integer with 1
                                // unboxes it. Only a value of exactly 1 counts as bound; null or
                                // any other value reports failure with an empty message.
                                if (baseResponse.getData() != null && baseResponse.getData() == 1) {
                                    getView().boundSuccess();
                                } else {
                                    getView().boundFailure("");
                                }
                            } else {
                                getView().boundFailure(baseResponse.getMsg());
                            }
                        }

                        @Override
                        public void onError(ExceptionHandle.ResponseException exception) {

                        }
                    });
        }
    }
}
