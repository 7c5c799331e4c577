/*
 * Fetches the product list for one supplier id and passes it to the view through the same
 * queryPtExtractSuccess and queryPtExtractFailure callbacks as the contact-based extract
 * presenter, so both screens consume the same ProductExtractBean list shape. The request runs on
 * RxJava's IO scheduler, and its result is delivered on the Android main thread.
 */
package com.torravio.ui.presenter;

import com.torravio.base.HeadApiRetrofit;
import com.torravio.commom.AppConstant;
import com.torravio.model.bean.ProductExtractBean;
import com.torravio.ui.view.PtNmExtractAtView;
import com.zxl.baselib.bean.response.BaseListResponse;
import com.zxl.baselib.ui.base.BaseActivity;
import com.zxl.baselib.ui.base.BaseObserver;
import com.zxl.baselib.ui.base.BasePresenter;
import com.zxl.baselib.ui.base.ExceptionHandle;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class PtNmExtractAtPresenter extends BasePresenter<PtNmExtractAtView> {

    public PtNmExtractAtPresenter(BaseActivity context) {
        super(context);
    }

    /**
     * The supplier id goes straight to querySupplierProductList without any check; the only state
     * read is the attached view.
     */
    public void querySupplierList(String supplierId) {
        HeadApiRetrofit.getInstance().querySupplierProductList(supplierId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseListResponse<ProductExtractBean>>() {
                    @Override
                    public void onNext(BaseListResponse<ProductExtractBean> productExtractBeanBaseResponse) {
                        // Success depends only on the code matching REQUEST_SUCCESS; the message
                        // from getMsg() is used only on the failure branch.
                        if (productExtractBeanBaseResponse.getCode() == AppConstant.REQUEST_SUCCESS) {
                            if (getView() != null) {
                                getView().queryPtExtractSuccess(productExtractBeanBaseResponse.getData());
                            }
                        } else {
                            if (getView() != null) {
                                getView().queryPtExtractFailure(productExtractBeanBaseResponse.getMsg());
                            }
                        }
                    }

                    @Override
                    public void onError(ExceptionHandle.ResponseException e) {
                        if (getView() != null) {
                            // Errors report ExceptionHandle's error info through the same failure
                            // callback, so the view handles server refusals and failed requests
                            // alike.
                            getView().queryPtExtractFailure(e.getErrorInfo());
                        }
                    }
                });
    }
}
