/*
 * Queries one page of the mail list, filtered by mail type and keywords, and hands the entries to
 * SearchAtView on the Android main thread.
 */
package com.torravio.ui.presenter;

import com.torravio.base.HeadApiRetrofit;
import com.torravio.commom.AppConstant;
import com.torravio.model.response.MailListResponse;
import com.torravio.ui.view.SearchAtView;
import com.zxl.baselib.ui.base.BaseActivity;
import com.zxl.baselib.ui.base.BaseObserver;
import com.zxl.baselib.ui.base.BasePresenter;
import com.zxl.baselib.ui.base.ExceptionHandle;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class SearchAtPresenter extends BasePresenter<SearchAtView> {

    public SearchAtPresenter(BaseActivity context) {
        super(context);
    }

    /**
     * The keywords are final so the observer can return them with the results, letting the view
     * pair each list with the search that produced it. The API receives the page before the
     * keywords, unlike this method's parameter order. A success code delivers getData().getList(),
     * another code forwards the server message, and a transport error sends a fixed failure
     * message.
     */
    public void querySearchList(final String netMailType, final String keywords, int currentPage) {

        HeadApiRetrofit.getInstance().queryMailListInfo(netMailType, currentPage, keywords)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<MailListResponse>() {
                    @Override
                    public void onNext(MailListResponse mailListResponse) {
                        if (mailListResponse.getCode() == AppConstant.REQUEST_SUCCESS) {
                            if (getView() != null) {
                                getView().querySearchListSuccess(mailListResponse.getData().getList(), keywords);
                            }
                        } else {
                            if (getView() != null) {
                                getView().querySearchListFailure(mailListResponse.getMsg());
                            }
                        }
                    }

                    @Override
                    public void onError(ExceptionHandle.ResponseException e) {
                        if (getView() != null) {
                            getView().querySearchListFailure("获取搜索列表失败");
                        }
                    }
                });
    }
}
