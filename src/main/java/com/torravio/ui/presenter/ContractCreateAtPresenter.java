/*
 * Backs the contract creation screen: it loads the supplier list and submits a new contract. The
 * two calls are independent requests that run on an IO thread, with replies on the main thread.
 * Only the create call shows a loading dialog, and it is hidden again on every reply the view
 * receives. On success the view gets the supplier list or the new contract's id; otherwise it gets
 * a message.
 */
package com.torravio.ui.presenter;

import com.torravio.base.HeadApiRetrofit;
import com.torravio.commom.AppConstant;
import com.torravio.model.bean.CnProductBean;
import com.torravio.model.request.CreateContractRequest;
import com.torravio.model.response.CreateContractResponse;
import com.torravio.model.response.SupplierListResponse;
import com.torravio.ui.view.ContractCreateAtView;
import com.zxl.baselib.ui.base.BaseActivity;
import com.zxl.baselib.ui.base.BaseObserver;
import com.zxl.baselib.ui.base.BasePresenter;
import com.zxl.baselib.ui.base.ExceptionHandle;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

/**
 * 创建合同Presenter
 */

public class ContractCreateAtPresenter extends BasePresenter<ContractCreateAtView> {

    public ContractCreateAtPresenter(BaseActivity context) {
        super(context);
    }

    /**
     * 加载供应商列表数据
     */
    public void loadSupplierData() {
        // No dialog is shown for this load; the result goes straight to querySupplierSuccess or
        // querySupplierFailure.
        HeadApiRetrofit.getInstance().querySupperLists()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<SupplierListResponse>() {
                    @Override
                    public void onNext(SupplierListResponse baseResponse) {
                        if (baseResponse.getCode() == AppConstant.REQUEST_SUCCESS) {
                            //请求成功
                            if (getView() != null) {
                                // Unwraps two levels, the data and then its list, so the view
                                // receives only the supplier entries.
                                getView().querySupplierSuccess(baseResponse.getData().getList());
                            }
                        } else {
                            if (getView() != null) {
                                getView().querySupplierFailure(baseResponse.getMsg());
                            }
                        }
                    }

                    @Override
                    public void onError(ExceptionHandle.ResponseException e) {
                        if (getView() != null) {
                            getView().querySupplierFailure(e.getErrorInfo());
                        }
                    }
                });
    }

    /**
     * 创建合同事件
     */
    public void createContract(String contractTime, String supplycoId, double totalMoney, List<CnProductBean> products, String covenant) {
        // The view is checked before the dialog is shown. With a null view the request is still
        // sent, and its reply is dropped.
        if (getView() != null) {
            getView().showLoadingDialog();
        }
        // All five values go into one request body as given, including the totalMoney the caller
        // computed. The presenter does not recompute that total from the products.
        CreateContractRequest contractRequest = new CreateContractRequest(contractTime, supplycoId, totalMoney, products, covenant);
        HeadApiRetrofit.getInstance().createContract(contractRequest)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<CreateContractResponse>() {
                    @Override
                    public void onNext(CreateContractResponse createContractResponse) {
                        if (getView() != null) {
                            getView().hideLoadingDialog();
                            if (createContractResponse.getCode() == AppConstant.REQUEST_SUCCESS) {
                                // Success passes only the id of the contract the server created.
                                getView().createContractSuccess(createContractResponse.getData().getId());
                            } else {
                                getView().createContractFailure(createContractResponse.getMsg());
                            }
                        }
                    }

                    @Override
                    public void onError(ExceptionHandle.ResponseException e) {
                        if (getView() != null) {
                            getView().hideLoadingDialog();
                            // The dialog is hidden before the failure is reported, in the same
                            // order as the onNext path.
                            getView().createContractFailure(e.getErrorInfo());
                        }
                    }
                });
    }

}
