/*
 * Searches work items by keyword and passes the list from the matching page, or an error message,
 * to the view. The call is made on an I/O thread and answered on the main thread. A response code
 * equal to AppConstant.REQUEST_SUCCESS marks success, and any other code is treated as failure.
 */
package com.torravio.ui.presenter;

import com.torravio.base.HeadApiRetrofit;
import com.torravio.commom.AppConstant;
import com.torravio.model.bean.WorkItemBean;
import com.torravio.model.request.WorksRequest;
import com.torravio.ui.view.LinkWorkItemAtView;
import com.zxl.baselib.bean.response.BasePageListResponse;
import com.zxl.baselib.ui.base.BaseActivity;
import com.zxl.baselib.ui.base.BaseObserver;
import com.zxl.baselib.ui.base.BasePresenter;
import com.zxl.baselib.ui.base.ExceptionHandle;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class LinkWorkItemAtPresenter extends BasePresenter<LinkWorkItemAtView> {

    public LinkWorkItemAtPresenter(BaseActivity context) {
        super(context);
    }

    /**
     * keyWord is wrapped in a WorksRequest and posted as it is.
     */
    public void queryWorksList(String keyWord){
        HeadApiRetrofit.getInstance()
                .postQueryWorkItemList(new WorksRequest(keyWord))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BasePageListResponse<WorkItemBean>>() {
                    @Override
                    public void onNext(BasePageListResponse<WorkItemBean> basePageListResponse) {
                        if(getView() != null){
                            if(basePageListResponse.getCode() == AppConstant.REQUEST_SUCCESS){
                                // Only the list inside the paged data is forwarded to the view.
                                getView().queryLinkWorkItemsSuccess(basePageListResponse.getData().getList());
                            }else {
                                getView().queryLinkWorkItemFailure(basePageListResponse.getMsg());
                            }
                        }
                    }

                    @Override
                    public void onError(ExceptionHandle.ResponseException responseException) {
                        // An error raised before any response arrives is reported with a fixed
                        // message, and the exception itself is not shown.
                        if(getView() != null){
                            getView().queryLinkWorkItemFailure("网路错误");
                        }
                    }
                });
    }

}
