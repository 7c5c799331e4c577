/*
 * Screen callbacks for submitting an apply and for loading GoodsApplyBean lists. The list callback
 * also carries a requestIsOver flag from the caller.
 */
package com.torravio.ui.view;

import com.torravio.model.bean.GoodsApplyBean;
import com.zxl.baselib.ui.base.BaseView;

import java.util.List;

public interface GoodsApplyAtView extends BaseView {

    void submitApplySuccess();

    void submitApplyFailure(String msg);

    void queryListSuccess(List<GoodsApplyBean> list, boolean requestIsOver);

    void queryListFailure(String msg);
}
