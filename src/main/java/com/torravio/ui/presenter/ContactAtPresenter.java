/*
 * Loads the mail contact list for ContactAtView. The query runs on an IO thread. The main-thread
 * callback passes the whole response to the view on success, or a message on failure. The
 * presenter keeps no state between calls.
 */
package com.torravio.ui.presenter;

import com.torravio.base.HeadApiRetrofit;
import com.torravio.commom.AppConstant;
import com.torravio.model.response.CntListResponse;
import com.torravio.ui.view.ContactAtView;
import com.zxl.baselib.ui.base.BaseActivity;
import com.zxl.baselib.ui.base.BaseObserver;
import com.zxl.baselib.ui.base.BasePresenter;
import com.zxl.baselib.ui.base.ExceptionHandle;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 联系人Presenter
 */

public class ContactAtPresenter extends BasePresenter<ContactAtView> {


    public ContactAtPresenter(BaseActivity context) {
        super(context);
    }

    /**
     * 查询联系人
     */
    public void queryMailContactLists() {
        HeadApiRetrofit.getInstance().queryMailContacts()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<CntListResponse>() {
                    @Override
                    public void onNext(CntListResponse cntListResponse) {
                        // The result code is checked before the view, so each branch tests the
                        // view separately. A null view still drops the result either way.
                        if (cntListResponse.getCode() == AppConstant.REQUEST_SUCCESS) {
                            //请求成功
                            if (getView() != null) {
                                // The full CntListResponse is handed over rather than just its
                                // data, which leaves the unpacking to the view.
                                getView().queryContactsSuccess(cntListResponse);
                            }
                        } else {
                            if (getView() != null) {
                                getView().queryContactFailure(cntListResponse.getMsg());
                            }
                        }
                    }

                    @Override
                    public void onError(ExceptionHandle.ResponseException e) {
                        if (getView() != null) {
                            // Network and parse errors show a fixed message, so the cause held in
                            // e never reaches the view.
                            getView().queryContactFailure("获取联系人失败!");
                        }
                    }
                });

    }

}
