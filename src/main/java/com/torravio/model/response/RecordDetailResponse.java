/*
 * Purchase record detail: status code and name, buyer, department, creation time, total amount,
 * the product lines and the approval notes, all read through getters. Like the plan detail, it has
 * no code or message wrapper.
 */
package com.torravio.model.response;

import com.torravio.model.bean.RecordCommentBean;
import com.torravio.model.bean.RecordProductBean;

import java.util.List;

/**
 * 采购记录明细
 */
public class RecordDetailResponse {
    /**
     * The numeric status comes with its ready-made display name in the next field, so the client
     * can show the name without mapping codes to text.
     */
    private int examineStatus;   //见 RecordStatus
    private String examineStatusName;
    private String buyer;
    private String department;
    private String createTime;
    private double totalMoney;
    private List<RecordProductBean> records;
    private List<RecordCommentBean> auditLogs;   //审批批注

    public int getExamineStatus() {
        return examineStatus;
    }

    public String getExamineStatusName() {
        return examineStatusName;
    }

    public String getBuyer() {
        return buyer;
    }

    public String getDepartment() {
        return department;
    }

    public String getCreateTime() {
        return createTime;
    }

    public double getTotalMoney() {
        return totalMoney;
    }

    public List<RecordProductBean> getRecords() {
        return records;
    }

    public List<RecordCommentBean> getAuditLogs() {
        return auditLogs;
    }
}
