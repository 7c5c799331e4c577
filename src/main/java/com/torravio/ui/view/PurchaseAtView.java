/*
 * Callbacks for loading a ComposeMenuIcons menu list and for a bind operation that passes nothing
 * on success; failures take messages.
 */
package com.torravio.ui.view;

import com.torravio.model.bean.ComposeMenuIcons;
import com.zxl.baselib.ui.base.BaseView;

import java.util.List;

public interface PurchaseAtView extends BaseView {

    void queryMenuListSuccess(List<ComposeMenuIcons> result);

    void queryMenuListFailure(String msg);

    void boundSuccess();

    void boundFailure(String msg);
}
