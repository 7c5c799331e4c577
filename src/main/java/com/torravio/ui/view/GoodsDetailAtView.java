/*
 * Screen callbacks receiving one GoodsApplyBean as the detail, or a message on failure.
 */
package com.torravio.ui.view;

import com.torravio.model.bean.GoodsApplyBean;
import com.zxl.baselib.ui.base.BaseView;

public interface GoodsDetailAtView extends BaseView {

    void queryGoodsDetailSuccess(GoodsApplyBean goods);

    void queryGoodsDetailFailure(String msg);

}
