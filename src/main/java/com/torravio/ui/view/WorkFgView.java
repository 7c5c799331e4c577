/*
 * Callbacks for loading a ComposeMenuIcons work list and for a bind operation, with the same shape
 * as PurchaseAtView.
 */
package com.torravio.ui.view;

import com.torravio.model.bean.ComposeMenuIcons;
import com.zxl.baselib.ui.base.BaseView;

import java.util.List;

public interface WorkFgView extends BaseView {

    void queryWorkListSuccess(List<ComposeMenuIcons> result);

    void queryWorkListFailure(String msg);

    void boundSuccess();

    void boundFailure(String msg);
}
