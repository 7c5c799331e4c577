/*
 * Screen callbacks reporting on sending a mail or saving a draft; failures carry a message.
 */
package com.torravio.ui.view;

import com.zxl.baselib.ui.base.BaseView;

public interface MailWriteAtView  extends BaseView {

    void sendMailSuccess();

    void sendMailFailure(String msg);


    void saveDraftSuccess();

    void saveDraftFailure(String msg);
}
