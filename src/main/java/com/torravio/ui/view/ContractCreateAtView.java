/*
 * Screen callbacks for loading a SupplierBean list and for creating a contract. Each has a success
 * case and a failure case that carries a message.
 */
package com.torravio.ui.view;

import com.torravio.model.bean.SupplierBean;
import com.zxl.baselib.ui.base.BaseView;

import java.util.List;

public interface ContractCreateAtView extends BaseView {

    void querySupplierSuccess(List<SupplierBean> list);

    void querySupplierFailure(String msg);

    void createContractSuccess(String msg);

    void createContractFailure(String msg);


}
