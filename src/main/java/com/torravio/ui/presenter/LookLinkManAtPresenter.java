/*
 * Serves a screen that lists the people related to a work item, grouped by level, and lets the
 * user assign a plan from it. queryLinkManLists fetches the groups by id, and returnListData
 * flattens them into one list tagged with each group's level name. actionMakePlan posts the
 * assignment and wraps it in a loading dialog. Both requests run on the I/O thread and report back
 * on the main thread, and the two calls share no state.
 */
package com.torravio.ui.presenter;

import com.torravio.base.HeadApiRetrofit;
import com.torravio.commom.AppConstant;
import com.torravio.model.bean.LookLinkManBean;
import com.torravio.model.request.MakePlanWorkRequest;
import com.torravio.model.response.RelatedManResponse;
import com.torravio.ui.view.LookLinkManAtView;
import com.zxl.baselib.bean.response.BaseListResponse;
import com.zxl.baselib.bean.response.BaseResponse;
import com.zxl.baselib.ui.base.BaseActivity;
import com.zxl.baselib.ui.base.BaseObserver;
import com.zxl.baselib.ui.base.BasePresenter;
import com.zxl.baselib.ui.base.ExceptionHandle;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class LookLinkManAtPresenter extends BasePresenter<LookLinkManAtView> {

    public LookLinkManAtPresenter(BaseActivity context) {
        super(context);
    }

    /**
     * id is passed directly to the query for related people.
     */
    public void queryLinkManLists(long id) {
        HeadApiRetrofit.getInstance()
                .getQueryLookMan(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseListResponse<RelatedManResponse>>() {
                    @Override
                    public void onNext(BaseListResponse<RelatedManResponse> baseListResponse) {
                        if (getView() != null) {
                            if (baseListResponse.getCode() == AppConstant.REQUEST_SUCCESS) {
                                // returnListData calls getView() without its own check and relies
                                // on the null check just above.
                                returnListData(baseListResponse.getData());
                            } else {
                                getView().queryLookLinkManFailure(baseListResponse.getMsg());
                            }
                        }
                    }

                    @Override
                    public void onError(ExceptionHandle.ResponseException responseException) {
                        if (getView() != null) {
                            getView().queryLookLinkManFailure("网络错误");
                        }
                    }
                });
    }

    /**
     * Keeps the group order, then the employee order. For example, level X with one person and
     * level Y with two give three beans, the last two labelled Y. A group with a null employee
     * list adds nothing, and null or empty data gives an empty list that is still reported as
     * success.
     */
    private void returnListData(List<RelatedManResponse> data) {
        List<LookLinkManBean> manBeans = new ArrayList<>();
        if (data != null && data.size() != 0) {
            for (int i = 0; i < data.size(); i++) {
                RelatedManResponse relatedManResponse = data.get(i);
                if (relatedManResponse.getEmployeeList() != null) {
                    for (int j = 0; j < relatedManResponse.getEmployeeList().size(); j++) {
                        LookLinkManBean lookLinkManBean = relatedManResponse.getEmployeeList().get(j);
                        // The level name is written onto the bean from the response itself before
                        // the bean is added.
                        lookLinkManBean.setLevelName(relatedManResponse.getLevelName());
                        manBeans.add(lookLinkManBean);
                    }
                }
            }
        }
        getView().queryLookLinkManSuccess(manBeans);
    }

    public void actionMakePlan(MakePlanWorkRequest makePlanWorkRequest) {
        // The dialog opens before the request starts. Both callbacks below hide it again whenever
        // the view is still attached.
        getView().showLoadingDialog();
        HeadApiRetrofit.getInstance().postMakePlanFromWork(makePlanWorkRequest)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseResponse>() {
                    @Override
                    public void onNext(BaseResponse baseResponse) {
                        if (getView() != null) {
                            // Hiding comes first, so the dialog is gone before the success or
                            // failure message appears.
                            getView().hideLoadingDialog();
                            if (baseResponse.getCode() == AppConstant.REQUEST_SUCCESS) {
                                // On success the view gets a fixed confirmation text, not the
                                // server's message.
                                getView().makePlanSuccess("分配工作成功");
                            } else {
                                getView().makePlanFailure(baseResponse.getMsg());
                            }
                        }
                    }

                    @Override
                    public void onError(ExceptionHandle.ResponseException responseException) {
                        if (getView() != null) {
                            getView().hideLoadingDialog();
                            // A transport error closes the dialog and then reports a fixed
                            // network-error message.
                            getView().makePlanFailure("网络错误");
                        }
                    }
                });
    }

}
