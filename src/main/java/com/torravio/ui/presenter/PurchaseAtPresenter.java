/*
 * Builds the grouped purchase menu and checks whether the company is bound, reporting each outcome
 * through PurchaseAtView. fetchList reuses the menu list held in HomeFragment's static field when
 * that list has entries. Otherwise queryMenuLists fetches the list, writes it back to that field
 * and passes it to parseList. parseList turns the purchase branch of the tree into
 * ComposeMenuIcons groups. Requests run on the io scheduler and deliver on the Android main
 * thread.
 */
package com.torravio.ui.presenter;

import com.torravio.base.HeadApiRetrofit;
import com.torravio.commom.AppConstant;
import com.torravio.commom.MenuIdentify;
import com.torravio.model.bean.ComposeMenuIcons;
import com.torravio.model.bean.MenuIcons;
import com.torravio.model.cache.UserCache;
import com.torravio.model.response.MenuResponse;
import com.torravio.ui.fragment.home.HomeFragment;
import com.torravio.ui.view.PurchaseAtView;
import com.zxl.baselib.bean.response.BaseResponse;
import com.zxl.baselib.ui.base.BaseActivity;
import com.zxl.baselib.ui.base.BaseObserver;
import com.zxl.baselib.ui.base.BasePresenter;
import com.zxl.baselib.ui.base.ExceptionHandle;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class PurchaseAtPresenter extends BasePresenter<PurchaseAtView> {

    public PurchaseAtPresenter(BaseActivity context) {
        super(context);
    }

    /**
     * A non-null, non-empty cached list is parsed at once with no request; a null or empty one
     * triggers a fetch whose success also refills the cache.
     */
    public void fetchList() {
        List<MenuResponse.Bean> mList = HomeFragment.mStaticMenuList;
        if (mList != null && mList.size() != 0) {
            parseList(mList);
        } else {
            queryMenuLists();
        }
    }

    /**
     * Reads a three-level tree. The first level is searched for MenuIdentify.PURCHASE.id, each
     * child of that entry becomes one group titled with the child's name, and each grandchild
     * becomes one MenuIcons carrying id, name, image address and mobile address. For example, a
     * purchase entry with two children holding 3 and 1 items yields groups of 3 and 1 icons. Null
     * or empty input, or no purchase entry, still reports success with an empty list.
     */
    private void parseList(List<MenuResponse.Bean> mList) {
        List<ComposeMenuIcons> mTargetList = new ArrayList<>();
        if (mList == null || mList.size() == 0) {
            getView().queryMenuListSuccess(mTargetList);
            return;
        }
        for (int i = 0; i < mList.size(); i++) {
            MenuResponse.Bean firstBean = mList.get(i);
            if (firstBean.getId() == MenuIdentify.PURCHASE.id) {
                List<MenuResponse.Bean> secondLists = firstBean.getList();
                for (int j = 0; j < secondLists.size(); j++) {
                    List<MenuIcons> menuIcons = new ArrayList<>();
                    menuIcons.clear();
                    List<MenuResponse.Bean> thirdLists = secondLists.get(j).getList();
                    for (int k = 0; k < thirdLists.size(); k++) {
                        MenuResponse.Bean bean = thirdLists.get(k);
                        menuIcons.add(new MenuIcons(bean.getId(), bean.getName(), bean.getImageAddress(), bean.getMobileAddress()));
                    }
                    mTargetList.add(new ComposeMenuIcons(secondLists.get(j).getName(), menuIcons));
                }
                // Only the first entry with the purchase id is used, so a later duplicate is
                // ignored.
                break;
            }
        }
        getView().queryMenuListSuccess(mTargetList);
    }

    private void queryMenuLists() {
        HeadApiRetrofit.getInstance().queryMenuLists()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<MenuResponse>() {

                    @Override
                    public void onNext(MenuResponse response) {
                        //请求成功
                        if (response.getCode() == AppConstant.REQUEST_SUCCESS) {
                            // The cache is written before the view check, so a reply that arrives
                            // after the screen is gone still spares the next fetchList a request.
                            HomeFragment.mStaticMenuList = response.getList();
                            if (getView() != null) {
                                parseList(response.getList());
                            }
                        } else if (getView() != null) {
                            getView().queryMenuListFailure(response.getMsg());
                        }
                    }

                    @Override
                    public void onError(ExceptionHandle.ResponseException e) {
                        if (getView() != null) {
                            getView().queryMenuListFailure("获取采购列表失败");
                        }
                    }
                });
    }

    /**
     * Sends a request only when the cached company type is 11; for any other type nothing is
     * reported. Data of exactly 1 under a success code reports bound, while null or any other
     * value reports failure with an empty message. A failing code forwards the server message, and
     * a transport error reports nothing.
     */
    public void queryIsBound() {
        if (UserCache.getCompanyType() == 11) {
            HeadApiRetrofit.getInstance().defIsBound(UserCache.getCompanyId())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new BaseObserver<BaseResponse<Integer>>() {
                        @Override
                        public void onNext(BaseResponse<Integer> response) {
                            if (getView() == null) {
                                return;
                            }
                            //请求成功
                            if (response.getCode() == AppConstant.REQUEST_SUCCESS) {
                                if (response.getData() != null && response.getData() == 1) {
                                    getView().boundSuccess();
                                } else {
                                    getView().boundFailure("");
                                }
                            } else {//请求失败
                                getView().boundFailure(response.getMsg());
                            }
                        }

                        @Override
                        public void onError(ExceptionHandle.ResponseException e) {
                        }
                    });
        }
    }
}
