/*
 * Loads three data sets for the home screen: banner images, a pending-task list with a summed
 * count, and menu entries, each through its own request. Every method follows the same path:
 * request on the I/O thread, result on the main thread, then either a success call with shaped
 * data or a failure call with a message. The three calls share no state, so they can be issued in
 * any order or on their own.
 */
package com.torravio.ui.presenter;

import android.util.Log;

import com.torravio.base.HeadApiRetrofit;
import com.torravio.commom.AppConstant;
import com.torravio.model.bean.MenuIcons;
import com.torravio.model.response.HomeBannerResponse;
import com.torravio.model.response.MenuResponse;
import com.torravio.model.response.WaitDoneResponse;
import com.torravio.ui.view.HomeFgView;
import com.zxl.baselib.ui.base.BaseActivity;
import com.zxl.baselib.ui.base.BaseObserver;
import com.zxl.baselib.ui.base.BasePresenter;
import com.zxl.baselib.ui.base.ExceptionHandle;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class HomeFgPresenter extends BasePresenter<HomeFgView> {

    public HomeFgPresenter(BaseActivity context) {
        super(context);
    }

    /**
     * Delivers the banner beans together with a parallel list of their image addresses, so index i
     * in both lists refers to the same banner.
     */
    public void queryBannerImages() {
        HeadApiRetrofit.getInstance().queryBanner().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseObserver<HomeBannerResponse>() {
            @Override
            public void onNext(HomeBannerResponse homeBannerResponse) {
                // Both lists start empty, so a successful response with no data still reports
                // success, with two empty lists.
                List<HomeBannerResponse.DataBean> mOriginList = new ArrayList<>();
                List<String> mImages = new ArrayList<>();
                if (homeBannerResponse.getCode() == AppConstant.REQUEST_SUCCESS) {
                    if (homeBannerResponse.getData() != null && homeBannerResponse.getData().size() != 0) {
                        for (int i = 0; i < homeBannerResponse.getData().size(); i++) {
                            HomeBannerResponse.DataBean dataBean = homeBannerResponse.getData().get(i);
                            // Only the address is kept for display. For three banners the view
                            // gets three addresses, in the same order as the beans.
                            mImages.add(dataBean.getAddress());
                        }
                        // The origin list becomes the response's own list object and replaces the
                        // empty one.
                        mOriginList = homeBannerResponse.getData();

                    }
                    if (getView() != null) {
                        getView().getBannerSuccess(mOriginList, mImages);
                    }
                } else {
                    if (getView() != null) {
                        // A non-success code passes the server's message to the view.
                        getView().getBannerFailure(homeBannerResponse.getMsg());
                    }
                }
            }

            @Override
            public void onError(ExceptionHandle.ResponseException responseException) {
                if (getView() != null) {
                    getView().getBannerFailure("获取轮播图失败");
                }
            }
        });
    }


    /**
     * Reports the pending items as a total count plus the entries per category.
     */
    public void queryWaitDoneList()
    {

        Log.e("轮播..列表.","queryWaitDoneList:.....todo");
        HeadApiRetrofit.getInstance().queryWaitDoneList().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseObserver<WaitDoneResponse>() {
            @Override
            public void onNext(WaitDoneResponse waitDoneResponse) {
                if (waitDoneResponse.getCode()==AppConstant.REQUEST_SUCCESS)
                {

                    List<WaitDoneResponse.DataBean> data = waitDoneResponse.getData();
                    List<WaitDoneResponse.DataBean> mList = new ArrayList<>();
                    // totalNum sums getCount() over every entry. For example, counts of 2, 0 and 5
                    // give 7. With null or empty data it stays 0 and an empty list is sent.
                    int totalNum  =0  ;

                    if (data != null && data.size() != 0) {
                        for (int i = 0; i < data.size(); i++) {
                            totalNum+=data.get(i).getCount();
                        }
                        // mList is a fresh list holding the same entries, so the view receives a
                        // non-null list even when data was null.
                        mList.addAll(data);
                    }
                    if (getView() != null) {
                        getView().getWaitDoneSuccess(totalNum,mList);
                    }
                } else {
                    if (getView() != null) {
                        getView().getWaitDoneFailure(waitDoneResponse.getMsg());
                    }
                }
            }

            @Override
            public void onError(ExceptionHandle.ResponseException responseException) {
                if (getView() != null) {
                    getView().getWaitDoneFailure("获取列表失败");
                }
            }
        });

    }

    public void queryMenuLists() {
        HeadApiRetrofit.getInstance().queryMenuLists().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseObserver<MenuResponse>() {
            @Override
            public void onNext(MenuResponse menuResponse) {
                if (menuResponse.getCode() == AppConstant.REQUEST_SUCCESS) {
                    if (getView() != null) {
                        // The raw menu beans and their MenuIcons conversion are both sent, and the
                        // two lists have the same length and order.
                        getView().getMenuListsSuccess(menuResponse.getList(), getMenusList(menuResponse.getList()));
                    }
                } else {
                    if (getView() != null) {
                        getView().getMenuListsFailure(menuResponse.getMsg());
                    }
                }
            }

            @Override
            public void onError(ExceptionHandle.ResponseException responseException) {
                if (getView() != null) {
                    getView().getMenuListsFailure("获取菜单失败");
                }
            }
        });
    }

    /**
     * Maps each menu bean to a MenuIcons built from its id, name, image address and mobile
     * address, keeping the order. A null input gives an empty list.
     */
    private List<MenuIcons> getMenusList(List<MenuResponse.Bean> list) {
        List<MenuIcons> targetList = new ArrayList<>();
        Log.e("菜单", "getMenusList: " + list);
        if (list != null) {
            for (int i = 0; i < list.size(); i++) {
                MenuResponse.Bean bean = list.get(i);
                targetList.add(new MenuIcons(bean.getId(), bean.getName(), bean.getImageAddress(), bean.getMobileAddress()));
            }
        }
        return targetList;
    }
}
