package com.torravio.ui.presenter;

import com.torravio.ui.view.MgDailyDetailAtView;
import com.zxl.baselib.ui.base.BaseActivity;
import com.zxl.baselib.ui.base.BasePresenter;

/**
 *@描述        今日计划详细
 */
public class MgDailyDetailAtPresenter extends BasePresenter<MgDailyDetailAtView> {

    /**
     * Holds no requests; it only binds the plan detail view to its activity.
     */
    public MgDailyDetailAtPresenter(BaseActivity context) {
        super(context);
    }
}
