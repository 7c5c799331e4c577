/*
 * Holds one approval remark on a contract as four read-only strings. The date and the result stay
 * text and are never parsed here.
 */
package com.torravio.model.bean;

/**
 * 合同审批批注
 */
public class ContractCommentBean {
    private String approvalPerson;   //审批人
    private String approvalDate;   //审批时间
    private String approvalResult;   //审批结果
    private String remarks;   //备注

    public String getApprovalPerson() {
        return approvalPerson;
    }

    public String getApprovalDate() {
        return approvalDate;
    }

    public String getApprovalResult() {
        return approvalResult;
    }

    public String getRemarks() {
        return remarks;
    }
}
