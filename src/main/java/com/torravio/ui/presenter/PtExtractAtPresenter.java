/*
 * Fetches the product list tied to a contact id and hands it to the product-extract view. The
 * request runs on RxJava's IO scheduler, and on the Android main thread a REQUEST_SUCCESS code
 * passes the data list to queryPtExtractSuccess, while any other code or an error goes to
 * queryPtExtractFailure with a message.
 */
package com.torravio.ui.presenter;

import com.torravio.base.HeadApiRetrofit;
import com.torravio.commom.AppConstant;
import com.torravio.model.bean.ProductExtractBean;
import com.torravio.ui.view.PtExtractAtView;
import com.zxl.baselib.bean.response.BaseListResponse;
import com.zxl.baselib.ui.base.BaseActivity;
import com.zxl.baselib.ui.base.BaseObserver;
import com.zxl.baselib.ui.base.BasePresenter;
import com.zxl.baselib.ui.base.ExceptionHandle;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class PtExtractAtPresenter extends BasePresenter<PtExtractAtView> {

    public PtExtractAtPresenter(BaseActivity context) {
        super(context);
    }

    /**
     * Each call starts an independent request, so calling again before the first answers can
     * deliver two results, which the view receives in whichever order they complete.
     */
    public void queryProductList(String contactId) {
        HeadApiRetrofit.getInstance().queryProductExtractList(contactId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseListResponse<ProductExtractBean>>() {
                    @Override
                    public void onNext(BaseListResponse<ProductExtractBean> productExtractBeanBaseListResponse) {
                        // An empty list with a success code still counts as success; the view gets
                        // it without any size check here.
                        if (productExtractBeanBaseListResponse.getCode() == AppConstant.REQUEST_SUCCESS) {
                            if (getView() != null) {
                                getView().queryPtExtractSuccess(productExtractBeanBaseListResponse.getData());
                            }
                        } else {
                            if (getView() != null) {
                                getView().queryPtExtractFailure(productExtractBeanBaseListResponse.getMsg());
                            }
                        }
                    }

                    @Override
                    public void onError(ExceptionHandle.ResponseException e) {
                        if (getView() != null) {
                            // Request errors use ExceptionHandle's error info, so server refusals
                            // and failed requests share one failure callback.
                            getView().queryPtExtractFailure(e.getErrorInfo());
                        }
                    }
                });
    }
}
