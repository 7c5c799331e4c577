/*
 * Loads pages of work items and submits a batch of daily-plan requests for the WorkItemAtView.
 * Both calls post through HeadApiRetrofit on the io scheduler and deliver results on the main
 * thread. A success code goes to the view's success callback; any other code, or a network error,
 * goes to its failure callback.
 */
package com.torravio.ui.presenter;

import com.torravio.base.HeadApiRetrofit;
import com.torravio.commom.AppConstant;
import com.torravio.model.bean.WorkItemBean;
import com.torravio.model.request.MakeDailyPlanRequest;
import com.torravio.model.request.WorksRequest;
import com.torravio.ui.view.WorkItemAtView;
import com.zxl.baselib.bean.response.BasePageListResponse;
import com.zxl.baselib.bean.response.BaseResponse;
import com.zxl.baselib.ui.base.BaseActivity;
import com.zxl.baselib.ui.base.BaseObserver;
import com.zxl.baselib.ui.base.BasePresenter;
import com.zxl.baselib.ui.base.ExceptionHandle;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class WorkItemAtPresenter extends BasePresenter<WorkItemAtView> {

    public WorkItemAtPresenter(BaseActivity context) {
        super(context);
    }


    /**
     * Wraps the page number in a WorksRequest. On success only the list inside the paged data is
     * passed on, not the paging wrapper.
     */
    public void queryWorkItemLists(int curPage) {
        HeadApiRetrofit.getInstance().postQueryWorkItemList(new WorksRequest(curPage))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BasePageListResponse<WorkItemBean>>() {
                    @Override
                    public void onNext(BasePageListResponse<WorkItemBean> workItemBeanBasePageListResponse) {
                        if (getView() != null) {
                            if (workItemBeanBasePageListResponse.getCode() == AppConstant.REQUEST_SUCCESS) {
                                getView().queryWorksSuccess(workItemBeanBasePageListResponse.getData().getList());
                            } else {
                                getView().queryWorksFailure(workItemBeanBasePageListResponse.getMsg());
                            }
                        }
                    }

                    @Override
                    public void onError(ExceptionHandle.ResponseException exception) {
                        if (getView() != null) {
                            getView().queryWorksFailure("网络错误");
                        }
                    }
                });
    }

    /**
     * Sends the whole list in one request body. The loading dialog is shown before subscribing. It
     * is hidden on both the result path and the error path, before the outcome callback, so it
     * does not stay up once a response or error reaches an attached view.
     */
    public void makeDailyPlan(List<MakeDailyPlanRequest> list) {
        getView().showLoadingDialog();
        HeadApiRetrofit.getInstance().postMakeDailyPlan(list)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseResponse>() {
                    @Override
                    public void onNext(BaseResponse baseResponse) {
                        if (getView() != null) {
                            getView().hideLoadingDialog();
                            if (baseResponse.getCode() == AppConstant.REQUEST_SUCCESS) {
                                // The success message is a fixed string, not the server's message.
                                getView().makePlanSuccess("生成今日计划成功");
                            } else {
                                getView().makePlanFailure(baseResponse.getMsg());
                            }
                        }
                    }

                    @Override
                    public void onError(ExceptionHandle.ResponseException exception) {
                        if (getView() != null) {
                            getView().hideLoadingDialog();
                            getView().makePlanFailure("网络错误");

                        }
                    }
                });
    }


}
