/*
 * Callback pairs for loading a mail detail as MailDetailResponse.DataBean, saving a draft and
 * sending mail; only the load passes data on success.
 */
package com.torravio.ui.view;

import com.torravio.model.response.MailDetailResponse;
import com.zxl.baselib.ui.base.BaseView;

public interface TnspondAtView extends BaseView {

    void queryMailDetailSuccess(MailDetailResponse.DataBean result);

    void queryMailDetailFailure(String msg);

    void saveDraftSuccess();

    void saveDraftFailure(String msg);

    void sendMailSuccess();

    void sendMailFailure(String msg);
}
