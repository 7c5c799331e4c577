/*
 * Screen callbacks for one mail: loading its MailDetailResponse.DataBean and deleting it. Each has
 * a failure case that carries a message.
 */
package com.torravio.ui.view;

import com.torravio.model.response.MailDetailResponse;
import com.zxl.baselib.ui.base.BaseView;

public interface MailDetailAtView extends BaseView {

    void queryMailDetailSuccess(MailDetailResponse.DataBean mail);

    void queryMailDetailFailure(String msg);

    void deleteSuccess();

    void deleteFailure(String msg);



}
