/*
 * Marker view type that adds no callbacks beyond those of BaseView.
 */
package com.torravio.ui.view;

import com.zxl.baselib.ui.base.BaseView;

public interface MgAddPlanAtView extends BaseView {
}
