/*
 * Reports to the server that a plan cannot be finished, with a reason, and shows a loading dialog
 * while the request runs. The dialog is hidden before the result is passed to NotFinishAtView.
 * Server success, server refusal and transport error each close the dialog once while the view is
 * attached. The request runs on the io scheduler and reports on the main thread.
 */
package com.torravio.ui.presenter;

import com.torravio.base.HeadApiRetrofit;
import com.torravio.commom.AppConstant;
import com.torravio.model.request.FinishPlanRequest;
import com.torravio.ui.view.NotFinishAtView;
import com.zxl.baselib.bean.response.BaseResponse;
import com.zxl.baselib.ui.base.BaseActivity;
import com.zxl.baselib.ui.base.BaseObserver;
import com.zxl.baselib.ui.base.BasePresenter;
import com.zxl.baselib.ui.base.ExceptionHandle;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class NotFinishAtPresenter extends BasePresenter<NotFinishAtView> {
    public NotFinishAtPresenter(BaseActivity context) {
        super(context);
    }

    /**
     * Wraps the reason text in a FinishPlanRequest body and sends it with the plan id. The loading
     * dialog is opened before subscribing, so it is visible while the io thread works.
     */
    public void cannotFinishPlan(long planID,String reason){
        getView().showLoadingDialog();
        HeadApiRetrofit.getInstance().putCannotFinishPlan(planID,new FinishPlanRequest(reason))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseResponse>() {
                    @Override
                    public void onNext(BaseResponse baseResponse) {
                        if (getView()!=null){
                            getView().hideLoadingDialog();
                            // Only AppConstant.REQUEST_SUCCESS counts as success; any other code
                            // forwards the server's message.
                            if (baseResponse.getCode()==AppConstant.REQUEST_SUCCESS){
                                getView().cannotFinishSuccess();
                            }else {
                                getView().cannotFinishFailure(baseResponse.getMsg());
                            }
                        }
                    }

                    @Override
                    public void onError(ExceptionHandle.ResponseException exception) {
                        if (getView()!=null){
                            getView().hideLoadingDialog();
                            // On transport errors, a fixed message replaces the exception detail.
                            getView().cannotFinishFailure("网络错误");
                        }

                    }
                });
    }
}
