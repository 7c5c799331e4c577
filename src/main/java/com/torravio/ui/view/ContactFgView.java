/*
 * Fragment-side twin of ContactAtView, with the same two contact-list callbacks and signatures.
 */
package com.torravio.ui.view;

import com.torravio.model.response.CntListResponse;
import com.zxl.baselib.ui.base.BaseView;

public interface ContactFgView extends BaseView {


    void queryContactsSuccess(CntListResponse response);

    void queryContactFailure(String msg);

}
