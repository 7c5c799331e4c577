/*
 * One approval remark on a purchase record: reviewer, time, status text and remark.
 */
package com.torravio.model.bean;

/**
 * 采购记录审批批注
 */
public class RecordCommentBean {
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
