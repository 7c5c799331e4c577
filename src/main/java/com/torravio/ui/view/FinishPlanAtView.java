/*
 * Screen callbacks reporting whether finishing a plan succeeded, each with a message.
 */
package com.torravio.ui.view;

import com.zxl.baselib.ui.base.BaseView;

public interface FinishPlanAtView extends BaseView{


    void finishPlanSuccess(String msg);

    void finishPlanFailure(String msg);
}
