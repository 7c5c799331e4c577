/*
 * Screen callbacks reporting whether adding a finish succeeded, each with a message.
 */
package com.torravio.ui.view;

import com.zxl.baselib.ui.base.BaseView;

public interface AddFinishAtView extends BaseView {

    void addFinishSuccess(String msg);

    void addFinishFailure(String msg);



}
