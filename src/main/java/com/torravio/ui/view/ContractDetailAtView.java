/*
 * Screen callbacks that receive a ContractDetailResponse on success, or a message on failure.
 */
package com.torravio.ui.view;

import com.torravio.model.response.ContractDetailResponse;
import com.zxl.baselib.ui.base.BaseView;

public interface ContractDetailAtView extends BaseView {

    void getContractDetailSuccess(ContractDetailResponse detail);

    void getContractDetailFailure(String msg);

}
