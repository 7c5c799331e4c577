/*
 * Screen callbacks for loading LookLinkWorkBean entries and for allotting a plan. Every failure,
 * and the allot success, carries a message.
 */
package com.torravio.ui.view;

import com.torravio.model.bean.LookLinkWorkBean;
import com.zxl.baselib.ui.base.BaseView;

import java.util.List;

public interface LookLinkWorkAtView extends BaseView {

    void queryWorksSuccess(List<LookLinkWorkBean> works);


    void queryWorksFailure(String msg);


    void allotPlanSuccess(String msg);

    void allotPlanFailure(String msg);


}
