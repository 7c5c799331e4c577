/*
 * Backs the purchase-order list: it fetches one page of orders filtered by status, time range and
 * keywords, and voids an order by id. Only for a first-page load that is not a pull-to-refresh
 * does the list query show a cover dialog and hide the host activity's create button. It restores
 * both when the response or error arrives, and later pages and pulls change neither. Both calls
 * run on RxJava's IO scheduler and report on the Android main thread. The presenter needs its
 * context to be a POrderListActivity, since it casts mContext to that type to toggle the button.
 */
package com.torravio.ui.presenter;

import com.torravio.base.HeadApiRetrofit;
import com.torravio.commom.AppConstant;
import com.torravio.model.request.PsListRequest;
import com.torravio.model.response.PsListResponse;
import com.torravio.ui.activity.purchase.POrderListActivity;
import com.torravio.ui.view.PsListFgView;
import com.zxl.baselib.bean.response.BaseResponse;
import com.zxl.baselib.ui.base.BaseActivity;
import com.zxl.baselib.ui.base.BaseObserver;
import com.zxl.baselib.ui.base.BasePresenter;
import com.zxl.baselib.ui.base.ExceptionHandle;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class PsListFgPresenter extends BasePresenter<PsListFgView> {

    public PsListFgPresenter(BaseActivity context) {
        super(context);
    }

    /**
     * For example, curPage equal to FIRST_PAGE_NUM with isPull false shows the cover and hides the
     * button. The same page with isPull true, or any later page, skips both.
     */
    public void queryPsList(String status, String startTime, String endTime, String keywords, int curPage,
                            boolean isPull) {
        if (getView() != null) {
            // This page-and-pull test is repeated in both callbacks with the same captured
            // arguments, which keeps the show and hide calls paired. Changing one of the three
            // copies alone would leave the cover or the hidden button stuck.
            if (curPage == AppConstant.FIRST_PAGE_NUM) {
                if (!isPull) {
                    getView().showCoverDialog();
                    ((POrderListActivity) mContext).hideCreateBtn();
                }
            }
        }
        PsListRequest request = new PsListRequest(
                status, startTime, endTime, keywords, curPage
        );
        HeadApiRetrofit.getInstance().queryPurchaseList(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<PsListResponse>() {
                    @Override
                    public void onNext(PsListResponse psListResponse) {
                        if (getView() != null) {
                            // The cover is removed before the code is checked, so it disappears on
                            // success and on server-side failure alike.
                            if (curPage == AppConstant.FIRST_PAGE_NUM) {
                                if (!isPull) {
                                    getView().hideCoverDialog();
                                    ((POrderListActivity) mContext).showCreateBtn();
                                }
                            }
                        }
                        if (psListResponse.getCode() == AppConstant.REQUEST_SUCCESS) {
                            if (getView() != null) {
                                // Only the inner list from the response data reaches the view; the
                                // rest of the data object is not passed on.
                                getView().queryPsListSuccess(psListResponse.getData().getList());
                            }
                        } else {
                            if (getView() != null) {
                                getView().queryPsListFailure(psListResponse.getMsg());
                            }
                        }
                    }

                    @Override
                    public void onError(ExceptionHandle.ResponseException e) {
                        if (getView() != null) {
                            // Here the failure is reported before the cover is hidden, the reverse
                            // of the order in onNext.
                            getView().queryPsListFailure(e.getErrorInfo());
                        }
                        if (getView() != null) {
                            if (curPage == AppConstant.FIRST_PAGE_NUM) {
                                if (!isPull) {
                                    getView().hideCoverDialog();
                                    ((POrderListActivity) mContext).showCreateBtn();
                                }
                            }
                        }
                    }
                });
    }

    //通过ID作废订单
    public void dropOrderByID(String orderId) {
        if (getView() != null) {
            // Voiding uses the loading dialog rather than the cover, and every outcome below
            // closes it.
            getView().showLoadingDialog();
        }
        HeadApiRetrofit.getInstance().deleteOrderById(orderId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseResponse>() {
                    @Override
                    public void onNext(BaseResponse baseResponse) {
                        if (baseResponse.getCode() == AppConstant.REQUEST_SUCCESS) {
                            if (getView() != null) {
                                getView().hideLoadingDialog();
                                getView().dropOrderSuccess();
                            }
                        } else {
                            if (getView() != null) {
                                getView().hideLoadingDialog();
                                getView().dropOrderFailure(baseResponse.getMsg());
                            }
                        }
                    }

                    @Override
                    public void onError(ExceptionHandle.ResponseException e) {
                        if (getView() != null) {
                            getView().hideLoadingDialog();
                            getView().dropOrderFailure(e.getErrorInfo());
                        }
                    }
                });
    }

}
