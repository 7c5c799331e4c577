/*
 * Presenter bound to MailHomeAtView that only passes the activity to BasePresenter and adds no
 * requests of its own.
 */
package com.torravio.ui.presenter;

import com.torravio.ui.view.MailHomeAtView;
import com.zxl.baselib.ui.base.BaseActivity;
import com.zxl.baselib.ui.base.BasePresenter;

/**
 *@描述        邮件主页
 */
public class MailHomeAtPresenter extends BasePresenter<MailHomeAtView> {


    public MailHomeAtPresenter(BaseActivity context) {
        super(context);
    }
}
