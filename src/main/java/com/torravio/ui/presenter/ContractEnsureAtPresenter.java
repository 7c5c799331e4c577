/*
 * Shows one purchase contract's detail and submits it for approval, passing each outcome to
 * ContractEnsureAtView. Each call goes through the HeadApiRetrofit singleton, runs on RxJava's io
 * scheduler and reports back on the Android main thread. A code equal to
 * AppConstant.REQUEST_SUCCESS picks the success callback, and any other code or a transport error
 * picks the failure callback with a message. The approval submit covers the screen with a dialog
 * while it runs; the detail query does not.
 */
package com.torravio.ui.presenter;

import com.torravio.base.HeadApiRetrofit;
import com.torravio.commom.AppConstant;
import com.torravio.model.response.ContractDetailResponse;
import com.torravio.ui.view.ContractEnsureAtView;
import com.zxl.baselib.bean.response.BaseResponse;
import com.zxl.baselib.ui.base.BaseActivity;
import com.zxl.baselib.ui.base.BaseObserver;
import com.zxl.baselib.ui.base.BasePresenter;
import com.zxl.baselib.ui.base.ExceptionHandle;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 合同确认
 */
public class ContractEnsureAtPresenter extends BasePresenter<ContractEnsureAtView> {

    public ContractEnsureAtPresenter(BaseActivity context) {
        super(context);
    }

    /**
     * 获取采购合同详情
     * @param id 采购合同id
     */
    public void queryContractDetail(String id) {
        // Detail handling matches the edit presenter's query: the server message on a non-success
        // code, the exception's error info on a transport failure, and nothing at all once the
        // view has been detached.
        HeadApiRetrofit.getInstance().getContractDetail(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseResponse<ContractDetailResponse>>() {
                    @Override
                    public void onNext(BaseResponse<ContractDetailResponse> contractDetailResponseBaseResponse) {
                        if (getView() != null) {
                            if (contractDetailResponseBaseResponse.getCode() == AppConstant.REQUEST_SUCCESS) {
                                getView().getContractDetailSuccess(contractDetailResponseBaseResponse.getData());
                            } else {
                                getView().getContractDetailFailure(contractDetailResponseBaseResponse.getMsg());
                            }
                        }
                    }

                    @Override
                    public void onError(ExceptionHandle.ResponseException exception) {
                        if (getView() != null) {
                            getView().getContractDetailFailure(exception.getErrorInfo());
                        }
                    }
                });
    }

    /**
     * 提交合同审批
     * @param id
     */
    public void submitApprove(String id) {
        // The cover dialog opened here is closed in both onNext and onError before the outcome is
        // reported, so the screen does not stay covered once a reply or error arrives while the
        // view is attached.
        if (getView() != null) {
            getView().showCoverDialog();
        }

        HeadApiRetrofit.getInstance().submitApprovalContractByID(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseResponse>() {
                    @Override
                    public void onNext(BaseResponse baseResponse) {
                        if (getView() != null) {
                            getView().hideCoverDialog();
                            // Success carries no payload; the response is read only for its code
                            // and, on failure, its message.
                            if (baseResponse.getCode() == AppConstant.REQUEST_SUCCESS) {
                                getView().submitApproveSuccess();
                            } else {
                                getView().submitApproveFailure(baseResponse.getMsg());
                            }
                        }
                    }

                    @Override
                    public void onError(ExceptionHandle.ResponseException exception) {
                        if (getView() != null) {
                            getView().hideCoverDialog();
                            getView().submitApproveFailure(exception.getErrorInfo());
                        }
                    }
                });
    }

}
