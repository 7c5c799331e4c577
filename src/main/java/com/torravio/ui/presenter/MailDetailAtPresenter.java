/*
 * Loads one mail's detail for the mail detail screen, and can delete that mail outright or move it
 * to the trash. Each method builds a request from HeadApiRetrofit, runs it on the RxJava io
 * scheduler and delivers the result on the Android main thread. There a BaseObserver maps the
 * result to a success or failure callback on MailDetailAtView. A response counts as success only
 * when its code equals AppConstant.REQUEST_SUCCESS. Any other code forwards the server message,
 * and a transport error forwards a fixed text. Every callback first checks getView(), so nothing
 * is called when it returns null.
 */
package com.torravio.ui.presenter;

import com.torravio.base.HeadApiRetrofit;
import com.torravio.commom.AppConstant;
import com.torravio.commom.MailType;
import com.torravio.model.response.MailDetailResponse;
import com.torravio.ui.view.MailDetailAtView;
import com.zxl.baselib.bean.response.BaseResponse;
import com.zxl.baselib.ui.base.BaseActivity;
import com.zxl.baselib.ui.base.BaseObserver;
import com.zxl.baselib.ui.base.BasePresenter;
import com.zxl.baselib.ui.base.ExceptionHandle;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 *@描述        邮件详细页面
 */
public class MailDetailAtPresenter extends BasePresenter<MailDetailAtView> {

    public MailDetailAtPresenter(BaseActivity context) {
        super(context);
    }

    /**
     * 查询邮件详细
     *
     * @param maidID mailID
     */
    public void queryMailDetailInfo(long maidID) {
        // Subscribing starts the request at once and the method returns before any result arrives,
        // so the view learns the outcome only through its callbacks.
        HeadApiRetrofit.getInstance()
                .queryMailDetailInfo(maidID)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<MailDetailResponse>() {
                    @Override
                    public void onNext(MailDetailResponse mailDetailResponse) {
                        // A response that arrives with a non-success code goes to the failure
                        // callback with the server's own message, and its data is not passed on.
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
                    public void onError(ExceptionHandle.ResponseException exception) {
                        if (getView() != null) {
                            // Transport or parsing failures reach onError instead of onNext, so
                            // the view gets this fixed text and no server message.
                            getView().queryMailDetailFailure("获取邮件详情失败");
                        }
                    }

                });
    }

    /**
     * 彻底删除
     *
     * @param currentID mailID
     */
    public void actualDelete(long currentID) {
        // The delete endpoint takes a list of ids, so the single id is wrapped in a one-element
        // list; for example, id 42 becomes [42].
        List<Long> selectLists = new ArrayList<>();
        selectLists.add(currentID);
        HeadApiRetrofit.getInstance()
                .actualDeleteMail(selectLists)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseResponse>() {

                    @Override
                    public void onNext(BaseResponse baseResponse) {
                        if (baseResponse.getCode() == AppConstant.REQUEST_SUCCESS) {
                            if (getView() != null) {
                                getView().deleteSuccess();
                            }
                        } else {
                            if (getView() != null) {
                                getView().deleteFailure(baseResponse.getMsg());
                            }
                        }
                    }

                    @Override
                    public void onError(ExceptionHandle.ResponseException exception) {
                        if (getView() != null) {
                            getView().deleteFailure("删除失败");
                        }
                    }

                });
    }

    /**
     * 移动到垃圾箱
     *
     * @param currentID mailID
     */
    public void moveToDelete(long currentID) {
        List<Long> selectLists = new ArrayList<>();
        selectLists.add(currentID);
        // Trash is a move to the folder whose net state MailType.TRASH supplies, not a delete
        // call. It still reports through the same deleteSuccess and deleteFailure callbacks as
        // actualDelete, so the view cannot tell which request finished.
        HeadApiRetrofit.getInstance()
                .moveMailsToTargetMails(MailType.TRASH.getMailDetail().getNetState(), selectLists)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseResponse>() {

                    @Override
                    public void onNext(BaseResponse baseResponse) {
                        if (baseResponse.getCode() == AppConstant.REQUEST_SUCCESS) {
                            if (getView() != null) {
                                getView().deleteSuccess();
                            }
                        } else {
                            if (getView() != null) {
                                getView().deleteFailure(baseResponse.getMsg());
                            }
                        }
                    }

                    @Override
                    public void onError(ExceptionHandle.ResponseException exception) {
                        if (getView() != null) {
                            getView().deleteFailure("删除失败");
                        }
                    }

                });
    }

}
