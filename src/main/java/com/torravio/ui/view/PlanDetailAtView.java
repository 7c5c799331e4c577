/*
 * Success and failure callbacks for a query that yields a PlanDetailResponse.
 */
package com.torravio.ui.view;

import com.torravio.model.response.PlanDetailResponse;
import com.zxl.baselib.ui.base.BaseView;

public interface PlanDetailAtView extends BaseView{

    void queryPlanDetailSuccess(PlanDetailResponse result);

    void queryPlanDetailFailure(String msg);
}
