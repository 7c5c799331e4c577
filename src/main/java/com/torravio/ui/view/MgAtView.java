/*
 * Screen callbacks receiving ComposeMenuIcons groups, the same type WorkFgPresenter builds, or a
 * failure message.
 */
package com.torravio.ui.view;

import com.torravio.model.bean.ComposeMenuIcons;
import com.zxl.baselib.ui.base.BaseView;

import java.util.List;

public interface MgAtView extends BaseView {


    void queryMenuListSuccess(List<ComposeMenuIcons> list);

    void queryMenuListFailure(String msg);


}
