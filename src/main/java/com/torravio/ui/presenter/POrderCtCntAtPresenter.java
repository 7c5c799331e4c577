/*
 * Backs the purchase-order creation screen: it loads the warehouse list for selection and sends a
 * new order built from the caller's choices plus the logged-in user's cached details. Both calls
 * run on RxJava's IO scheduler with results delivered on the Android main thread. Each maps a
 * REQUEST_SUCCESS code to a success callback, and any other code or an error to a failure
 * callback. Order creation wraps its request in the view's loading dialog, which every outcome
 * closes.
 */
package com.torravio.ui.presenter;

import com.torravio.base.HeadApiRetrofit;
import com.torravio.commom.AppConstant;
import com.torravio.model.bean.ProductBean;
import com.torravio.model.bean.WareHouseBean;
import com.torravio.model.cache.UserCache;
import com.torravio.model.request.CreateOrderRequest;
import com.torravio.model.response.CreateOrderResponse;
import com.torravio.ui.view.POrderCtCntAtView;
import com.zxl.baselib.bean.response.BaseListResponse;
import com.zxl.baselib.ui.base.BaseActivity;
import com.zxl.baselib.ui.base.BaseObserver;
import com.zxl.baselib.ui.base.BasePresenter;
import com.zxl.baselib.ui.base.ExceptionHandle;
import com.zxl.baselib.util.time.TimeUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class POrderCtCntAtPresenter extends BasePresenter<POrderCtCntAtView> {

    public POrderCtCntAtPresenter(BaseActivity context) {
        super(context);
    }

    //获取所有仓库信息
    public void loadWareHouseData() {
        // This is the same warehouse query as in the order-edit presenter, calling the same
        // callback names on a different view interface.
        HeadApiRetrofit.getInstance().queryAllWareHouse()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseListResponse<WareHouseBean>>() {
                    @Override
                    public void onNext(BaseListResponse<WareHouseBean> wareHouseBeanBaseResponse) {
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

    //创建订单
    public void actionCreateOrder(String contactId, String supplierId, String storeRoom, double totalMoney, List<ProductBean> mProductsList) {
        // The dialog opens only if a view is attached at call time; each of the three outcome
        // handlers closes it if a view is still attached.
        if (getView() != null) {
            getView().showLoadingDialog();
        }
        // Fields beyond the arguments are filled in here: the current time comes from TimeUtil,
        // and the department id, employee id and name come from UserCache. They are read when the
        // request is built, so the order is stamped with whoever is logged in when this method
        // runs.
        CreateOrderRequest request = new CreateOrderRequest(
                TimeUtil.getCurrentTime(),
                UserCache.getDepartmentId(),
                contactId,
                UserCache.getEmployeeId(),
                UserCache.getName(),
                supplierId,
                storeRoom,
                totalMoney,
                mProductsList);
        HeadApiRetrofit.getInstance().createOrder(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<CreateOrderResponse>() {
                    @Override
                    public void onNext(CreateOrderResponse createOrderResponse) {
                        if (createOrderResponse.getCode() == AppConstant.REQUEST_SUCCESS) {
                            if (getView() != null) {
                                getView().hideLoadingDialog();
                                // Unlike the edit flow, the whole response data object goes to the
                                // view rather than a single id field.
                                getView().createOrderSuccess(createOrderResponse.getData());
                            }
                        } else {
                            if (getView() != null) {
                                getView().hideLoadingDialog();
                                getView().createOrderFailure(createOrderResponse.getMsg());
                            }
                        }
                    }

                    @Override
                    public void onError(ExceptionHandle.ResponseException e) {
                        if (getView() != null) {
                            getView().hideLoadingDialog();
                            getView().createOrderFailure(e.getErrorInfo());
                        }
                    }
                });
    }
}
