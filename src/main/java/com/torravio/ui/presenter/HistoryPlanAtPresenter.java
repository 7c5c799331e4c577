/*
 * Fetches the plans between a start time and an end time for the history screen, then hands the
 * list or an error message to the attached view. The request runs on an RxJava I/O thread. Its
 * callbacks run on the Android main thread, so the view is only touched from the UI thread.
 */
package com.torravio.ui.presenter;

import com.torravio.base.HeadApiRetrofit;
import com.torravio.commom.AppConstant;
import com.torravio.model.bean.DailyPlanBean;
import com.torravio.model.request.PlanHistoryRequest;
import com.torravio.ui.view.HistoryPlanAtView;
import com.zxl.baselib.bean.response.BasePageListResponse;
import com.zxl.baselib.ui.base.BaseActivity;
import com.zxl.baselib.ui.base.BaseObserver;
import com.zxl.baselib.ui.base.BasePresenter;
import com.zxl.baselib.ui.base.ExceptionHandle;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class HistoryPlanAtPresenter extends BasePresenter<HistoryPlanAtView> {


    /**
     * Passes the hosting activity to BasePresenter, which supplies getView() to the callbacks
     * below.
     */
    public HistoryPlanAtPresenter(BaseActivity context) {
        super(context);
    }


    /**
     * 历史计划
     */
    public void queryHistoryPlan(String startTime, String endTime) {

        // Network work runs on Schedulers.io(), and observeOn moves onNext and onError to the main
        // thread so they can call the view directly.
        HeadApiRetrofit.getInstance().postQueryHistoryPlans(new PlanHistoryRequest(startTime, endTime))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BasePageListResponse<DailyPlanBean>>() {
                    @Override
                    public void onNext(BasePageListResponse<DailyPlanBean> response) {
                        // getView() can be null once the view has detached, so each callback
                        // checks it before use.
                        if (getView() != null) {
                            if (response.getCode() == AppConstant.REQUEST_SUCCESS) {
                                // On success only the list inside the paged data is forwarded, and
                                // the paging fields of the response are not passed on.
                                getView().queryHistoryList(response.getData().getList());
                            } else {
                                getView().queryHistoryFailure(response.getMsg());
                            }
                        }
                    }

                    @Override
                    public void onError(ExceptionHandle.ResponseException responseException) {
                        if (getView() != null) {
                            // A transport failure gives the view a fixed network-error message,
                            // not the exception's detail.
                            getView().queryHistoryFailure("网络错误");
                        }
                    }
                });
    }

}
