/*
 * Screen callbacks receiving a list of DailyPlanBean entries, or a message when loading fails.
 */
package com.torravio.ui.view;

import com.torravio.model.bean.DailyPlanBean;
import com.zxl.baselib.ui.base.BaseView;

import java.util.List;

public interface DailyPlanAtView extends BaseView {

    void queryDailyListSuccess(List<DailyPlanBean> list);

    void queryDailyListFailure(String msg);

}
