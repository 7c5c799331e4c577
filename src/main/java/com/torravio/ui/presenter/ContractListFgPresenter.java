/*
 * Fetches pages of the purchase contract list for a fragment's view, filtered by tab value, a date
 * range and a search key. A first-page load that is not a pull-to-refresh covers the screen and
 * hides the owning activity's create button while the request is in flight; the reply or error
 * undoes both. Results arrive on the Android main thread. List data goes to queryContractSuccess,
 * and server or transport messages go to queryContractFailure.
 */
package com.torravio.ui.presenter;

import com.torravio.base.HeadApiRetrofit;
import com.torravio.commom.AppConstant;
import com.torravio.model.request.ContractListRequest;
import com.torravio.model.response.ContractListResponse;
import com.torravio.ui.activity.purchase.contract.ContractListActivity;
import com.torravio.ui.view.ContractListFgView;
import com.zxl.baselib.ui.base.BaseActivity;
import com.zxl.baselib.ui.base.BaseObserver;
import com.zxl.baselib.ui.base.BasePresenter;
import com.zxl.baselib.ui.base.ExceptionHandle;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class ContractListFgPresenter extends BasePresenter<ContractListFgView> {

    /**
     * The context passed here must be a ContractListActivity, because queryPsList casts mContext
     * to that type to toggle the create button.
     */
    public ContractListFgPresenter(BaseActivity context) {
        super(context);
    }

    /**
     * 查询采购合同列表
     * @param tabValue
     * @param startDate
     * @param initDate
     * @param key
     * @param curPage
     * @param isPulling
     */
    public void queryPsList(String tabValue, String startDate, String initDate, String key, int curPage, boolean isPulling) {
        // For example, a first-page load with isPulling false covers the screen, while a
        // pull-to-refresh of that page or a load of any later page leaves the list visible.
        if (getView() != null && curPage == AppConstant.FIRST_PAGE_NUM && !isPulling) {
            getView().showCoverDialog();
            // 隐藏“+”号
            ((ContractListActivity)mContext).hideCreateBtn();
        }
        ContractListRequest contractsRequest =
                new ContractListRequest(tabValue, startDate, initDate, key, curPage);

        HeadApiRetrofit.getInstance().queryContractsList(contractsRequest)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ContractListResponse>() {
                    @Override
                    public void onNext(ContractListResponse contractListResponse) {
                        // The same three-part test as above is repeated so that only the call that
                        // raised the cover lowers it and restores the create button.
                        if (getView() != null && curPage == AppConstant.FIRST_PAGE_NUM && !isPulling) {
                            getView().hideCoverDialog();
                            // 显示“+”号
                            ((ContractListActivity)mContext).showCreateBtn();
                        }

                        if (contractListResponse.getCode() == AppConstant.REQUEST_SUCCESS) {
                            if (getView() != null) {
                                getView().queryContractSuccess(contractListResponse.getData().getList());
                            }
                        } else {
                            if (getView() != null) {
                                getView().queryContractFailure(contractListResponse.getMsg());
                            }
                        }
                    }

                    @Override
                    public void onError(ExceptionHandle.ResponseException exception) {
                        if (getView() != null) {
                            getView().queryContractFailure(exception.getErrorInfo());
                        }

                        if (getView() != null && curPage == AppConstant.FIRST_PAGE_NUM && !isPulling) {
                            getView().hideCoverDialog();
                            // 显示“+”号
                            ((ContractListActivity)mContext).showCreateBtn();
                        }
                    }
                });
    }

}
