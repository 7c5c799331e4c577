/*
 * Screen callbacks receiving a PlanDetailResponse on success, or a message on failure.
 */
package com.torravio.ui.view;

import com.torravio.model.response.PlanDetailResponse;
import com.zxl.baselib.ui.base.BaseView;

public interface LoadOptBookAtView extends BaseView {

    void getOperateDetailSuccess(PlanDetailResponse detail);

    void getOperateDetailFailure(String msg);
}
