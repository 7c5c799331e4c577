/*
 * Callback pairs for four operations on a record: loading its RecordDetailResponse, editing,
 * submitting for approval and deleting; only the load passes data, and every failure gets a
 * message.
 */
package com.torravio.ui.view;

import com.torravio.model.response.RecordDetailResponse;
import com.zxl.baselib.ui.base.BaseView;

public interface RecordRejectAtView extends BaseView {

    void queryDetailSuccess(RecordDetailResponse result);

    void queryDetailFailure(String msg);

    void editRecordSuccess();

    void editRecordFailure(String msg);

    void submitToApproveSuccess();

    void submitToApproveFailure(String msg);

    void deleteSuccess();

    void deleteFailure(String msg);
}
