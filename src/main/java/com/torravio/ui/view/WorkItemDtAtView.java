/*
 * Success and failure callbacks for a query that yields a WorkItemDetailResponse.
 */
package com.torravio.ui.view;

import com.torravio.model.response.WorkItemDetailResponse;
import com.zxl.baselib.ui.base.BaseView;

public interface WorkItemDtAtView extends BaseView {

    void queryWorkItemDetailSuccess(WorkItemDetailResponse result);

    void queryWorkItemDetailFailure(String msg);
}
