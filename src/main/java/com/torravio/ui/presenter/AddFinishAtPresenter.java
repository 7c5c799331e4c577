/*
 * Sends a plan's finish progress to the server and reports the outcome to AddFinishAtView. The
 * request is built from the id and the text and runs on an IO thread. Its result comes back on the
 * main thread, where the loading dialog shown before the call is hidden and either the success or
 * the failure callback fires.
 */
package com.torravio.ui.presenter;

import com.torravio.base.HeadApiRetrofit;
import com.torravio.commom.AppConstant;
import com.torravio.model.request.FinishPlanRequest;
import com.torravio.ui.view.AddFinishAtView;
import com.zxl.baselib.bean.response.BaseResponse;
import com.zxl.baselib.ui.base.BaseActivity;
import com.zxl.baselib.ui.base.BaseObserver;
import com.zxl.baselib.ui.base.BasePresenter;
import com.zxl.baselib.ui.base.ExceptionHandle;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 完成进度Presenter
 */

public class AddFinishAtPresenter extends BasePresenter<AddFinishAtView> {


    public AddFinishAtPresenter(BaseActivity context) {
        super(context);
    }

    /**
     * 提交
     *
     * @param id         计划id
     * @param conclusion 进度
     */
    public void putAddFinishPlan(long id, final String conclusion) {
        getView().showLoadingDialog();
        // The request body carries only the conclusion text; the id goes to the API call as a
        // separate argument.
        HeadApiRetrofit.getInstance().putUpdateFinishPlan(id, new FinishPlanRequest(conclusion))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseResponse>() {
                    @Override
                    public void onNext(BaseResponse baseResponse) {
                        // The reply arrives after the call has returned, so the view is checked
                        // again here. If it is null, the result is dropped and nothing else runs.
                        if (getView() != null) {
                            getView().hideLoadingDialog();
                            // Any code other than AppConstant.REQUEST_SUCCESS counts as failure,
                            // and the server's message is passed on. On success, the same
                            // conclusion string that was sent is handed back to the view.
                            if (baseResponse.getCode() == AppConstant.REQUEST_SUCCESS) {
                                //修改成功
                                getView().addFinishSuccess(conclusion);
                            } else {
                                //修改失败
                                getView().addFinishFailure(baseResponse.getMsg());
                            }
                        }
                    }

                    @Override
                    public void onError(ExceptionHandle.ResponseException e) {
                        if (getView() != null) {
                            getView().hideLoadingDialog();
                            // Network and parse errors use a fixed message rather than the details
                            // held in e.
                            getView().addFinishFailure("网络错误");
                        }
                    }
                });
    }
}
