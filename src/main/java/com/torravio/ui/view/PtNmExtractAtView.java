/*
 * Same callback shape as PtExtractAtView: a ProductExtractBean list on success, a message string
 * on failure.
 */
package com.torravio.ui.view;

import com.torravio.model.bean.ProductExtractBean;
import com.zxl.baselib.ui.base.BaseView;

import java.util.List;

public interface PtNmExtractAtView extends BaseView {

    void queryPtExtractSuccess(List<ProductExtractBean> result);

    void queryPtExtractFailure(String msg);
}
