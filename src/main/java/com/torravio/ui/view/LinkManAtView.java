/*
 * Screen callbacks receiving GroupLinkManBean entries, or a message when loading the grouped list
 * fails.
 */
package com.torravio.ui.view;

import com.torravio.model.bean.GroupLinkManBean;
import com.zxl.baselib.ui.base.BaseView;

import java.util.List;

public interface LinkManAtView extends BaseView {

    void queryGroupLinkManSuccess(List<GroupLinkManBean> list);


    void queryGroupLinkMainFailure(String msg);


}
