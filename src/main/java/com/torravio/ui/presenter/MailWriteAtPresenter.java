/*
 * Sends a composed mail or saves it as a draft for the mail writing screen. Both methods show the
 * loading dialog if a view is present. They then send one HeadApiRetrofit request on the io
 * scheduler, with results on the Android main thread. When a result or error arrives, they hide
 * the dialog and report success or failure to MailWriteAtView. Success requires the code
 * AppConstant.REQUEST_SUCCESS; other codes forward the server message and onError forwards a fixed
 * text.
 */
package com.torravio.ui.presenter;

import com.torravio.base.HeadApiRetrofit;
import com.torravio.commom.AppConstant;
import com.torravio.model.request.SaveDraftRequest;
import com.torravio.model.request.SendMailRequest;
import com.torravio.ui.view.MailWriteAtView;
import com.zxl.baselib.bean.response.BaseResponse;
import com.zxl.baselib.ui.base.BaseActivity;
import com.zxl.baselib.ui.base.BaseObserver;
import com.zxl.baselib.ui.base.BasePresenter;
import com.zxl.baselib.ui.base.ExceptionHandle;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 *@描述        写邮件界面
 */
public class MailWriteAtPresenter extends BasePresenter<MailWriteAtView> {

    public MailWriteAtPresenter(BaseActivity context) {
        super(context);
    }

    /**
     *  发送邮件
     *
     * @param sendMailRequest 发送邮件的参数
     */
    public void sendMail(SendMailRequest sendMailRequest) {
        // The dialog is shown before subscribing so it covers the whole request. The request is
        // sent even when getView() is null, and in that case no dialog appears.
        if (getView() != null) {
            getView().showLoadingDialog();
        }
        HeadApiRetrofit.getInstance()
                .sendMail(sendMailRequest)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseResponse>() {
                    @Override
                    public void onNext(BaseResponse baseResponse) {
                        // Hiding before the code check closes the dialog on both success and
                        // server failure, so neither branch leaves it open.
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
                    public void onError(ExceptionHandle.ResponseException exception) {
                        // On a transport error onNext is never called, so the dialog has to be
                        // hidden here or it would stay open.
                        if (getView() != null) {
                            getView().hideLoadingDialog();
                            getView().sendMailFailure("发送失败");
                        }
                    }

                });
    }

    /**
     *  保存邮件到草稿箱
     *
     * @param saveDraftRequest 保存邮件到草稿箱的参数
     */
    public void saveDraftMail(SaveDraftRequest saveDraftRequest) {
        // The dialog shown here is closed in the onNext or onError of the draft request, the same
        // pairing as in sendMail.
        if (getView() != null) {
            getView().showLoadingDialog();
        }
        HeadApiRetrofit.getInstance()
                .saveMailToDraft(saveDraftRequest)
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
                                // Draft success carries no data back, only the signal, so the view
                                // decides what happens after saving.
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
                    public void onError(ExceptionHandle.ResponseException exception) {
                        if (getView() != null) {
                            getView().hideLoadingDialog();
                            getView().saveDraftFailure("保存草稿失败");
                        }
                    }

                });
    }

}
