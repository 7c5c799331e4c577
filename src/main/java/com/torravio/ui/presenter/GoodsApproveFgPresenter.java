/*
 * Loads pages of the goods approval list for a fragment's view, filtered by a status string. A
 * first-page load that is not a pull-to-refresh covers the screen until the reply or error
 * arrives; other loads show nothing extra. Replies come back on the Android main thread. A code
 * equal to AppConstant.REQUEST_SUCCESS sends the page's list to queryApproveListSuccess, and any
 * other code or a transport error sends a message to queryApproveListFailure.
 */
package com.torravio.ui.presenter;

import com.torravio.base.HeadApiRetrofit;
import com.torravio.commom.AppConstant;
import com.torravio.model.request.ApproveListRequest;
import com.torravio.model.response.GoodsApproveResponse;
import com.torravio.ui.view.GoodsApproveFgView;
import com.zxl.baselib.ui.base.BaseActivity;
import com.zxl.baselib.ui.base.BaseObserver;
import com.zxl.baselib.ui.base.BasePresenter;
import com.zxl.baselib.ui.base.ExceptionHandle;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 物品审批
 */
public class GoodsApproveFgPresenter extends BasePresenter<GoodsApproveFgView> {

    public GoodsApproveFgPresenter(BaseActivity context) {
        super(context);
    }

    /**
     * 查询物品审批列表
     * @param status
     * @param curPage
     * @param isPulling
     */
    public void queryApproveList(String status, int curPage, boolean isPulling) {
        // For example, curPage equal to FIRST_PAGE_NUM with isPulling false raises the cover; the
        // same page with isPulling true, or any later page, does not.
        if (getView() != null && curPage == AppConstant.FIRST_PAGE_NUM && !isPulling) {
            getView().showCoverDialog();
        }

        // status is sent with the page number unchanged.
        ApproveListRequest approveListRequest = new ApproveListRequest(status, curPage);

        HeadApiRetrofit.getInstance().queryApproveList(approveListRequest)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<GoodsApproveResponse>() {
                    @Override
                    public void onNext(GoodsApproveResponse goodsApproveResponse) {
                        if (getView() != null) {
                            // The cover test is repeated with the same captured curPage and
                            // isPulling, so only the call that raised the cover lowers it, and it
                            // is lowered before the result is handed over.
                            if (curPage == AppConstant.FIRST_PAGE_NUM && !isPulling) {
                                getView().hideCoverDialog();
                            }

                            if (goodsApproveResponse.getCode() == AppConstant.REQUEST_SUCCESS) {
                                getView().queryApproveListSuccess(goodsApproveResponse.getData().getList());
                            } else {
                                getView().queryApproveListFailure(goodsApproveResponse.getMsg());
                            }
                        }
                    }

                    @Override
                    public void onError(ExceptionHandle.ResponseException exception) {
                        if (getView() != null) {
                            if (curPage == AppConstant.FIRST_PAGE_NUM && !isPulling) {
                                getView().hideCoverDialog();
                            }
                            getView().queryApproveListFailure(exception.getErrorInfo());
                        }
                    }
                });

    }

}
