/*
 * Search callbacks: success delivers the MailItemBean list together with a msgId string, and
 * failure gets a message.
 */
package com.torravio.ui.view;

import com.torravio.model.bean.MailItemBean;
import com.zxl.baselib.ui.base.BaseView;

import java.util.List;

public interface SearchAtView extends BaseView {

    void querySearchListSuccess(List<MailItemBean> result, String msgId);

    void querySearchListFailure(String msg);
}
