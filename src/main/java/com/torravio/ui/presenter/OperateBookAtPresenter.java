/*
 * Fetches a plan's details and starts a plan through the head API, passing results to
 * OperateBookAtView on the main thread. The detail query runs without a loading dialog, while
 * starting a plan wraps the request in showLoadingDialog and hideLoadingDialog. Each callback
 * first checks that the view is still attached and otherwise discards the response. A response
 * succeeds only when its code equals AppConstant.REQUEST_SUCCESS.
 */
package com.torravio.ui.presenter;

import com.torravio.base.HeadApiRetrofit;
import com.torravio.commom.AppConstant;
import com.torravio.model.response.PlanDetailResponse;
import com.torravio.ui.view.OperateBookAtView;
import com.zxl.baselib.bean.response.BaseResponse;
import com.zxl.baselib.ui.base.BaseActivity;
import com.zxl.baselib.ui.base.BaseObserver;
import com.zxl.baselib.ui.base.BasePresenter;
import com.zxl.baselib.ui.base.ExceptionHandle;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class OperateBookAtPresenter extends BasePresenter<OperateBookAtView> {
    public OperateBookAtPresenter(BaseActivity context) {
        super(context);
    }

    /**
     * Hands the PlanDetailResponse payload from getData() to the view as it arrives. Failures
     * carry the server message, or a fixed message on transport errors.
     */
    public void queryPlanDetail(long planID){
        HeadApiRetrofit.getInstance().getQueryPlanDetail(planID)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseResponse<PlanDetailResponse>>() {
                    @Override
                    public void onNext(BaseResponse<PlanDetailResponse> planDetailResponseBaseResponse) {
                        if (getView()!=null){
                            if (planDetailResponseBaseResponse.getCode()==AppConstant.REQUEST_SUCCESS){
                                getView().getOperateDetailSuccess(planDetailResponseBaseResponse.getData());
                            }else {
                                getView().getOperateDetailFailure(planDetailResponseBaseResponse.getMsg());
                            }

                        }

                    }

                    @Override
                    public void onError(ExceptionHandle.ResponseException exception) {
                        if (getView()!=null){
                            getView().getOperateDetailFailure("网络错误");
                        }


                    }
                });
    }

    /**
     * The dialog is shown only when a view is attached. Each later outcome that reaches an
     * attached view hides it before reporting, so a failed start does not leave it open.
     */
    public void startPlan(long planID){
        if (getView()!=null){
            getView().showLoadingDialog();
        }

        HeadApiRetrofit.getInstance().putStartPlan(planID).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseResponse>() {
                    @Override
                    public void onNext(BaseResponse baseResponse) {
                        if (getView()!=null){
                            getView().hideLoadingDialog();
                            if (baseResponse.getCode()==AppConstant.REQUEST_SUCCESS){
                                // The response's message is not used on success; the view receives
                                // a fixed status string instead.
                                getView().startPlanSuccess("已开始");
                            }else {
                                getView().startPlanFailure(baseResponse.getMsg());
                            }
                        }

                    }

                    @Override
                    public void onError(ExceptionHandle.ResponseException exception) {
                        if (getView()!=null){
                            getView().hideLoadingDialog();
                            getView().startPlanFailure("网络错误");
                        }
                    }
                });
    }
}
