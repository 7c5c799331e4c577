/*
 * Fetches the default contract clause content from the server for ClauseEditAtView. One query runs
 * on an IO thread. On the main thread its data or an error message is passed to the view, with no
 * loading dialog and no state kept in the presenter.
 */
package com.torravio.ui.presenter;

import com.torravio.base.HeadApiRetrofit;
import com.torravio.commom.AppConstant;
import com.torravio.model.response.ClauseEditResponse;
import com.torravio.ui.view.ClauseEditAtView;
import com.zxl.baselib.ui.base.BaseActivity;
import com.zxl.baselib.ui.base.BaseObserver;
import com.zxl.baselib.ui.base.BasePresenter;
import com.zxl.baselib.ui.base.ExceptionHandle;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class ClauseEditAtPresenter extends BasePresenter<ClauseEditAtView> {


    public ClauseEditAtPresenter(BaseActivity context) {
        super(context);
    }

    /**
     * 获取默认的合同条款生成
     */
    public void getDefaultClause() {
        // Takes no arguments, so every call asks for the same default, and repeated calls simply
        // start more requests.
        HeadApiRetrofit.getInstance().queryDefaultClause()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ClauseEditResponse>() {
                    @Override
                    public void onNext(ClauseEditResponse clauseEditResponse) {
                        // A null view at reply time means the result is dropped.
                        if (getView() != null) {
                            //成功获取
                            if (clauseEditResponse.getCode() == AppConstant.REQUEST_SUCCESS) {
                                getView().getDefaultClauseSuccess(clauseEditResponse.getData());
                            } else {
                                getView().getDefaultClauseFailure(clauseEditResponse.getMsg());
                            }
                        }
                    }

                    @Override
                    public void onError(ExceptionHandle.ResponseException e) {
                        if (getView() != null) {
                            // Errors reach the view through the same failure method as a
                            // non-success code, carrying e's error text.
                            getView().getDefaultClauseFailure(e.getErrorInfo());
                        }
                    }
                });
    }
}
