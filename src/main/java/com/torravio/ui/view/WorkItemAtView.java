/*
 * Callbacks for querying a WorkItemBean list and for making a plan, whose success returns a
 * string; failures take message strings.
 */
package com.torravio.ui.view;

import com.torravio.model.bean.WorkItemBean;
import com.zxl.baselib.ui.base.BaseView;

import java.util.List;

public interface WorkItemAtView extends BaseView {

    void queryWorksSuccess(List<WorkItemBean> result);

    void queryWorksFailure(String msg);

    void makePlanSuccess(String result);

    void makePlanFailure(String msg);
}
