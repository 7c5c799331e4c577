/*
 * Screen callbacks for loading LookLinkManBean entries and for making a plan. Both plan outcomes
 * carry a message, as does a load failure.
 */
package com.torravio.ui.view;

import com.torravio.model.bean.LookLinkManBean;
import com.zxl.baselib.ui.base.BaseView;

import java.util.List;

public interface LookLinkManAtView extends BaseView {

    void queryLookLinkManSuccess(List<LookLinkManBean> list);

    void queryLookLinkManFailure(String msg);

    void makePlanSuccess(String msg);

    void makePlanFailure(String msg);



}
