/*
 * Screen callbacks for loading a ContractDetailResponse and submitting it for approval. Approval
 * success carries nothing; failures carry a message.
 */
package com.torravio.ui.view;

import com.torravio.model.response.ContractDetailResponse;
import com.zxl.baselib.ui.base.BaseView;

public interface ContractEnsureAtView extends BaseView {

    void getContractDetailSuccess(ContractDetailResponse detail);

    void getContractDetailFailure(String msg);

    void submitApproveSuccess();

    void submitApproveFailure(String msg);

}
