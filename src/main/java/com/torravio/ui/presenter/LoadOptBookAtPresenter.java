/*
 * Fetches the detail of one plan by its id and gives it to the view. When that fails, it reports
 * either the server's message or a fixed network-error message. The request is subscribed on the
 * I/O scheduler and observed on the Android main thread.
 */
package com.torravio.ui.presenter;

import com.torravio.base.HeadApiRetrofit;
import com.torravio.commom.AppConstant;
import com.torravio.model.response.PlanDetailResponse;
import com.torravio.ui.view.LoadOptBookAtView;
import com.zxl.baselib.bean.response.BaseResponse;
import com.zxl.baselib.ui.base.BaseActivity;
import com.zxl.baselib.ui.base.BaseObserver;
import com.zxl.baselib.ui.base.BasePresenter;
import com.zxl.baselib.ui.base.ExceptionHandle;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class LoadOptBookAtPresenter extends BasePresenter<LoadOptBookAtView> {

    public LoadOptBookAtPresenter(BaseActivity context) {
        super(context);
    }

    /**
     * planId goes straight into the request, and this method does not check its value.
     */
    public void queryPlanDetail(long planId){
        HeadApiRetrofit.getInstance()
                .getQueryPlanDetail(planId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseResponse<PlanDetailResponse>>() {
                    @Override
                    public void onNext(BaseResponse<PlanDetailResponse> planDetailResponseBaseResponse) {
                        // The null check skips all delivery once the view is gone, because the
                        // reply can arrive after the screen has closed.
                        if(getView() != null){
                            if(planDetailResponseBaseResponse.getCode() == AppConstant.REQUEST_SUCCESS){
                                // The detail object is forwarded as received, without conversion.
                                getView().getOperateDetailSuccess(planDetailResponseBaseResponse.getData());
                            }else {
                                getView().getOperateDetailFailure(planDetailResponseBaseResponse.getMsg());
                            }
                        }
                    }

                    @Override
                    public void onError(ExceptionHandle.ResponseException responseException) {
                        if(getView() != null){
                            getView().getOperateDetailFailure("网络错误");
                        }
                    }
                });
    }

}
