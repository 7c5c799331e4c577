/*
 * One approval remark on an order: approver, time, result and reason, all text.
 */
package com.torravio.model.bean;

/**
 * 订单审批批注
 */
public class OrderCommentBean {
    private String approver;   //审批人
    private String time;   //审批时间
    private String result;   //审批结果
    private String reason;   //原因

    public String getApprover() {
        return approver;
    }

    public String getTime() {
        return time;
    }

    public String getResult() {
        return result;
    }

    public String getReason() {
        return reason;
    }
}
