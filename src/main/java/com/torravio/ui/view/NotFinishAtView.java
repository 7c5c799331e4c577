/*
 * A success and failure callback pair, with the failure carrying a message string.
 */
package com.torravio.ui.view;

import com.zxl.baselib.ui.base.BaseView;

public interface NotFinishAtView extends BaseView {

    void cannotFinishSuccess();

    void cannotFinishFailure(String msg);
}
