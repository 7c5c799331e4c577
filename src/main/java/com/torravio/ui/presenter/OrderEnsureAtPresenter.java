/*
 * Backs the order-confirmation screen: it fetches one purchase order's details, voids an order by
 * id, or submits it for approval, each as a single asynchronous server request. Every method runs
 * its call on RxJava's IO scheduler and switches to the Android main thread for the result. A
 * REQUEST_SUCCESS code maps to the view's success callback; anything else, including errors, maps
 * to the failure callback with a message. None of the three shows a loading dialog, and they share
 * no state beyond the attached view, so the screen decides the order of calls.
 */
package com.torravio.ui.presenter;

import com.torravio.base.HeadApiRetrofit;
import com.torravio.commom.AppConstant;
import com.torravio.model.bean.OrderDetailBean;
import com.torravio.ui.view.OrderEnsureAtView;
import com.zxl.baselib.bean.response.BaseResponse;
import com.zxl.baselib.ui.base.BaseActivity;
import com.zxl.baselib.ui.base.BaseObserver;
import com.zxl.baselib.ui.base.BasePresenter;
import com.zxl.baselib.ui.base.ExceptionHandle;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class OrderEnsureAtPresenter extends BasePresenter<OrderEnsureAtView> {

    public OrderEnsureAtPresenter(BaseActivity context) {
        super(context);
    }

    //获取采购订单详情
    public void queryOrderDetail(String orderId) {
        // Errors carry ExceptionHandle's error info to the same getOrderDetailFailure callback as
        // a non-success code, so the view cannot tell a server refusal from a failed request by
        // callback alone.
        HeadApiRetrofit.getInstance().getPurchaseOrderDetail(orderId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseResponse<OrderDetailBean>>() {
                    @Override
                    public void onNext(BaseResponse<OrderDetailBean> orderDetailBeanBaseResponse) {
                        if (orderDetailBeanBaseResponse.getCode() == AppConstant.REQUEST_SUCCESS) {
                            if (getView() != null) {
                                getView().getOrderDetailSuccess(orderDetailBeanBaseResponse.getData());
                            }
                        } else {
                            if (getView() != null) {
                                getView().getOrderDetailFailure(orderDetailBeanBaseResponse.getMsg());
                            }
                        }
                    }

                    @Override
                    public void onError(ExceptionHandle.ResponseException e) {
                        if (getView() != null) {
                            getView().getOrderDetailFailure(e.getErrorInfo());
                        }
                    }
                });
    }

    //作废此订单
    public void dropOrderByID(String id) {
        // A raw BaseResponse is enough because only the code and message are read. Any data in the
        // reply is ignored, and dropOrderSuccess takes no arguments.
        HeadApiRetrofit.getInstance().deleteOrderById(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseResponse>() {
                    @Override
                    public void onNext(BaseResponse baseResponse) {
                        if (baseResponse.getCode() == AppConstant.REQUEST_SUCCESS) {
                            if (getView() != null) {
                                getView().dropOrderSuccess();
                            }
                        } else {
                            if (getView() != null) {
                                getView().dropOrderFailure(baseResponse.getMsg());
                            }
                        }
                    }

                    @Override
                    public void onError(ExceptionHandle.ResponseException e) {
                        if (getView() != null) {
                            getView().dropOrderFailure(e.getErrorInfo());
                        }
                    }
                });
    }

    //提交审批
    public void submitOrderByID(String id) {
        // Same shape as dropOrderByID, but against the approval endpoint; the id is passed through
        // without any check here.
        HeadApiRetrofit.getInstance().submitApprovalOrderByID(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseResponse>() {
                    @Override
                    public void onNext(BaseResponse baseResponse) {
                        if (baseResponse.getCode() == AppConstant.REQUEST_SUCCESS) {
                            if (getView() != null) {
                                // A success code is the only signal the view gets; nothing from
                                // the reply body is forwarded, so any refreshed order state must
                                // be fetched again, for example through queryOrderDetail.
                                getView().submitOrderSuccess();
                            }
                        } else {
                            if (getView() != null) {
                                getView().submitOrderFailure(baseResponse.getMsg());
                            }
                        }
                    }

                    @Override
                    public void onError(ExceptionHandle.ResponseException e) {
                        if (getView() != null) {
                            getView().submitOrderFailure(e.getErrorInfo());
                        }
                    }
                });
    }
}
