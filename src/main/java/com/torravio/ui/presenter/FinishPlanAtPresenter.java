/*
 * Marks a plan as finished by sending a FinishPlanRequest for the given plan id through
 * HeadApiRetrofit's putFinishPlan. A loading dialog is shown before subscribing and stays up until
 * the reply or error comes back on the Android main thread. A code equal to
 * AppConstant.REQUEST_SUCCESS calls finishPlanSuccess with a fixed literal text. Any other code
 * passes the server message to finishPlanFailure, and a transport error passes a fixed literal
 * message.
 */
package com.torravio.ui.presenter;

import com.torravio.base.HeadApiRetrofit;
import com.torravio.commom.AppConstant;
import com.torravio.model.request.FinishPlanRequest;
import com.torravio.ui.view.FinishPlanAtView;
import com.zxl.baselib.bean.response.BaseResponse;
import com.zxl.baselib.ui.base.BaseActivity;
import com.zxl.baselib.ui.base.BaseObserver;
import com.zxl.baselib.ui.base.BasePresenter;
import com.zxl.baselib.ui.base.ExceptionHandle;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 完成计划
 */
public class FinishPlanAtPresenter extends BasePresenter<FinishPlanAtView> {

    public FinishPlanAtPresenter(BaseActivity context) {
        super(context);
    }

    /**
     * 完成计划
     * @param id
     * @param finishPlanRequest
     */
    public void actionFinishPlan(long id, FinishPlanRequest finishPlanRequest) {
        if (getView() != null) {
            getView().showLoadingDialog();
        }

        // The id and the request body are sent separately; the caller builds finishPlanRequest,
        // and it is used here without checks.
        HeadApiRetrofit.getInstance().putFinishPlan(id, finishPlanRequest)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseResponse>() {
                    @Override
                    public void onNext(BaseResponse baseResponse) {
                        if (getView() != null) {
                            // The dialog is hidden first in both callbacks, so it closes whatever
                            // the outcome, as long as the view is still attached.
                            getView().hideLoadingDialog();
                            if (baseResponse.getCode() == AppConstant.REQUEST_SUCCESS) {
                                getView().finishPlanSuccess("已完成");
                            } else {
                                getView().finishPlanFailure(baseResponse.getMsg());
                            }
                        }
                    }

                    @Override
                    public void onError(ExceptionHandle.ResponseException exception) {
                        if (getView() != null) {
                            getView().hideLoadingDialog();
                            getView().finishPlanFailure("网络错误");
                        }
                    }
                });
    }

}
