/*
 * Loads one contract's detail by id for ContractDetailAtView. The request runs on an IO thread. On
 * the main thread, a success code hands the response's data to the view; any other code, or a
 * transport error, goes to the failure method with a message.
 */
package com.torravio.ui.presenter;

import com.torravio.base.HeadApiRetrofit;
import com.torravio.commom.AppConstant;
import com.torravio.model.response.ContractDetailResponse;
import com.torravio.ui.view.ContractDetailAtView;
import com.zxl.baselib.bean.response.BaseResponse;
import com.zxl.baselib.ui.base.BaseActivity;
import com.zxl.baselib.ui.base.BaseObserver;
import com.zxl.baselib.ui.base.BasePresenter;
import com.zxl.baselib.ui.base.ExceptionHandle;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 合同详情Presenter
 */

public class ContractDetailAtPresenter extends BasePresenter<ContractDetailAtView> {


    public ContractDetailAtPresenter(BaseActivity context) {
        super(context);
    }

    /**
     * 获取合同详情加载事件
     */
    public void queryContractDetail(String id) {
        // The id is a string and is passed on unchanged. No dialog is shown while the detail
        // loads.
        HeadApiRetrofit.getInstance().getContractDetail(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseResponse<ContractDetailResponse>>() {
                    @Override
                    public void onNext(BaseResponse<ContractDetailResponse> contractDetailResponse) {
                        // The view is checked once for both branches, so a late reply meeting a
                        // null view is ignored.
                        if (getView() != null) {
                            if (contractDetailResponse.getCode() == AppConstant.REQUEST_SUCCESS) {
                                getView().getContractDetailSuccess(contractDetailResponse.getData());
                            } else {
                                getView().getContractDetailFailure(contractDetailResponse.getMsg());
                            }
                        }
                    }

                    @Override
                    public void onError(ExceptionHandle.ResponseException e) {
                        if (getView() != null) {
                            // Transport errors pass on the error text from e rather than a fixed
                            // message.
                            getView().getContractDetailFailure(e.getErrorInfo());
                        }
                    }
                });
    }
}
