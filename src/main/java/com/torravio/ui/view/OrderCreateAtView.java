/*
 * Callback pairs for three operations: querying suppliers, querying warehouses, and creating an
 * order, whose success passes back a string result; each failure callback receives a message
 * string.
 */
package com.torravio.ui.view;

import com.torravio.model.bean.SupplierBean;
import com.torravio.model.bean.WareHouseBean;
import com.zxl.baselib.ui.base.BaseView;

import java.util.List;

public interface OrderCreateAtView extends BaseView {

    void querySupplierSuccess(List<SupplierBean> result);

    void querySupplierFailure(String msg);

    void queryWareHouseSuccess(List<WareHouseBean> result);

    void queryWareHouseFailure(String msg);

    void createOrderSuccess(String result);

    void createOrderFailure(String msg);
}
