/*
 * Searches contacts by keyword and flattens the department-grouped response into one list, where
 * each employee carries its department name as its group. The request runs on the I/O thread and
 * the reply is handled on the main thread. A success code leads to the flattening in returnList,
 * and any other code leads to a failure message.
 */
package com.torravio.ui.presenter;

import com.torravio.base.HeadApiRetrofit;
import com.torravio.commom.AppConstant;
import com.torravio.model.bean.GroupLinkManBean;
import com.torravio.model.request.QueryLinkManRequest;
import com.torravio.model.response.AllLinkManResponse;
import com.torravio.ui.view.LinkManAtView;
import com.zxl.baselib.bean.response.BaseListResponse;
import com.zxl.baselib.ui.base.BaseActivity;
import com.zxl.baselib.ui.base.BaseObserver;
import com.zxl.baselib.ui.base.BasePresenter;
import com.zxl.baselib.ui.base.ExceptionHandle;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class LinkManAtPresenter extends BasePresenter<LinkManAtView> {

    public LinkManAtPresenter(BaseActivity context) {
        super(context);
    }

    /**
     * keywords goes into the request body unchanged.
     */
    public void queryLinkManLists(String keywords){
        HeadApiRetrofit.getInstance()
                .getQueryAllLinkMan(new QueryLinkManRequest(keywords))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseListResponse<AllLinkManResponse>>() {
                    @Override
                    public void onNext(BaseListResponse<AllLinkManResponse> baseListResponse) {
                        if (getView() != null) {
                            if (baseListResponse.getCode() == AppConstant.REQUEST_SUCCESS) {
                                // returnList is only reached after the view check above, so its
                                // own getView() calls rely on that check.
                                returnList(baseListResponse.getData());
                            } else {
                                getView().queryGroupLinkMainFailure(baseListResponse.getMsg());
                            }
                        }
                    }

                    @Override
                    public void onError(ExceptionHandle.ResponseException responseException) {
                        if (getView() != null) {
                            getView().queryGroupLinkMainFailure("网络错误");
                        }
                    }
                });
    }

    /**
     * Walks the departments in order, and the employees of each in order. For example, department
     * A with two employees and department B with one give three beans, the first two grouped as A.
     * A department with a null employee list is skipped.
     */
    private void returnList(List<AllLinkManResponse> list){
        List<GroupLinkManBean> linkManBeans = new ArrayList<>();
        if(list != null && list.size() != 0){
            for (int i = 0; i < list.size(); i++) {
                AllLinkManResponse allLinkManResponse = list.get(i);
                if(allLinkManResponse.getEmployeeList() != null){
                    for (int j = 0; j < allLinkManResponse.getEmployeeList().size(); j++) {
                        GroupLinkManBean linkManBean = allLinkManResponse.getEmployeeList().get(j);
                        // The employee bean from the response is changed in place, so the group
                        // label is stored on that same object.
                        linkManBean.setGroup(allLinkManResponse.getDepartmentName());
                        linkManBeans.add(linkManBean);
                    }
                }
            }
            getView().queryGroupLinkManSuccess(linkManBeans);
        }else {
            // Null or empty data still reports success, with an empty list.
            getView().queryGroupLinkManSuccess(linkManBeans);
        }
    }

}
