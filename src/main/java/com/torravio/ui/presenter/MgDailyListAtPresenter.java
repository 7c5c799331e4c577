/*
 * Loads the daily plan list for MgDailyListAtView. It first checks connectivity, then queries
 * HeadApiRetrofit on the io scheduler with results on the Android main thread. Success with code
 * AppConstant.REQUEST_SUCCESS passes getData().getList() to the view. Every other outcome goes to
 * queryMailListsFailure when getView() is not null.
 */
package com.torravio.ui.presenter;

import com.torravio.base.HeadApiRetrofit;
import com.torravio.commom.AppConstant;
import com.torravio.model.response.MgDailyListResponse;
import com.torravio.ui.view.MgDailyListAtView;
import com.zxl.baselib.ui.base.BaseActivity;
import com.zxl.baselib.ui.base.BaseObserver;
import com.zxl.baselib.ui.base.BasePresenter;
import com.zxl.baselib.ui.base.ExceptionHandle;
import com.zxl.baselib.util.NetUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 *@描述        今日计划列表
 */
public class MgDailyListAtPresenter extends BasePresenter<MgDailyListAtView> {

    public MgDailyListAtPresenter(BaseActivity context) {
        super(context);
    }

    /**
     * 查询今日计划
     */
    public void queryPlanLists() {
        // NetUtils.isConnectedAndToast is given mContext from BasePresenter, and when it returns
        // false no request is made at all.
        if (!NetUtils.isConnectedAndToast(mContext)) {
            if (getView() != null) {
                // The offline case passes an empty message, unlike the server and error paths, so
                // the view cannot count on any text being present.
                getView().queryMailListsFailure("");
            }
        } else {
            HeadApiRetrofit.getInstance()
                    .queryDailyPlanLists()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new BaseObserver<MgDailyListResponse>() {
                        @Override
                        public void onNext(MgDailyListResponse mgDailyListResponse) {
                            if (mgDailyListResponse.getCode() == AppConstant.REQUEST_SUCCESS) {
                                if (getView() != null) {
                                    // The list comes from the data field of the response and is
                                    // passed straight to the view with no filtering here.
                                    getView().queryMailListsSuccess(mgDailyListResponse.getData().getList());
                                }
                            } else {
                                if (getView() != null) {
                                    getView().queryMailListsFailure(mgDailyListResponse.getMsg());
                                }
                            }
                        }

                        @Override
                        public void onError(ExceptionHandle.ResponseException exception) {
                            if (getView() != null) {
                                // Fixed text for transport failures, where there is no server
                                // message.
                                getView().queryMailListsFailure("获取今日计划列表失败");
                            }
                        }

                    });
        }
    }

}
