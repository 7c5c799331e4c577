/*
 * Presenter for MgAddPlanAtView that only passes the activity to BasePresenter and sends no
 * requests of its own.
 */
package com.torravio.ui.presenter;

import com.torravio.ui.view.MgAddPlanAtView;
import com.zxl.baselib.ui.base.BaseActivity;
import com.zxl.baselib.ui.base.BasePresenter;

/**
 *@描述        新增日报页面
 */
public class MgAddPlanAtPresenter extends BasePresenter<MgAddPlanAtView> {

    public MgAddPlanAtPresenter(BaseActivity context) {
        super(context);
    }

}
