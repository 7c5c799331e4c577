/*
 * Loads a purchase order's details by id and deletes an order by id, reporting each result to
 * OrderDetailAtView on the main thread. The detail query runs without a dialog. The delete shows a
 * loading dialog before the request and hides it on each outcome that reaches an attached view.
 * Success means the response code equals AppConstant.REQUEST_SUCCESS, and transport errors forward
 * ExceptionHandle's error text.
 */
package com.torravio.ui.presenter;

import com.torravio.base.HeadApiRetrofit;
import com.torravio.commom.AppConstant;
import com.torravio.model.bean.OrderDetailBean;
import com.torravio.ui.view.OrderDetailAtView;
import com.zxl.baselib.bean.response.BaseResponse;
import com.zxl.baselib.ui.base.BaseActivity;
import com.zxl.baselib.ui.base.BaseObserver;
import com.zxl.baselib.ui.base.BasePresenter;
import com.zxl.baselib.ui.base.ExceptionHandle;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class OrderDetailAtPresenter extends BasePresenter<OrderDetailAtView> {
    public OrderDetailAtPresenter(BaseActivity context) {
        super(context);
    }


    /**
     * Passes the OrderDetailBean from getData() straight to the view. A non-success code forwards
     * the server message instead.
     */
    public void queyOrderDetail(String orderId){
        HeadApiRetrofit.getInstance().getPurchaseOrderDetail(orderId).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseObserver<BaseResponse<OrderDetailBean>>() {
            @Override
            public void onNext(BaseResponse<OrderDetailBean> orderDetailBeanBaseResponse) {
                if (orderDetailBeanBaseResponse.getCode()==AppConstant.REQUEST_SUCCESS){
                    if (getView()!=null){
                        getView().getOrderDetailSuccess(orderDetailBeanBaseResponse.getData());
                    }
                }else {
                    if (getView()!=null){
                        getView().getOrderDetailFailure(orderDetailBeanBaseResponse.getMsg());
                    }
                }
            }

            @Override
            public void onError(ExceptionHandle.ResponseException exception) {
                if (getView()!=null){
                    getView().getOrderDetailFailure(exception.getErrorInfo());
                }
            }
        });
    }

    /**
     * Deletion returns no data, so success is reported with no argument, and the view decides what
     * the screen does next.
     */
    public void dropOrderByID(String orderId){
        if (getView()!=null){
            getView().showLoadingDialog();
        }
        HeadApiRetrofit.getInstance().deleteOrderById(orderId).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseObserver<BaseResponse>() {
            @Override
            public void onNext(BaseResponse baseResponse) {
                // The dialog is hidden in both branches, so a server refusal closes it just as a
                // success does.
                if (baseResponse.getCode()==AppConstant.REQUEST_SUCCESS){
                    if (getView()!=null){
                        getView().hideLoadingDialog();
                        getView().dropOrderSuccess();
                    }
                }else {
                    if (getView()!=null){
                        getView().hideLoadingDialog();
                        getView().dropOrderFailure(baseResponse.getMsg());
                    }

                }
            }

            @Override
            public void onError(ExceptionHandle.ResponseException exception) {
                if (getView()!=null){
                    // The dialog is hidden before the failure callback, so the view can show its
                    // error without the dialog still open.
                    getView().hideLoadingDialog();
                    getView().dropOrderFailure(exception.getErrorInfo());
                }

            }
        });
    }
}
