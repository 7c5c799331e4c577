/*
 * Fragment callbacks receiving a list of GoodsApproveBean entries, or a message when loading
 * fails.
 */
package com.torravio.ui.view;

import com.torravio.model.bean.GoodsApproveBean;
import com.zxl.baselib.ui.base.BaseView;

import java.util.List;

public interface GoodsApproveFgView extends BaseView {

    void queryApproveListSuccess(List<GoodsApproveBean> list);

    void queryApproveListFailure(String msg);


}
