/*
 * Fragment callbacks receiving a list of ContractListBean entries, or a message when loading
 * fails.
 */
package com.torravio.ui.view;

import com.torravio.model.bean.ContractListBean;
import com.zxl.baselib.ui.base.BaseView;

import java.util.List;

public interface ContractListFgView extends BaseView {

    void queryContractSuccess(List<ContractListBean> list);

    void queryContractFailure(String msg);

}
