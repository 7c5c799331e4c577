/*
 * Screen callbacks receiving DailyPlanBean entries through queryHistoryList, or a message on
 * failure.
 */
package com.torravio.ui.view;

import com.torravio.model.bean.DailyPlanBean;
import com.zxl.baselib.ui.base.BaseView;

import java.util.List;

public interface HistoryPlanAtView extends BaseView {

    void queryHistoryList(List<DailyPlanBean> list);

    void queryHistoryFailure(String msg);



}
