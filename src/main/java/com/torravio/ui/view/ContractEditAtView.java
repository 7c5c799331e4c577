/*
 * Screen callbacks for loading a ContractDetailResponse and then saving an edit. Both the success
 * and the failure of the edit carry a message.
 */
package com.torravio.ui.view;

import com.torravio.model.response.ContractDetailResponse;
import com.zxl.baselib.ui.base.BaseView;

public interface ContractEditAtView extends BaseView {

    void getContractDetailSuccess(ContractDetailResponse detail);

    void getContractDetailFailure(String msg);

    void editContractSuccess(String msg);

    void editContractFailure(String msg);

}
