/*
 * Fetches the detail of one goods application by product id and isThirdFlag and hands it to
 * GoodsDetailAtView. The call runs on RxJava's io scheduler and answers on the Android main
 * thread. A code equal to AppConstant.REQUEST_SUCCESS passes the GoodsApplyBean from the response
 * data to queryGoodsDetailSuccess. Any other code passes the server message, and a transport error
 * passes the exception's error info, to queryGoodsDetailFailure.
 */
package com.torravio.ui.presenter;

import com.torravio.base.HeadApiRetrofit;
import com.torravio.commom.AppConstant;
import com.torravio.model.bean.GoodsApplyBean;
import com.torravio.ui.view.GoodsDetailAtView;
import com.zxl.baselib.bean.response.BaseResponse;
import com.zxl.baselib.ui.base.BaseActivity;
import com.zxl.baselib.ui.base.BaseObserver;
import com.zxl.baselib.ui.base.BasePresenter;
import com.zxl.baselib.ui.base.ExceptionHandle;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class GoodsDetailAtPresenter extends BasePresenter<GoodsDetailAtView> {

    public GoodsDetailAtPresenter(BaseActivity context) {
        super(context);
    }

    /**
     * 查询物品申请详情
     * @param productId
     */
    public void queryGoodsDetail(String productId, int isThirdFlag) {
        // No dialog is shown, and both callbacks drop the result silently once getView() returns
        // null.
        HeadApiRetrofit.getInstance().queryApplyDetail(productId, isThirdFlag)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseResponse<GoodsApplyBean>>() {
                    @Override
                    public void onNext(BaseResponse<GoodsApplyBean> goodsApplyBeanBaseResponse) {
                        if (getView() != null) {
                            // The data object from the response is passed on as received.
                            if (goodsApplyBeanBaseResponse.getCode() == AppConstant.REQUEST_SUCCESS) {
                                getView().queryGoodsDetailSuccess(goodsApplyBeanBaseResponse.getData());
                            } else {
                                getView().queryGoodsDetailFailure(goodsApplyBeanBaseResponse.getMsg());
                            }
                        }
                    }

                    @Override
                    public void onError(ExceptionHandle.ResponseException exception) {
                        if (getView() != null) {
                            getView().queryGoodsDetailFailure(exception.getErrorInfo());
                        }
                    }
                });
    }

}
