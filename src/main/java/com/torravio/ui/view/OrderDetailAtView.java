/*
 * Callbacks for loading an OrderDetailBean and for dropping an order, whose success carries no
 * data; failures receive message strings.
 */
package com.torravio.ui.view;

import com.torravio.model.bean.OrderDetailBean;
import com.zxl.baselib.ui.base.BaseView;

public interface OrderDetailAtView extends BaseView {

    void getOrderDetailSuccess(OrderDetailBean result);

    void getOrderDetailFailure(String msg);

    void dropOrderSuccess();

    void dropOrderFailure(String msg);
}
