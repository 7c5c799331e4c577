/*
 * Callbacks for querying a PsOrderListBean list and for dropping an order; failures take a message
 * string, and drop success takes nothing.
 */
package com.torravio.ui.view;

import com.torravio.model.bean.PsOrderListBean;
import com.zxl.baselib.ui.base.BaseView;

import java.util.List;

public interface PsListFgView extends BaseView {

    void queryPsListSuccess(List<PsOrderListBean> result);

    void queryPsListFailure(String msg);


    void dropOrderSuccess();

    void dropOrderFailure(String msg);
}
