/*
 * Success and failure callbacks for a query returning a list of RecordEmailBean entries.
 */
package com.torravio.ui.view;

import com.torravio.model.bean.RecordEmailBean;
import com.zxl.baselib.ui.base.BaseView;

import java.util.List;

public interface RecordEmailAtView extends BaseView{

    void queryRecordEmailSuccess(List<RecordEmailBean> result);

    void queryRecordEmailFailure(String msg);
}
