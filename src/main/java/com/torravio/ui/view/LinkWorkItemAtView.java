/*
 * Screen callbacks receiving a list of WorkItemBean entries, or a message when loading fails.
 */
package com.torravio.ui.view;

import com.torravio.model.bean.WorkItemBean;
import com.zxl.baselib.ui.base.BaseView;

import java.util.List;

public interface LinkWorkItemAtView extends BaseView {

    void queryLinkWorkItemsSuccess(List<WorkItemBean> itemBeans);


    void queryLinkWorkItemFailure(String msg);


}
