/*
 * Lists goods applications page by page and submits a batch of new applications, reporting to
 * GoodsApplyAtView. The list query passes the page and isThirdFlag straight to HeadApiRetrofit and
 * tells the view whether more pages follow. The submit wraps its call in a loading dialog. Both
 * run on RxJava's io scheduler and reply on the Android main thread, where
 * AppConstant.REQUEST_SUCCESS chooses the success callback and any other code or a transport error
 * chooses the failure callback.
 */
package com.torravio.ui.presenter;

import com.torravio.base.HeadApiRetrofit;
import com.torravio.commom.AppConstant;
import com.torravio.model.request.SubmitApplyRequest;
import com.torravio.model.response.GoodsApplyResponse;
import com.torravio.ui.view.GoodsApplyAtView;
import com.zxl.baselib.bean.response.BaseResponse;
import com.zxl.baselib.ui.base.BaseActivity;
import com.zxl.baselib.ui.base.BaseObserver;
import com.zxl.baselib.ui.base.BasePresenter;
import com.zxl.baselib.ui.base.ExceptionHandle;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

/**
 * 物品申请
 */
public class GoodsApplyAtPresenter extends BasePresenter<GoodsApplyAtView> {


    public GoodsApplyAtPresenter(BaseActivity context) {
        super(context);
    }

    /**
     * 查询
     * @param curPage
     */
    public void queryList(int curPage, int isThirdFlag) {
        // No dialog is shown for list pages; isThirdFlag is forwarded unchanged.
        HeadApiRetrofit.getInstance().queryApplyGoodsList(curPage, isThirdFlag)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<GoodsApplyResponse>() {
                    @Override
                    public void onNext(GoodsApplyResponse goodsApplyResponse) {
                        if (getView() != null) {
                            if (goodsApplyResponse.getCode() == AppConstant.REQUEST_SUCCESS) {
                                // The second argument tells the view whether another page exists.
                                // For example, currPage 2 of totalPage 3 gives true, 3 of 3 gives
                                // false, and a result with totalPage 0 gives false for any page of
                                // 1 or above.
                                getView().queryListSuccess(
                                        goodsApplyResponse.getData().getList(),
                                        goodsApplyResponse.getData().getCurrPage() < goodsApplyResponse.getData().getTotalPage());
                            } else {
                                getView().queryListFailure(goodsApplyResponse.getMsg());
                            }
                        }
                    }

                    @Override
                    public void onError(ExceptionHandle.ResponseException exception) {
                        if (getView() != null) {
                            getView().queryListFailure(exception.getErrorInfo());
                        }
                    }
                });
    }

    /**
     * 提交申请
     * @param applyList
     */
    public void submitApplyList(List<SubmitApplyRequest> applyList) {
        // The dialog shown here is hidden in both onNext and onError, but only while the view is
        // attached.
        if (getView() != null) {
            getView().showLoadingDialog();
        }

        // The whole list goes in one request, so the batch succeeds or fails as one reply; an
        // empty list is sent as is.
        HeadApiRetrofit.getInstance().submitGoodsApply(applyList)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseResponse>() {
                    @Override
                    public void onNext(BaseResponse baseResponse) {
                        if (getView() != null) {
                            getView().hideLoadingDialog();
                            if (baseResponse.getCode() == AppConstant.REQUEST_SUCCESS) {
                                getView().submitApplySuccess();
                            } else {
                                getView().submitApplyFailure(baseResponse.getMsg());
                            }
                        }
                    }

                    @Override
                    public void onError(ExceptionHandle.ResponseException exception) {
                        if (getView() != null) {
                            getView().hideLoadingDialog();
                            getView().submitApplyFailure(exception.getErrorInfo());
                        }
                    }
                });
    }

}
