/*
 * Screen callbacks receiving MgPlanListBean entries through queryMailListsSuccess, or a message on
 * failure.
 */
package com.torravio.ui.view;

import com.torravio.model.bean.MgPlanListBean;
import com.zxl.baselib.ui.base.BaseView;

import java.util.List;

public interface MgDailyListAtView extends BaseView {

    void queryMailListsSuccess(List<MgPlanListBean> list);

    void queryMailListsFailure(String msg);
}
