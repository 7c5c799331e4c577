/*
 * Callbacks for a warehouse list query and for order creation, whose success yields a string; each
 * failure takes a message string.
 */
package com.torravio.ui.view;

import com.torravio.model.bean.WareHouseBean;
import com.zxl.baselib.ui.base.BaseView;

import java.util.List;

public interface POrderCtCntAtView extends BaseView {

    void queryWareHouseSuccess(List<WareHouseBean> result);

    void queryWareHouseFailure(String msg);

    void createOrderSuccess(String result);

    void createOrderFailure(String msg);
}
