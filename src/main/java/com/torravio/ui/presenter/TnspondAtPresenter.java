/*
 * Loads a mail's detail, sends a mail and saves a draft for TnspondAtView. Each operation makes
 * one HeadApiRetrofit request on the io scheduler, observed on the Android main thread.
 * queryMailDetailInfo only reports its result. sendMail and saveDraftMail show the loading dialog
 * before the request and hide it when the response or error arrives. A success code selects the
 * success method, any other code forwards the server message, and transport errors forward a fixed
 * message of their own.
 */
package com.torravio.ui.presenter;

import com.torravio.base.HeadApiRetrofit;
import com.torravio.commom.AppConstant;
import com.torravio.model.request.SaveDraftRequest;
import com.torravio.model.request.SendTotalMailRequest;
import com.torravio.model.response.MailDetailResponse;
import com.torravio.ui.view.TnspondAtView;
import com.zxl.baselib.bean.response.BaseResponse;
import com.zxl.baselib.ui.base.BaseActivity;
import com.zxl.baselib.ui.base.BaseObserver;
import com.zxl.baselib.ui.base.BasePresenter;
import com.zxl.baselib.ui.base.ExceptionHandle;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class TnspondAtPresenter extends BasePresenter<TnspondAtView> {
    public TnspondAtPresenter(BaseActivity context) {
        super(context);
    }

    /**
     * The id is passed through unchanged, and a success code forwards getData() as it is. Every
     * callback is dropped when getView() is null.
     */
    public void queryMailDetailInfo(long maidID) {
        HeadApiRetrofit.getInstance().queryMailDetailInfo(maidID)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<MailDetailResponse>() {
                    @Override
                    public void onNext(MailDetailResponse mailDetailResponse) {
                        if (mailDetailResponse.getCode() == AppConstant.REQUEST_SUCCESS) {
                            if (getView() != null) {
                                getView().queryMailDetailSuccess(mailDetailResponse.getData());
                            }
                        } else {
                            if (getView() != null) {
                                getView().queryMailDetailFailure(mailDetailResponse.getMsg());
                            }
                        }
                    }

                    @Override
                    public void onError(ExceptionHandle.ResponseException e) {
                        if (getView() != null) {
                            getView().queryMailDetailFailure("获取邮件详情失败");
                        }
                    }
                });
    }

    /**
     * The whole SendTotalMailRequest built by the caller is sent as the body, and this presenter
     * neither checks nor alters it.
     */
    public void sendMail(SendTotalMailRequest sendTotalMailRequest) {

        if (getView() != null) {
            getView().showLoadingDialog();
        }

        HeadApiRetrofit.getInstance().sendTotalMail(sendTotalMailRequest)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseResponse>() {
                    @Override
                    public void onNext(BaseResponse baseResponse) {
                        // The dialog is hidden before the code is checked, so both the success and
                        // failure branches start with it closed.
                        if (getView() != null) {
                            getView().hideLoadingDialog();
                        }
                        if (baseResponse.getCode() == AppConstant.REQUEST_SUCCESS) {
                            if (getView() != null) {
                                getView().sendMailSuccess();
                            }
                        } else {
                            if (getView() != null) {
                                getView().sendMailFailure(baseResponse.getMsg());
                            }
                        }
                    }

                    @Override
                    public void onError(ExceptionHandle.ResponseException e) {
                        if (getView() != null) {
                            getView().hideLoadingDialog();
                            // Transport errors give the view a fixed message here rather than the
                            // exception's error info.
                            getView().sendMailFailure("发送失败");
                        }
                    }
                });
    }

    /**
     * Follows sendMail for the draft endpoint with the same dialog handling. It then calls
     * saveDraftSuccess on a success code, forwards the server message on another code, and sends a
     * fixed message on a transport error.
     */
    public void saveDraftMail(SaveDraftRequest saveDraftRequest) {

        if (getView() != null) {
            getView().showLoadingDialog();
        }

        HeadApiRetrofit.getInstance().saveMailToDraft(saveDraftRequest)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseResponse>() {
                    @Override
                    public void onNext(BaseResponse baseResponse) {
                        if (getView() != null) {
                            getView().hideLoadingDialog();
                        }
                        if (baseResponse.getCode() == AppConstant.REQUEST_SUCCESS) {
                            if (getView() != null) {
                                getView().saveDraftSuccess();
                            }
                        } else {
                            if (getView() != null) {
                                getView().hideLoadingDialog();
                                getView().saveDraftFailure(baseResponse.getMsg());
                            }
                        }
                    }

                    @Override
                    public void onError(ExceptionHandle.ResponseException e) {
                        if (getView() != null) {
                            getView().hideLoadingDialog();
                            getView().saveDraftFailure("保存草稿失败");
                        }
                    }
                });
    }
}
