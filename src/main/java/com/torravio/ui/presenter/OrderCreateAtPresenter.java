/*
 * Supports the order-creation screen: it loads warehouses and suppliers for selection, then builds
 * and submits a new order. The two lookup methods are independent and can be called in either
 * order; each reports to OrderCreateAtView through its own success and failure callbacks. Creating
 * an order combines the caller's supplier, warehouse, cost and product choices with the current
 * time and the user fields read from UserCache. All requests run on the io scheduler and report on
 * the main thread, skipping the view when it has detached. Transport errors pass ExceptionHandle's
 * error text through.
 */
package com.torravio.ui.presenter;

import com.torravio.base.HeadApiRetrofit;
import com.torravio.commom.AppConstant;
import com.torravio.model.bean.ProductBean;
import com.torravio.model.bean.WareHouseBean;
import com.torravio.model.cache.UserCache;
import com.torravio.model.request.CreateOrderRequest;
import com.torravio.model.response.CreateOrderResponse;
import com.torravio.model.response.SupplierListResponse;
import com.torravio.ui.view.OrderCreateAtView;
import com.zxl.baselib.bean.response.BaseListResponse;
import com.zxl.baselib.ui.base.BaseActivity;
import com.zxl.baselib.ui.base.BaseObserver;
import com.zxl.baselib.ui.base.BasePresenter;
import com.zxl.baselib.ui.base.ExceptionHandle;
import com.zxl.baselib.util.time.TimeUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class OrderCreateAtPresenter extends BasePresenter<OrderCreateAtView> {
    public OrderCreateAtPresenter(BaseActivity context) {
        super(context);
    }

    /**
     * Warehouses come back as a BaseListResponse, so getData() is already the list passed to the
     * view.
     */
    public void loadWareHouseData(){
        HeadApiRetrofit.getInstance().queryAllWareHouse().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseObserver<BaseListResponse<WareHouseBean>>() {
            @Override
            public void onNext(BaseListResponse<WareHouseBean> wareHouseBeanBaseResponse) {
                if (wareHouseBeanBaseResponse.getCode()==AppConstant.REQUEST_SUCCESS){
                    if (getView()!=null){
                        getView().queryWareHouseSuccess(wareHouseBeanBaseResponse.getData());
                    }
                }else {
                    if (getView()!=null){
                        getView().queryWareHouseFailure(wareHouseBeanBaseResponse.getMsg());
                    }
                }

            }

            @Override
            public void onError(ExceptionHandle.ResponseException exception) {
                if (getView()!=null){
                    getView().queryWareHouseFailure(exception.getErrorInfo());
                }

            }
        });
    }

    /**
     * Suppliers come wrapped in SupplierListResponse, so the list is read one level deeper through
     * getData().getList().
     */
    public void loadSupplierData(){
        HeadApiRetrofit.getInstance().querySupperLists().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseObserver<SupplierListResponse>() {
            @Override
            public void onNext(SupplierListResponse baseResponse) {
                if (baseResponse.getCode()==AppConstant.REQUEST_SUCCESS){
                    if (getView()!=null){
                        getView().querySupplierSuccess(baseResponse.getData().getList());
                    }
                }else {
                    if (getView()!=null){
                        getView().querySupplierFailure(baseResponse.getMsg());
                    }
                }
            }

            @Override
            public void onError(ExceptionHandle.ResponseException exception) {
                if (getView()!=null){
                    getView().querySupplierFailure(exception.getErrorInfo());
                }
            }
        });
    }

    /**
     * The loading dialog is shown before the request is built. Each outcome hides it before
     * reporting, so an attached view sees one show followed by one hide.
     */
    public void actionCreateOrder(String suppleriId,String warehouseCode,double totalCost,List<ProductBean> productBeanList){
        if (getView()!=null){
            getView().showLoadingDialog();
        }

        // The creation time and the department, employee id and name come from TimeUtil and
        // UserCache here, not from the caller. Caller values go into the request unchanged: a
        // totalCost of 120.5 is sent as 120.5, with no recalculation from productBeanList in this
        // method.
        CreateOrderRequest createOrderRequest = new CreateOrderRequest(TimeUtil.getCurrentTime(),
                UserCache.getDepartmentId(), UserCache.getEmployeeId(), UserCache.getName(),
                suppleriId,warehouseCode,totalCost,productBeanList);

        HeadApiRetrofit.getInstance().createOrder(createOrderRequest).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<CreateOrderResponse>() {
                    @Override
                    public void onNext(CreateOrderResponse response) {
                        if (response.getCode()==AppConstant.REQUEST_SUCCESS){
                            if (getView()!=null){
                                getView().hideLoadingDialog();
                                // The CreateOrderResponse data is passed on as it is, so the view
                                // decides what to do with the created order.
                                getView().createOrderSuccess(response.getData());
                            }
                        }else {
                            if (getView()!=null){
                                getView().hideLoadingDialog();
                                getView().createOrderFailure(response.getMsg());
                            }

                        }

                    }

                    @Override
                    public void onError(ExceptionHandle.ResponseException exception) {
                        if (getView()!=null){
                            getView().hideLoadingDialog();
                            getView().createOrderFailure(exception.getErrorInfo());
                        }
                    }
                });
    }
}
