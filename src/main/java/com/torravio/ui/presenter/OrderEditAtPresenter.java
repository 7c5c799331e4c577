/*
 * Drives the order-editing screen's three server calls: loading the warehouse list, loading one
 * purchase order's details, and sending the edited order. Each method sends its request through
 * the HeadApiRetrofit singleton, runs it on RxJava's IO scheduler and delivers the result on the
 * Android main thread. There, a code equal to REQUEST_SUCCESS goes to the view's success callback,
 * and any other code or an error goes to the matching failure callback. The calls share no state
 * besides the attached view and can be issued in any order. Every callback checks getView() first,
 * so nothing is delivered once the view is gone.
 */
package com.torravio.ui.presenter;

import com.torravio.base.HeadApiRetrofit;
import com.torravio.commom.AppConstant;
import com.torravio.model.bean.OrderDetailBean;
import com.torravio.model.bean.ProductBean;
import com.torravio.model.bean.WareHouseBean;
import com.torravio.model.request.EditOrderRequest;
import com.torravio.model.response.EditOrderResponse;
import com.torravio.ui.view.OrderEditAtView;
import com.zxl.baselib.bean.response.BaseListResponse;
import com.zxl.baselib.bean.response.BaseResponse;
import com.zxl.baselib.ui.base.BaseActivity;
import com.zxl.baselib.ui.base.BaseObserver;
import com.zxl.baselib.ui.base.BasePresenter;
import com.zxl.baselib.ui.base.ExceptionHandle;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class OrderEditAtPresenter extends BasePresenter<OrderEditAtView> {

    public OrderEditAtPresenter(BaseActivity context) {
        super(context);
    }

    //获取所有仓库信息
    public void loadWareHouseData() {
        // The warehouse call takes no arguments. On success the data list from BaseListResponse
        // goes straight to the view, so an empty list reaches queryWareHouseSuccess rather than
        // the failure path.
        HeadApiRetrofit.getInstance().queryAllWareHouse()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseListResponse<WareHouseBean>>() {
                    @Override
                    public void onNext(BaseListResponse<WareHouseBean> wareHouseBeanBaseResponse) {
                        // Only a code equal to AppConstant.REQUEST_SUCCESS counts as success. A
                        // reply with any other code still arrives through onNext, so server-side
                        // refusals are reported here with the server's message, while onError
                        // receives stream errors as ExceptionHandle.ResponseException.
                        if (wareHouseBeanBaseResponse.getCode() == AppConstant.REQUEST_SUCCESS) {
                            if (getView() != null) {
                                getView().queryWareHouseSuccess(wareHouseBeanBaseResponse.getData());
                            }
                        } else {
                            if (getView() != null) {
                                getView().queryWareHouseFailure(wareHouseBeanBaseResponse.getMsg());
                            }
                        }
                    }

                    @Override
                    public void onError(ExceptionHandle.ResponseException e) {
                        if (getView() != null) {
                            getView().queryWareHouseFailure(e.getErrorInfo());
                        }
                    }
                });
    }

    //修改订单
    public void editOrder(String id, String storeRoom, double totalMoney, List<ProductBean> mProductsList) {
        // The loading dialog opens before the request is built and is closed in every outcome
        // below: success code, other code, and error. Any new branch must also call
        // hideLoadingDialog, or the dialog stays up.
        if (getView() != null) {
            getView().showLoadingDialog();
        }
        // The request carries only the order id, storeroom, total and product list; totalMoney is
        // passed as given and is not recomputed from the products here.
        EditOrderRequest request = new EditOrderRequest(
                id, storeRoom, totalMoney, mProductsList
        );
        HeadApiRetrofit.getInstance().putEditOrder(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<EditOrderResponse>() {
                    @Override
                    public void onNext(EditOrderResponse editOrderResponse) {
                        if (editOrderResponse.getCode() == AppConstant.REQUEST_SUCCESS) {
                            if (getView() != null) {
                                getView().hideLoadingDialog();
                                // On success the view receives only the id read from the response
                                // data, not the whole response object.
                                getView().editOrderSuccess(editOrderResponse.getData().getId());
                            }
                        } else {
                            if (getView() != null) {
                                getView().hideLoadingDialog();
                                getView().editOrderFailure(editOrderResponse.getMsg());
                            }
                        }
                    }

                    @Override
                    public void onError(ExceptionHandle.ResponseException e) {
                        if (getView() != null) {
                            getView().hideLoadingDialog();
                            // Request errors reuse editOrderFailure with ExceptionHandle's error
                            // info, so the view handles a server refusal and a failed request
                            // through the same callback.
                            getView().editOrderFailure(e.getErrorInfo());
                        }
                    }
                });
    }

    //获取采购订单详情
    public void queryOrderDetail(String orderId) {
        // The same detail request appears in the confirmation-screen presenter; here too the
        // success path hands the whole OrderDetailBean to the view.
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

}
