/*
 * Loads pages of the goods record list for a fragment's view, filtered by a status string. It
 * follows the same pattern as the approval list: a first-page load that is not a pull-to-refresh
 * covers the screen, and the reply or error lowers the cover before reporting. Results come back
 * on the Android main thread. The page's list goes to queryRecordListSuccess, and server or
 * transport messages go to queryRecordListFailure.
 */
package com.torravio.ui.presenter;

import com.torravio.base.HeadApiRetrofit;
import com.torravio.commom.AppConstant;
import com.torravio.model.request.RecordListRequest;
import com.torravio.model.response.RecordListResponse;
import com.torravio.ui.view.GoodsRecordFgView;
import com.zxl.baselib.ui.base.BaseActivity;
import com.zxl.baselib.ui.base.BaseObserver;
import com.zxl.baselib.ui.base.BasePresenter;
import com.zxl.baselib.ui.base.ExceptionHandle;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 物品领用
 */
public class GoodsRecordFgPresenter extends BasePresenter<GoodsRecordFgView> {

    public GoodsRecordFgPresenter(BaseActivity context) {
        super(context);
    }

    /**
     * 查询领用列表
     * @param status
     * @param curPage
     * @param isPulling
     */
    public void queryRecordsList(String status, int curPage, boolean isPulling) {
        // For example, the first page loaded with isPulling false raises the cover; a
        // pull-to-refresh, or a load of the page after FIRST_PAGE_NUM, leaves it down.
        if (getView() != null && curPage == AppConstant.FIRST_PAGE_NUM && !isPulling) {
            getView().showCoverDialog();
        }

        // status and the page number are sent as given.
        RecordListRequest recordListRequest = new RecordListRequest(status, curPage);

        HeadApiRetrofit.getInstance().queryRecordList(recordListRequest)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<RecordListResponse>() {
                    @Override
                    public void onNext(RecordListResponse recordListResponse) {
                        if (getView() != null) {
                            // The cover test repeats the one made before the request with the same
                            // captured values, so a cover is lowered only by the call that raised
                            // it.
                            if (curPage == AppConstant.FIRST_PAGE_NUM && !isPulling) {
                                getView().hideCoverDialog();
                            }

                            if (recordListResponse.getCode() == AppConstant.REQUEST_SUCCESS) {
                                getView().queryRecordListSuccess(recordListResponse.getData().getList());
                            } else {
                                getView().queryRecordListFailure(recordListResponse.getMsg());
                            }
                        }
                    }

                    @Override
                    public void onError(ExceptionHandle.ResponseException exception) {
                        if (getView() != null) {
                            if (curPage == AppConstant.FIRST_PAGE_NUM && !isPulling) {
                                getView().hideCoverDialog();
                            }
                            getView().queryRecordListFailure(exception.getErrorInfo());
                        }
                    }
                });
    }

}
