/*
 * Loads a message list for a given type from the head API and marks messages read, passing each
 * outcome to the attached MsgCntAtView. Every request runs on the RxJava io scheduler and delivers
 * its result on the Android main thread, so view callbacks run on the main thread. The view may
 * have detached by the time a response arrives, so each callback checks getView() first and drops
 * the result when it is null. A response counts as success only when its code equals
 * AppConstant.REQUEST_SUCCESS. Refresh always asks for page 1, while load-more uses the caller's
 * page number, so the caller tracks paging.
 */
package com.torravio.ui.presenter;

import com.torravio.base.HeadApiRetrofit;
import com.torravio.commom.AppConstant;
import com.torravio.model.response.MsgContentResponse;
import com.torravio.ui.view.MsgCntAtView;
import com.zxl.baselib.bean.response.BaseResponse;
import com.zxl.baselib.ui.base.BaseActivity;
import com.zxl.baselib.ui.base.BaseObserver;
import com.zxl.baselib.ui.base.BasePresenter;
import com.zxl.baselib.ui.base.ExceptionHandle;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class MsgCntAtPresenter extends BasePresenter<MsgCntAtView> {
    public MsgCntAtPresenter(BaseActivity context) {
        super(context);
    }

    /**
     * Requests page 1 of msgType, so the view should replace its list with the result rather than
     * append it. The items are read from data.getList() of the MsgContentResponse.
     */
    public void refreshMsgList(Integer msgType){
        HeadApiRetrofit.getInstance().queryMessageList(msgType,1).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<MsgContentResponse>() {
                    @Override
                    public void onNext(MsgContentResponse msgContentResponse) {
                        if (msgContentResponse.getCode()==AppConstant.REQUEST_SUCCESS){
                            if (getView()!=null){
                                getView().refreshMsgSuccess(msgContentResponse.getData().getList());
                            }
                        }else {
                            // Any code other than AppConstant.REQUEST_SUCCESS forwards the
                            // server's own message to the failure callback.
                            if (getView()!=null){
                                getView().refreshMsgFailure(msgContentResponse.getMsg());
                            }
                        }
                    }

                    @Override
                    public void onError(ExceptionHandle.ResponseException exception) {
                        // Errors reported through BaseObserver arrive here. The exception detail
                        // is dropped in favour of a fixed failure message.
                        if (getView()!=null){
                            getView().refreshMsgFailure("刷新消息列表失败");
                        }
                    }
                });
    }

    /**
     * Fetches currentPage for msgType, passing the page number through unchanged. With currentPage
     * 3, the view receives page 3's items through loadMoreMsgSuccess and has to append them
     * itself.
     */
    public void loadMoreMsgList(Integer msgType,int currentPage){
        HeadApiRetrofit.getInstance().queryMessageList(msgType,currentPage).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<MsgContentResponse>() {
                    @Override
                    public void onNext(MsgContentResponse msgContentResponse) {
                        // Returning early when the view has detached covers both the success and
                        // the failure branch with one check.
                        if (getView()==null){
                            return;
                        }
                        if (msgContentResponse.getCode()==AppConstant.REQUEST_SUCCESS){
                            getView().loadMoreMsgSuccess(msgContentResponse.getData().getList());
                        }else {
                            getView().loadMoreMsgFailure(msgContentResponse.getMsg());
                        }
                    }

                    @Override
                    public void onError(ExceptionHandle.ResponseException exception) {
                        if (getView()!=null){
                            getView().loadMoreMsgFailure("加载消息列表失败");
                        }
                    }
                });
    }

    /**
     * Sends the given message ids so the server marks them read. Only success or failure is
     * reported back, with no data, so the view gets no updated list and must change its own read
     * flags.
     */
    public void setMsgReadedState(List<Long> setList){
        HeadApiRetrofit.getInstance().setReadedMessageList(setList).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseResponse>() {
                    @Override
                    public void onNext(BaseResponse baseResponse) {
                        if (baseResponse.getCode()==AppConstant.REQUEST_SUCCESS){
                            if (getView()!=null){
                                getView().setReadedSuccess();
                            }
                        }else {
                            if (getView()!=null){
                                getView().setReadedFailure(baseResponse.getMsg());
                            }

                        }
                    }

                    @Override
                    public void onError(ExceptionHandle.ResponseException exception) {
                        if (getView()!=null){
                            getView().setReadedFailure("设置已读失败");
                        }
                    }
                });
    }
}
