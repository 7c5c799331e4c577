/*
 * Loads the detail of an approved item by order id and hands it to ApprovePassDetailAtView. The
 * query runs on an IO thread and its result comes back on the main thread. There it becomes either
 * the response's data or a failure message. No loading dialog is shown.
 */
package com.torravio.ui.presenter;

import com.torravio.base.HeadApiRetrofit;
import com.torravio.commom.AppConstant;
import com.torravio.model.bean.PassApproveBean;
import com.torravio.ui.view.ApprovePassDetailAtView;
import com.zxl.baselib.bean.response.BaseResponse;
import com.zxl.baselib.ui.base.BaseActivity;
import com.zxl.baselib.ui.base.BaseObserver;
import com.zxl.baselib.ui.base.BasePresenter;
import com.zxl.baselib.ui.base.ExceptionHandle;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 审批通过详情Presenter
 */

public class ApprovePassDetailAtPresenter extends BasePresenter<ApprovePassDetailAtView> {


    public ApprovePassDetailAtPresenter(BaseActivity context) {
        super(context);
    }

    /**
     * 查询出账件流程详情
     */
    public void queryAvPassDetail(String orderID) {
        // The order id is passed through as a string without any check, so a null or empty value
        // goes to the API as it is.
        HeadApiRetrofit.getInstance().queryAvDetailByOrderId(orderID)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseResponse<PassApproveBean>>() {
                    @Override
                    public void onNext(BaseResponse<PassApproveBean> approveBeanBaseResponse) {
                        // Skips all view updates when the view is null by the time the reply
                        // arrives.
                        if (getView() != null) {
                            if (approveBeanBaseResponse.getCode() == AppConstant.REQUEST_SUCCESS) {
                                getView().queryPassAvDetailSuccess(approveBeanBaseResponse.getData());
                            } else {
                                getView().queryPassAvDetailFailure(approveBeanBaseResponse.getMsg());
                            }
                        }
                    }

                    @Override
                    public void onError(ExceptionHandle.ResponseException e) {
                        if (getView() != null) {
                            // Transport errors pass on the error text from the ResponseException.
                            // The view therefore gets the same failure callback as it does for a
                            // request the server rejected.
                            getView().queryPassAvDetailFailure(e.getErrorInfo());
                        }
                    }
                });
    }
}
