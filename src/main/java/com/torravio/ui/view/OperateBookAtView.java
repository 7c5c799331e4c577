/*
 * Callbacks for two operations: fetching a PlanDetailResponse, and starting a plan, whose success
 * yields a string; each failure receives a message.
 */
package com.torravio.ui.view;

import com.torravio.model.response.PlanDetailResponse;
import com.zxl.baselib.ui.base.BaseView;

public interface OperateBookAtView extends BaseView {

    void getOperateDetailSuccess(PlanDetailResponse result);

    void getOperateDetailFailure(String msg);

    void startPlanSuccess(String result);

    void startPlanFailure(String msg);
}
