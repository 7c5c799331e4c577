/*
 * Screen callbacks receiving the default clause text, or a failure message.
 */
package com.torravio.ui.view;

import com.zxl.baselib.ui.base.BaseView;

public interface ClauseEditAtView extends BaseView {

    void getDefaultClauseSuccess(String clause);

    void getDefaultClauseFailure(String msg);


}
