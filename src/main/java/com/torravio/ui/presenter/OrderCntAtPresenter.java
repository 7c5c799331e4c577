/*
 * Searches contract entries by keyword and hands the resulting POrderCntListBean list, or a
 * failure message, to OrderCntAtView. The request runs on the io scheduler and results arrive on
 * the main thread. Nothing is shown or hidden around the request, so any progress display is left
 * to the view. Callbacks skip the view when it has detached.
 */
package com.torravio.ui.presenter;

import com.torravio.base.HeadApiRetrofit;
import com.torravio.commom.AppConstant;
import com.torravio.model.bean.POrderCntListBean;
import com.torravio.ui.view.OrderCntAtView;
import com.zxl.baselib.bean.response.BaseListResponse;
import com.zxl.baselib.ui.base.BaseActivity;
import com.zxl.baselib.ui.base.BaseObserver;
import com.zxl.baselib.ui.base.BasePresenter;
import com.zxl.baselib.ui.base.ExceptionHandle;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class OrderCntAtPresenter extends BasePresenter<OrderCntAtView> {
    public OrderCntAtPresenter(BaseActivity context) {
        super(context);
    }

    /**
     * Passes the keywords string straight to queryCmyContractList, with no trimming or empty check
     * here. The resulting list is taken directly from getData() of the BaseListResponse.
     */
    public void queryCntList(String keywords){
        HeadApiRetrofit.getInstance().queryCmyContractList(keywords)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseListResponse<POrderCntListBean>>() {
                    @Override
                    public void onNext(BaseListResponse<POrderCntListBean> psOrderListBeanBaseListResponse) {
                        if (psOrderListBeanBaseListResponse.getCode()==AppConstant.REQUEST_SUCCESS){
                            if (getView()!=null){
                                getView().queryCntListSuccess(psOrderListBeanBaseListResponse.getData());
                            }
                        }else {
                            if (getView()!=null){
                                getView().queryCntListFailure(psOrderListBeanBaseListResponse.getMsg());
                            }
                        }
                    }

                    @Override
                    public void onError(ExceptionHandle.ResponseException exception) {
                        if (getView()!=null){
                            // Transport failures forward the error text supplied by
                            // ExceptionHandle.ResponseException, not a fixed message.
                            getView().queryCntListFailure(exception.getErrorInfo());
                        }
                    }
                });
    }
}
