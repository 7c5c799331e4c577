/*
 * Callbacks for message content: refresh and load-more each deliver a MsgContentBean list on
 * success, and each of the three operations, including marking as read, has a failure taking a
 * message string.
 */
package com.torravio.ui.view;

import com.torravio.model.bean.MsgContentBean;
import com.zxl.baselib.ui.base.BaseView;

import java.util.List;

public interface MsgCntAtView extends BaseView {

    /**
     * 刷新消息
     */
    void refreshMsgSuccess(List<MsgContentBean> result);

    void refreshMsgFailure(String msg);

    /**
     * 加载更多
     */
    void loadMoreMsgSuccess(List<MsgContentBean> result);

    void loadMoreMsgFailure(String msg);

    void setReadedSuccess();

    void setReadedFailure(String msg);
}
