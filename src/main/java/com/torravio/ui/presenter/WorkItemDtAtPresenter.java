/*
 * Fetches the detail of one work item by id and passes it to the WorkItemDtAtView. The request
 * runs on the io scheduler and the outcome arrives on the main thread. A success code hands over
 * the response data, any other code passes the server message, and a network error passes a fixed
 * message.
 */
package com.torravio.ui.presenter;

import com.torravio.base.HeadApiRetrofit;
import com.torravio.commom.AppConstant;
import com.torravio.model.response.WorkItemDetailResponse;
import com.torravio.ui.view.WorkItemDtAtView;
import com.zxl.baselib.bean.response.BaseResponse;
import com.zxl.baselib.ui.base.BaseActivity;
import com.zxl.baselib.ui.base.BaseObserver;
import com.zxl.baselib.ui.base.BasePresenter;
import com.zxl.baselib.ui.base.ExceptionHandle;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class WorkItemDtAtPresenter extends BasePresenter<WorkItemDtAtView> {

    public WorkItemDtAtPresenter(BaseActivity context) {
        super(context);
    }


    /**
     * View callbacks are skipped when getView() returns null at the moment the response or error
     * arrives.
     */
    public void queryWorkItemDetail(long workItemID) {
        HeadApiRetrofit.getInstance().getQueryWorkItemDetail(workItemID)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseResponse<WorkItemDetailResponse>>() {
                    @Override
                    public void onNext(BaseResponse<WorkItemDetailResponse> response) {
                        if (getView() != null) {
                            if (response.getCode() == AppConstant.REQUEST_SUCCESS) {
                                getView().queryWorkItemDetailSuccess(response.getData());
                            } else {
                                getView().queryWorkItemDetailFailure(response.getMsg());
                            }
                        }
                    }

                    @Override
                    public void onError(ExceptionHandle.ResponseException exception) {
                        if (getView() != null) {
                            getView().queryWorkItemDetailFailure("网络错误");
                        }
                    }
                });
    }

}
