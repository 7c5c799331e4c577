/*
 * Drives the pending-approval detail screen. It loads one record's detail, and it can also submit
 * an edited supplier and purchase count, reject the record with a reason, or pass it. Each of the
 * four methods starts its own request on an IO thread and handles the reply on the main thread, so
 * they can be called in any order; they share nothing but the view. The three write actions wrap
 * their request in the loading dialog and hide it in both reply paths before calling the view's
 * success or failure method.
 */
package com.torravio.ui.presenter;

import android.util.Log;

import com.torravio.base.HeadApiRetrofit;
import com.torravio.commom.AppConstant;
import com.torravio.model.request.RejectRecordRequest;
import com.torravio.model.request.UpRecordRequest;
import com.torravio.model.response.RecordDetailResponse;
import com.torravio.model.response.UpdateRecordResponse;
import com.torravio.ui.view.ApproveWaitDetailAtView;
import com.zxl.baselib.bean.response.BaseResponse;
import com.zxl.baselib.ui.base.BaseActivity;
import com.zxl.baselib.ui.base.BaseObserver;
import com.zxl.baselib.ui.base.BasePresenter;
import com.zxl.baselib.ui.base.ExceptionHandle;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 等待审批详情Presenter
 */

public class ApproveWaitDetailAtPresenter extends BasePresenter<ApproveWaitDetailAtView> {

    public ApproveWaitDetailAtPresenter(BaseActivity context) {
        super(context);
    }

    /**
     * 根据反馈包ID获取反馈包详情
     */
    public void queryRecordDetail(long itemID) {
        // A plain load with no dialog. On success the response's data object goes to the view; a
        // non-success code passes on the server's message.
        HeadApiRetrofit.getInstance().queryRecordDetailByItemId(itemID)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseResponse<RecordDetailResponse>>() {
                    @Override
                    public void onNext(BaseResponse<RecordDetailResponse> recordDetailResponse) {
                        if (getView() != null) {
                            if (recordDetailResponse.getCode() == AppConstant.REQUEST_SUCCESS) {
                                getView().queryDetailSuccess(recordDetailResponse.getData());
                            } else {
                                getView().queryDetailFailure(recordDetailResponse.getMsg());
                            }
                        }
                    }

                    @Override
                    public void onError(ExceptionHandle.ResponseException e) {
                        // Logs the same fixed text for every error, whatever e holds. The error
                        // details reach only the view.
                        Log.e("错误", "onError: 解析出错");
                        if (getView() != null) {
                            getView().queryDetailFailure(e.getErrorInfo());

                        }
                    }
                });
    }

    /**
     * 修改后提交反馈包
     */
    public void submitRecord(long id, String supplierId, int purchaseNum) {
        // The view is null-checked before the dialog is shown, so a call made with a null view
        // still sends the request; its reply is then dropped.
        if (getView() != null) {
            getView().showLoadingDialog();
        }
        // Packs the record id, the supplier id and the purchase count into one request body, in
        // that order and unchecked.
        UpRecordRequest request = new UpRecordRequest(id, supplierId, purchaseNum);
        HeadApiRetrofit.getInstance().updateRecordProduct(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<UpdateRecordResponse>() {
                    @Override
                    public void onNext(UpdateRecordResponse baseResponse) {
                        // The dialog is hidden before the result code is checked, so it closes
                        // both on success and on a server rejection. On success the view gets the
                        // data object from UpdateRecordResponse.
                        if (getView() != null) {
                            getView().hideLoadingDialog();
                            if (baseResponse.getCode() == AppConstant.REQUEST_SUCCESS) {
                                getView().editRecordSuccess(baseResponse.getData());
                            } else {
                                getView().editRecordFailure(baseResponse.getMsg());
                            }
                        }
                    }

                    @Override
                    public void onError(ExceptionHandle.ResponseException e) {
                        if (getView() != null) {
                            getView().hideLoadingDialog();
                            // Errors hide the dialog too, so the dialog shown at the start is
                            // closed on every outcome the view receives.
                            getView().editRecordFailure(e.getErrorInfo());
                        }
                    }
                });
    }

    /**
     * 驳回反馈包
     */
    public void rejectRecord(long id, String reason) {
        if (getView() != null) {
            getView().showLoadingDialog();
        }

        // The reason text goes into the request unchecked, so an empty or null reason is sent as
        // given.
        RejectRecordRequest rejectRecordRequest = new RejectRecordRequest(id, reason);
        HeadApiRetrofit.getInstance().rejectRecord(rejectRecordRequest)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseResponse>() {
                    @Override
                    public void onNext(BaseResponse baseResponse) {
                        if (getView() != null) {
                            getView().hideLoadingDialog();
                            if (baseResponse.getCode() == AppConstant.REQUEST_SUCCESS) {
                                // Success carries no data; the view only learns that the rejection
                                // went through.
                                getView().rejectRecordSuccess();
                            } else {
                                getView().rejectRecordFailure(baseResponse.getMsg());
                            }
                        }
                    }

                    @Override
                    public void onError(ExceptionHandle.ResponseException e) {
                        if (getView() != null) {
                            getView().hideLoadingDialog();
                            getView().rejectRecordFailure(e.getErrorInfo());
                        }
                    }
                });
    }

    /**
     * 通过出账件
     */
    public void passRecord(long id) {
        if (getView() != null) {
            getView().showLoadingDialog();
        }
        // Only the id is sent. Unlike a rejection, no reason or request body is built.
        HeadApiRetrofit.getInstance().passRecord(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseResponse>() {
                    @Override
                    public void onNext(BaseResponse baseResponse) {
                        if (getView() != null) {
                            getView().hideLoadingDialog();
                            if (baseResponse.getCode() == AppConstant.REQUEST_SUCCESS) {
                                getView().passRecordSuccess();
                            } else {
                                getView().passRecordFailure(baseResponse.getMsg());
                            }
                        }
                    }

                    @Override
                    public void onError(ExceptionHandle.ResponseException e) {
                        // Follows the same order as the other writes: hide the dialog first, then
                        // report the error text from e.
                        if (getView() != null) {
                            getView().hideLoadingDialog();
                            getView().passRecordFailure(e.getErrorInfo());
                        }
                    }
                });
    }
}
