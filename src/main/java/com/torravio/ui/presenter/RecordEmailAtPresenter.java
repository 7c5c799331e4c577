/*
 * Fetches a record's mail content by id on the io scheduler and hands the resulting list to
 * RecordEmailAtView on the Android main thread.
 */
package com.torravio.ui.presenter;

import com.torravio.base.HeadApiRetrofit;
import com.torravio.model.bean.RecordEmailBean;
import com.torravio.ui.view.RecordEmailAtView;
import com.zxl.baselib.bean.response.BaseListResponse;
import com.zxl.baselib.ui.base.BaseActivity;
import com.zxl.baselib.ui.base.BaseObserver;
import com.zxl.baselib.ui.base.BasePresenter;
import com.zxl.baselib.ui.base.ExceptionHandle;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class RecordEmailAtPresenter extends BasePresenter<RecordEmailAtView> {

    public RecordEmailAtPresenter(BaseActivity context) {
        super(context);
    }

    public void queryEmailDetail(long id) {
        HeadApiRetrofit.getInstance().queryMailContent(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseListResponse<RecordEmailBean>>() {
                    @Override
                    public void onNext(BaseListResponse<RecordEmailBean> listResponse) {
                        if(getView() != null){
                            getView().queryRecordEmailSuccess(listResponse.getData());
                        }
                    }

                    @Override
                    public void onError(ExceptionHandle.ResponseException e) {
                        if(getView() != null){
                            getView().queryRecordEmailFailure(e.getErrorInfo());
                        }
                    }
                });
    }
}
