/*
 * Screen callbacks receiving a whole CntListResponse on success, or a failure message string.
 */
package com.torravio.ui.view;

import com.torravio.model.response.CntListResponse;
import com.zxl.baselib.ui.base.BaseView;

public interface ContactAtView extends BaseView {

    void queryContactsSuccess(CntListResponse response);

    void queryContactFailure(String msg);
}
