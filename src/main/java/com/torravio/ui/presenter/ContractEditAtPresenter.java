/*
 * Loads one contract's detail and submits edits to it, passing each server result to the bound
 * ContractEditAtView. Both methods send their request through the HeadApiRetrofit singleton, run
 * it on RxJava's io scheduler and receive the result on the Android main thread. A code equal to
 * AppConstant.REQUEST_SUCCESS goes to the view's success callback, and any other code or a
 * transport error goes to its failure callback with a message. Only editContract shows and hides a
 * loading dialog; the detail query runs without one. No state is kept between calls, so each call
 * stands alone.
 */
package com.torravio.ui.presenter;

import com.torravio.base.HeadApiRetrofit;
import com.torravio.commom.AppConstant;
import com.torravio.model.bean.CnProductBean;
import com.torravio.model.request.EditContractRequest;
import com.torravio.model.response.ContractDetailResponse;
import com.torravio.model.response.EditContractResponse;
import com.torravio.ui.view.ContractEditAtView;
import com.zxl.baselib.bean.response.BaseResponse;
import com.zxl.baselib.ui.base.BaseActivity;
import com.zxl.baselib.ui.base.BaseObserver;
import com.zxl.baselib.ui.base.BasePresenter;
import com.zxl.baselib.ui.base.ExceptionHandle;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

/**
 * 编辑合同
 */
public class ContractEditAtPresenter extends BasePresenter<ContractEditAtView> {

    /**
     * The activity is handed to BasePresenter unchanged; the view itself is reached later only
     * through getView().
     */
    public ContractEditAtPresenter(BaseActivity context) {
        super(context);
    }

    /**
     * 获取采购合同详情
     * @param id 采购合同id
     */
    public void queryContractDetail(String id) {
        // The request starts at once and its subscription is not stored, so nothing here cancels
        // it. A callback may arrive after the view is gone, which the getView() checks below
        // cover.
        HeadApiRetrofit.getInstance().getContractDetail(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseResponse<ContractDetailResponse>>() {
                    @Override
                    public void onNext(BaseResponse<ContractDetailResponse> contractDetailResponseBaseResponse) {
                        if (getView() != null) {
                            // A reply that arrives with a non-success code is shown with the
                            // server's own text: any code other than REQUEST_SUCCESS goes to
                            // getContractDetailFailure(getMsg()).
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
     * 编辑合同
     * @param id
     * @param paymentAmount
     * @param products
     * @param covenant
     */
    public void editContract(String id, double paymentAmount, List<CnProductBean> products, String covenant) {
        // The dialog is shown before subscribing so it stays visible for the whole round trip;
        // both callbacks below hide it again.
        if (getView() != null) {
            getView().showLoadingDialog();
        }

        EditContractRequest editContractRequest = new EditContractRequest(id, paymentAmount, products, covenant);
        HeadApiRetrofit.getInstance().editContract(editContractRequest)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<EditContractResponse>() {
                    @Override
                    public void onNext(EditContractResponse editContractResponse) {
                        if (getView() != null) {
                            getView().hideLoadingDialog();
                            if (editContractResponse.getCode() == AppConstant.REQUEST_SUCCESS) {
                                // Success hands back only the id carried in the response data, so
                                // a successful reply is expected to include data.
                                getView().editContractSuccess(editContractResponse.getData().getId());
                            } else {
                                getView().editContractFailure(editContractResponse.getMsg());
                            }
                        }
                    }

                    @Override
                    public void onError(ExceptionHandle.ResponseException exception) {
                        if (getView() != null) {
                            getView().hideLoadingDialog();
                            getView().editContractFailure(exception.getErrorInfo());
                        }
                    }
                });
    }

}
