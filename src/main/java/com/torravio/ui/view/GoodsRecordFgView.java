/*
 * Fragment callbacks receiving a list of RecordListBean entries, or a message when loading fails.
 */
package com.torravio.ui.view;

import com.torravio.model.bean.RecordListBean;
import com.zxl.baselib.ui.base.BaseView;

import java.util.List;

public interface GoodsRecordFgView extends BaseView {

    void queryRecordListSuccess(List<RecordListBean> list);

    void queryRecordListFailure(String msg);

}
