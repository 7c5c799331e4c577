/*
 * Callback pairs for loading an OrderDetailBean, listing WareHouseBean entries and editing an
 * order; edit success returns a string, and each of the three failures receives a message string.
 */
package com.torravio.ui.view;

import com.torravio.model.bean.OrderDetailBean;
import com.torravio.model.bean.WareHouseBean;
import com.zxl.baselib.ui.base.BaseView;

import java.util.List;

public interface OrderEditAtView extends BaseView {

    void getOrderDetailSuccess(OrderDetailBean result);

    void getOrderDetailFailure(String msg);

    void queryWareHouseSuccess(List<WareHouseBean> result);

    void queryWareHouseFailure(String msg);

    void editOrderSuccess(String result);

    void editOrderFailure(String msg);
}
