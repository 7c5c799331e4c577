/*
 * One audit entry on an approved order: reviewer, time, status text and remark.
 */
package com.torravio.model.bean;

/**
 * 审批通过的订单批注
 */
public class PassApproveCommentBean {
    private String examineEmployeeName;
    private String createTime;
    private String statusName;
    private String remark;

    public String getExamineEmployeeName() {
        return examineEmployeeName;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getStatusName() {
        return statusName;
    }

    public String getRemark() {
        return remark;
    }
}
