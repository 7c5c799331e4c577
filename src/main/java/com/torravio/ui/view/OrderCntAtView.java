/*
 * Success and failure callbacks for one list query returning POrderCntListBean items; the failure
 * receives a message string.
 */
package com.torravio.ui.view;

import com.torravio.model.bean.POrderCntListBean;
import com.zxl.baselib.ui.base.BaseView;

import java.util.List;

public interface OrderCntAtView extends BaseView {

    void queryCntListSuccess(List<POrderCntListBean> result);

    void queryCntListFailure(String msg);
}
