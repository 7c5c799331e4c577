/*
 * Loads one plan's details by its numeric id and hands the result to the plan-detail view, running
 * the request on RxJava's IO scheduler and delivering it on the Android main thread.
 */
package com.torravio.ui.presenter;

import com.torravio.base.HeadApiRetrofit;
import com.torravio.commom.AppConstant;
import com.torravio.model.response.PlanDetailResponse;
import com.torravio.ui.view.PlanDetailAtView;
import com.zxl.baselib.bean.response.BaseResponse;
import com.zxl.baselib.ui.base.BaseActivity;
import com.zxl.baselib.ui.base.BaseObserver;
import com.zxl.baselib.ui.base.BasePresenter;
import com.zxl.baselib.ui.base.ExceptionHandle;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class PlanDetailAtPresenter extends BasePresenter<PlanDetailAtView> {

    public PlanDetailAtPresenter(BaseActivity context) {
        super(context);
    }

    public void queryPlanDetail(long planID) {
        HeadApiRetrofit.getInstance().getQueryPlanDetail(planID)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseResponse<PlanDetailResponse>>() {
                    @Override
                    public void onNext(BaseResponse<PlanDetailResponse> planDetailResponseBaseResponse) {
                        // One null test on the view covers both branches, so the success and
                        // failure calls behave the same as with a check in each branch.
                        if (getView() != null) {
                            if (planDetailResponseBaseResponse.getCode() == AppConstant.REQUEST_SUCCESS) {
                                getView().queryPlanDetailSuccess(planDetailResponseBaseResponse.getData());
                            } else {
                                getView().queryPlanDetailFailure(planDetailResponseBaseResponse.getMsg());
                            }
                        }
                    }

                    @Override
                    public void onError(ExceptionHandle.ResponseException e) {
                        if (getView() != null) {
                            // On error the view gets this fixed text rather than e.getErrorInfo(),
                            // so every failed request shows the same message whatever the
                            // exception held. A non-success code, by contrast, still shows the
                            // server's message.
                            getView().queryPlanDetailFailure("网络错误");
                        }
                    }
                });
    }
}
