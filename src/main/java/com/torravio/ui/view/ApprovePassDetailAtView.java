/*
 * Screen callbacks for a pass-approval detail: the PassApproveBean on success, a message on
 * failure.
 */
package com.torravio.ui.view;

import com.torravio.model.bean.PassApproveBean;
import com.zxl.baselib.ui.base.BaseView;

public interface ApprovePassDetailAtView extends BaseView {

    void queryPassAvDetailSuccess(PassApproveBean detail);

    void queryPassAvDetailFailure(String msg);


}
