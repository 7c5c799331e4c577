/*
 * Lists the work items linked to one id and lets the user assign a plan to a person from that
 * screen. queryList fetches the items and hands the raw list to the view. actionMakePlan posts the
 * assignment between showing and hiding a loading dialog. Both requests are issued on the I/O
 * thread, and their results are handled on the main thread.
 */
package com.torravio.ui.presenter;

import com.torravio.base.HeadApiRetrofit;
import com.torravio.commom.AppConstant;
import com.torravio.model.bean.LookLinkWorkBean;
import com.torravio.model.request.MakePlanManRequest;
import com.torravio.ui.view.LookLinkWorkAtView;
import com.zxl.baselib.bean.response.BaseListResponse;
import com.zxl.baselib.bean.response.BaseResponse;
import com.zxl.baselib.ui.base.BaseActivity;
import com.zxl.baselib.ui.base.BaseObserver;
import com.zxl.baselib.ui.base.BasePresenter;
import com.zxl.baselib.ui.base.ExceptionHandle;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class LookLinkWorkAtPresenter extends BasePresenter<LookLinkWorkAtView> {

    public LookLinkWorkAtPresenter(BaseActivity context) {
        super(context);
    }

    /**
     * id is passed straight to the work-item query.
     */
    public void queryList(long id) {
        HeadApiRetrofit.getInstance().getQueryLookWorkItem(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseObserver<BaseListResponse<LookLinkWorkBean>>() {
            @Override
            public void onNext(BaseListResponse<LookLinkWorkBean> baseListResponse) {
                    if(getView() != null){
                        if(baseListResponse.getCode() == AppConstant.REQUEST_SUCCESS){
                            // The list from the response goes to the view unchanged, with no
                            // flattening or relabelling.
                            getView().queryWorksSuccess(baseListResponse.getData());
                        }else {
                            getView().queryWorksFailure(baseListResponse.getMsg());
                        }
                    }
            }

            @Override
            public void onError(ExceptionHandle.ResponseException responseException) {
                if(getView() != null){
                    getView().queryWorksFailure("网络错误");
                }
            }
        });
    }

    public void actionMakePlan(MakePlanManRequest makePlanManRequest) {
        // The loading dialog opens before the request. Both the onNext and onError paths close it
        // when the view is still present.
        getView().showLoadingDialog();
        HeadApiRetrofit.getInstance().postMakePlanFromMan(makePlanManRequest)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseResponse>() {
                    @Override
                    public void onNext(BaseResponse baseResponse) {
                        if (getView() != null) {
                            // Hiding first means the dialog does not stay on screen over the
                            // success or failure notice.
                            getView().hideLoadingDialog();
                            if (baseResponse.getCode() == AppConstant.REQUEST_SUCCESS) {
                                // Success reports a fixed confirmation text, while a non-success
                                // code passes on the server's message.
                                getView().allotPlanSuccess("分配工作成功");
                            } else {
                                getView().allotPlanFailure(baseResponse.getMsg());
                            }
                        }
                    }

                    @Override
                    public void onError(ExceptionHandle.ResponseException responseException) {
                        // A transport error closes the dialog, then reports a fixed network-error
                        // message through the same failure callback.
                        if (getView() != null) {
                            getView().hideLoadingDialog();
                            getView().allotPlanFailure("网络错误");
                        }
                    }
                });

    }

}
