/*
 * Drives a record screen that loads a record's detail, edits it, submits it for approval or
 * deletes it through HeadApiRetrofit. Each method sends one request on the io scheduler, observes
 * on the Android main thread and reports through a success and failure pair on RecordRejectAtView.
 * The three write operations share one order: show the loading dialog, send, hide the dialog in
 * whichever callback arrives, then report. A success code picks the success callback, another code
 * forwards the server message, and a transport error forwards the exception's error info. No state
 * is kept between calls.
 */
package com.torravio.ui.presenter;

import com.torravio.base.HeadApiRetrofit;
import com.torravio.commom.AppConstant;
import com.torravio.model.request.UpRecordRequest;
import com.torravio.model.response.RecordDetailResponse;
import com.torravio.model.response.UpdateRecordResponse;
import com.torravio.ui.view.RecordRejectAtView;
import com.zxl.baselib.bean.response.BaseResponse;
import com.zxl.baselib.ui.base.BaseActivity;
import com.zxl.baselib.ui.base.BaseObserver;
import com.zxl.baselib.ui.base.BasePresenter;
import com.zxl.baselib.ui.base.ExceptionHandle;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class RecordRejectAtPresenter extends BasePresenter<RecordRejectAtView> {

    public RecordRejectAtPresenter(BaseActivity context) {
        super(context);
    }

    /**
     * Same flow as RecordDetailAtPresenter's query: data on a success code, the server message on
     * another code, error info on a transport failure, and nothing once the view is gone.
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

    /**
     * Packs the record id, supplier id and purchase quantity into one UpRecordRequest body; only
     * the code and message of the UpdateRecordResponse are used.
     */
    public void submitRecord(long id, String supplierId, int purchaseNum) {
        // The dialog is shown only when a view is attached, and each callback re-checks the view
        // before hiding it, so a screen closed mid-request gets no calls.
        if(getView() != null){
            getView().showLoadingDialog();
        }
        UpRecordRequest request = new UpRecordRequest(id, supplierId, purchaseNum);
        HeadApiRetrofit.getInstance().updateRecordProduct(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<UpdateRecordResponse>() {
                    @Override
                    public void onNext(UpdateRecordResponse baseResponse) {
                        if(getView() != null){
                            getView().hideLoadingDialog();
                            if(baseResponse.getCode() == AppConstant.REQUEST_SUCCESS){
                                getView().editRecordSuccess();
                            } else {
                                getView().editRecordFailure(baseResponse.getMsg());
                            }
                        }
                    }

                    @Override
                    public void onError(ExceptionHandle.ResponseException e) {
                        if(getView() != null){
                            getView().hideLoadingDialog();
                            getView().editRecordFailure(e.getErrorInfo());
                        }
                    }
                });
    }

    /**
     * Sends only the record id; the view learns the outcome through submitToApproveSuccess or
     * submitToApproveFailure.
     */
    public void submitToApprove(long id) {
        if(getView() != null){
            getView().showLoadingDialog();
        }
        HeadApiRetrofit.getInstance().submitRecordByID(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseResponse>() {

                    @Override
                    public void onNext(BaseResponse baseResponse) {
                        if(getView() != null){
                            getView().hideLoadingDialog();
                            if(baseResponse.getCode() == AppConstant.REQUEST_SUCCESS){
                                getView().submitToApproveSuccess();
                            } else {
                                getView().submitToApproveFailure(baseResponse.getMsg());
                            }
                        }
                    }

                    @Override
                    public void onError(ExceptionHandle.ResponseException e) {
                        if(getView() != null){
                            getView().hideLoadingDialog();
                            getView().submitToApproveFailure(e.getErrorInfo());
                        }
                    }
                });
    }

    /**
     * Deletes by record id with the same show, send, hide and report order as submitToApprove.
     */
    public void deleteApprove(long id) {
        if(getView() != null){
            getView().showLoadingDialog();
        }
        HeadApiRetrofit.getInstance().deleteRecordByID(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseResponse>() {

                    @Override
                    public void onNext(BaseResponse baseResponse) {
                        if(getView() != null){
                            // The dialog is hidden before either branch reports, so the success
                            // and failure callbacks both find it closed.
                            getView().hideLoadingDialog();
                            if(baseResponse.getCode() == AppConstant.REQUEST_SUCCESS){
                                getView().deleteSuccess();
                            } else {
                                getView().deleteFailure(baseResponse.getMsg());
                            }
                        }
                    }

                    @Override
                    public void onError(ExceptionHandle.ResponseException e) {
                        if(getView() != null){
                            getView().hideLoadingDialog();
                            getView().deleteFailure(e.getErrorInfo());
                        }
                    }
                });
    }
}
