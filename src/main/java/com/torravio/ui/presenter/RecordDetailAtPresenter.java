/*
 * Loads one record's detail by item id on the io scheduler and hands the result to
 * RecordDetailAtView on the Android main thread.
 */
package com.torravio.ui.presenter;

import com.torravio.base.HeadApiRetrofit;
import com.torravio.commom.AppConstant;
import com.torravio.model.response.RecordDetailResponse;
import com.torravio.ui.view.RecordDetailAtView;
import com.zxl.baselib.bean.response.BaseResponse;
import com.zxl.baselib.ui.base.BaseActivity;
import com.zxl.baselib.ui.base.BaseObserver;
import com.zxl.baselib.ui.base.BasePresenter;
import com.zxl.baselib.ui.base.ExceptionHandle;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class RecordDetailAtPresenter extends BasePresenter<RecordDetailAtView> {

    public RecordDetailAtPresenter(BaseActivity context) {
        super(context);
    }

    /**
     * A success code passes the response data to queryDetailSuccess. Any other code passes the
     * server message to queryDetailFailure, and a transport error passes the exception's error
     * info there too. Nothing is delivered once getView() returns null, so a closed screen
     * receives no call.
     */
    public void queryRecordDetail(long itemID) {
        HeadApiRetrofit.getInstance().queryRecordDetailByItemId(itemID)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseResponse<RecordDetailResponse>>() {
                    @Override
                    public void onNext(BaseResponse<RecordDetailResponse> response) {
                        if(getView() != null){
                            if(response.getCode() == AppConstant.REQUEST_SUCCESS){
                                getView().queryDetailSuccess(response.getData());
                            } else {
                                getView().queryDetailFailure(response.getMsg());
                            }
                        }
                    }

                    @Override
                    public void onError(ExceptionHandle.ResponseException e) {
                        if(getView() != null){
                            getView().queryDetailFailure(e.getErrorInfo());
                        }
                    }
                });
    }
}
