/*
 * Backs one mail folder list: it fetches pages of mails for a folder and applies batch actions to
 * selected mails, namely permanent deletion, moving to another folder and setting read state.
 * Every method sends one HeadApiRetrofit request on the io scheduler and observes it on the
 * Android main thread. The BaseObserver result then goes to a paired success or failure callback
 * on MailListFgView. Success requires the response code to equal AppConstant.REQUEST_SUCCESS;
 * other codes pass the server message on, and onError passes a fixed text. The presenter keeps no
 * paging or selection state, so callers own the current page number and the id lists.
 */
package com.torravio.ui.presenter;

import com.torravio.base.HeadApiRetrofit;
import com.torravio.commom.AppConstant;
import com.torravio.model.response.MailListResponse;
import com.torravio.ui.view.MailListFgView;
import com.zxl.baselib.bean.response.BaseResponse;
import com.zxl.baselib.ui.base.BaseActivity;
import com.zxl.baselib.ui.base.BaseObserver;
import com.zxl.baselib.ui.base.BasePresenter;
import com.zxl.baselib.ui.base.ExceptionHandle;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

/**
 *@描述        邮件列表各个邮件fragment
 */
public class MailListFgPresenter extends BasePresenter<MailListFgView> {

    public MailListFgPresenter(BaseActivity context) {
        super(context);
    }

    /**
     * 刷新邮件列表
     * @param netMailType               邮件类型
     */
    public void refreshMailList(String netMailType) {
        // Refresh always asks for page 1 with an empty third argument, so it restarts the folder
        // from its first page whatever the caller has loaded so far.
        HeadApiRetrofit.getInstance()
                .queryMailListInfo(netMailType, 1, "")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<MailListResponse>() {
                    @Override
                    public void onNext(MailListResponse mailListResponse) {
                        if (mailListResponse.getCode() == AppConstant.REQUEST_SUCCESS) {
                            if (getView() != null) {
                                // Refresh and load-more deliver the same getData().getList()
                                // payload through different callbacks, which lets the view treat a
                                // first page differently from a later one.
                                getView().refreshMailListSuccess(mailListResponse.getData().getList());
                            }
                        } else {
                            if (getView() != null) {
                                // The failure callback gets the message string straight from the
                                // response, so the text shown on this path comes from the server.
                                getView().refreshMailListFailure(mailListResponse.getMsg());
                            }
                        }
                    }

                    @Override
                    public void onError(ExceptionHandle.ResponseException exception) {
                        if (getView() != null) {
                            // Each method's onError uses its own fixed text, so the view can show
                            // a message even when no response body was received.
                            getView().refreshMailListFailure("刷新列表失败");
                        }
                    }

                });
    }

    /**
     * 加载更多
     * @param netMailType           邮件类型
     * @param currentPage           当前页
     */
    public void loadMoreMailList(String netMailType, int currentPage) {
        // The page number is passed through unchanged. For example, after page 1 from
        // refreshMailList the caller passes 2 to get the next page, and the caller must itself
        // advance or keep its counter depending on which callback comes back.
        HeadApiRetrofit.getInstance()
                .queryMailListInfo(netMailType, currentPage, "")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<MailListResponse>() {
                    @Override
                    public void onNext(MailListResponse mailListResponse) {
                        if (mailListResponse.getCode() == AppConstant.REQUEST_SUCCESS) {
                            if (getView() != null) {
                                getView().loadMoreListSuccess(mailListResponse.getData().getList());
                            }
                        } else {
                            if (getView() != null) {
                                getView().loadMoreListFailure(mailListResponse.getMsg());
                            }
                        }
                    }

                    @Override
                    public void onError(ExceptionHandle.ResponseException exception) {
                        if (getView() != null) {
                            getView().loadMoreListFailure("加载邮件失败");
                        }
                    }

                });
    }

    /**
     * 彻底删除
     * @param selectLists          mailID
     */
    public void actualDelete(List<Long> selectLists) {
        // The caller's list of ids goes to the server as given, with no check here for an empty
        // list or duplicate ids.
        HeadApiRetrofit.getInstance()
                .actualDeleteMail(selectLists)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseResponse>() {

                    @Override
                    public void onNext(BaseResponse baseResponse) {
                        if (baseResponse.getCode() == AppConstant.REQUEST_SUCCESS) {
                            if (getView() != null) {
                                getView().actualDeleteSuccess();
                            }
                        } else {
                            if (getView() != null) {
                                getView().actualDeleteFailure(baseResponse.getMsg());
                            }
                        }
                    }

                    @Override
                    public void onError(ExceptionHandle.ResponseException exception) {
                        if (getView() != null) {
                            getView().actualDeleteFailure("彻底删除失败...");
                        }
                    }

                });
    }

    /**
     * 移动到目标邮件夹
     * @param targetNetMail         目标邮件类型
     * @param selectLists           mailID
     */
    public void moveListToTargetList(String targetNetMail, List<Long> selectLists) {
        // targetNetMail names the destination folder in the form the server takes, the same kind
        // of value MailDetailAtPresenter reads from MailType for the trash.
        HeadApiRetrofit.getInstance()
                .moveMailsToTargetMails(targetNetMail, selectLists)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseResponse>() {

                    @Override
                    public void onNext(BaseResponse baseResponse) {
                        if (baseResponse.getCode() == AppConstant.REQUEST_SUCCESS) {
                            if (getView() != null) {
                                // Move success carries no data back, only the signal, so any
                                // change to the rows on screen is up to the view.
                                getView().moveMailSuccess();
                            }
                        } else {
                            if (getView() != null) {
                                getView().moveMailFailure(baseResponse.getMsg());
                            }
                        }
                    }

                    @Override
                    public void onError(ExceptionHandle.ResponseException exception) {
                        if (getView() != null) {
                            getView().moveMailFailure("移动邮件失败");
                        }
                    }

                });
    }

    /**
     * 设置邮件已读,未读状态
     * @param mailSeenState         已读未读状态
     * @param selectLists           选择的列表
     */
    public void setMailSeenState(int mailSeenState, List<Long> selectLists) {
        // mailSeenState is forwarded as the integer the caller chose for read or unread, and this
        // class does not check its range.
        HeadApiRetrofit.getInstance()
                .setMailSeenState(mailSeenState, selectLists)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseResponse>() {

                    @Override
                    public void onNext(BaseResponse baseResponse) {
                        if (baseResponse.getCode() == AppConstant.REQUEST_SUCCESS) {
                            if (getView() != null) {
                                getView().setSeenStateSuccess();
                            }
                        } else {
                            if (getView() != null) {
                                getView().setSeenStateFailure(baseResponse.getMsg());
                            }
                        }
                    }

                    @Override
                    public void onError(ExceptionHandle.ResponseException exception) {
                        if (getView() != null) {
                            getView().setSeenStateFailure("设置邮件读取状态失败");
                        }
                    }

                });
    }

}
