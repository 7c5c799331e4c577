/*
 * Callback pairs for loading an OrderDetailBean, dropping an order and submitting it; only the
 * detail load passes data on success.
 */
package com.torravio.ui.view;

import com.torravio.model.bean.OrderDetailBean;
import com.zxl.baselib.ui.base.BaseView;

public interface OrderEnsureAtView extends BaseView {

    void getOrderDetailSuccess(OrderDetailBean result);

    void getOrderDetailFailure(String msg);

    void dropOrderSuccess();

    void dropOrderFailure(String msg);

    void submitOrderSuccess();

    void submitOrderFailure(String msg);
}
