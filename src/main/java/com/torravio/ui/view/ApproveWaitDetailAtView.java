/*
 * Screen callbacks for a pending record: loading its RecordDetailResponse, then passing, rejecting
 * or editing it. Each action has a failure callback that takes a message.
 */
package com.torravio.ui.view;

import com.torravio.model.response.RecordDetailResponse;
import com.zxl.baselib.ui.base.BaseView;

public interface ApproveWaitDetailAtView extends BaseView {

    void queryDetailSuccess(RecordDetailResponse detail);


    void queryDetailFailure(String msg);

    void passRecordSuccess();

    void passRecordFailure(String msg);

    void rejectRecordSuccess();

    void rejectRecordFailure(String msg);

    /**
     * Edit success carries a cost value instead of a message.
     */
    void editRecordSuccess(double cost);

    void editRecordFailure(String msg);

}
