/*
 * Success and failure callbacks for a query that yields a RecordDetailResponse.
 */
package com.torravio.ui.view;

import com.torravio.model.response.RecordDetailResponse;
import com.zxl.baselib.ui.base.BaseView;

public interface RecordDetailAtView extends BaseView {

    void queryDetailSuccess(RecordDetailResponse result);

    void queryDetailFailure(String msg);
}
