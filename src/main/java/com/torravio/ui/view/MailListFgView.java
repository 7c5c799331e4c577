/*
 * Fragment callbacks for a mail list, with refresh and load-more results arriving through separate
 * callbacks. It also covers moving, deleting and setting seen state, each with a failure case that
 * carries a message.
 */
package com.torravio.ui.view;

import com.torravio.model.bean.MailItemBean;
import com.zxl.baselib.ui.base.BaseView;

import java.util.List;

public interface MailListFgView extends BaseView {

    void refreshMailListSuccess(List<MailItemBean> list);

    void refreshMailListFailure(String msg);

    void loadMoreListSuccess(List<MailItemBean> list);

    void loadMoreListFailure(String msg);

    void moveMailSuccess();

    void moveMailFailure(String msg);

    void actualDeleteSuccess();

    void actualDeleteFailure(String msg);

    void setSeenStateSuccess();

    void setSeenStateFailure(String msg);
}
