/*
 * Loads one page of daily plans for DailyPlanAtView. The request wraps only the page number, runs
 * on RxJava's io scheduler and reports on the Android main thread. A code equal to
 * AppConstant.REQUEST_SUCCESS passes the page's list to queryDailyListSuccess, and any other code
 * passes the server message to queryDailyListFailure. No dialog is shown, so the view handles any
 * loading indicator itself.
 */
package com.torravio.ui.presenter;

import com.torravio.base.HeadApiRetrofit;
import com.torravio.commom.AppConstant;
import com.torravio.model.bean.DailyPlanBean;
import com.torravio.model.request.DailyPlansRequest;
import com.torravio.ui.view.DailyPlanAtView;
import com.zxl.baselib.bean.response.BasePageListResponse;
import com.zxl.baselib.ui.base.BaseActivity;
import com.zxl.baselib.ui.base.BaseObserver;
import com.zxl.baselib.ui.base.BasePresenter;
import com.zxl.baselib.ui.base.ExceptionHandle;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 日报计划
 */
public class DailyPlanAtPresenter extends BasePresenter<DailyPlanAtView> {

    public DailyPlanAtPresenter(BaseActivity context) {
        super(context);
    }

    /**
     * 查询日报计划列表
     */
    public void queryDailyPlan(int curPage) {
        // curPage is passed as is; nothing here checks that it is positive or tracks which pages
        // were already loaded.
        DailyPlansRequest dailyPlansRequest = new DailyPlansRequest(curPage);

        HeadApiRetrofit.getInstance().postQueryDailyPlans(dailyPlansRequest)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BasePageListResponse<DailyPlanBean>>() {
                    @Override
                    public void onNext(BasePageListResponse<DailyPlanBean> dailyPlanBeanBasePageListResponse) {
                        if (getView() != null) {
                            if (dailyPlanBeanBasePageListResponse.getCode() == AppConstant.REQUEST_SUCCESS) {
                                getView().queryDailyListSuccess(dailyPlanBeanBasePageListResponse.getData().getList());
                            } else {
                                getView().queryDailyListFailure(dailyPlanBeanBasePageListResponse.getMsg());
                            }
                        }
                    }

                    @Override
                    public void onError(ExceptionHandle.ResponseException exception) {
                        if (getView() != null) {
                            // A transport error reports a fixed literal message instead of the
                            // exception's error info, so the view cannot tell error kinds apart.
                            getView().queryDailyListFailure("网络错误");
                        }
                    }
                });
    }

}
