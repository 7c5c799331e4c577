/*
 * Carries the detail of one work instruction: a title, a standard time with the name of its unit
 * type, the operation steps and the attached files. Each field has a getter and setter with no
 * logic. Lists stay null until set, and the getters return the stored lists themselves.
 */
package com.torravio.model.response;

import com.torravio.model.bean.AttachBean;
import com.torravio.model.bean.OperateBookBean;

import java.util.List;

/**
 * 作业指导书明细
 */
public class OperateBookResponse {

    /**
     * Uses the same step bean as WorkItemDetailResponse, so both screens can share list handling.
     */
    private List<OperateBookBean> operationList;
    private List<AttachBean> attachments;
    private String title;
    /**
     * Primitive int, so an unset time reads as 0; WorkItemDetailResponse holds the same value as a
     * nullable Long.
     */
    private int standardTime;
    /**
     * Name of the unit for standardTime, kept as display text; this class has no separate type
     * code.
     */
    private String standardTimeTypeName;

    public List<OperateBookBean> getOperationList() {
        return operationList;
    }

    public void setOperationList(List<OperateBookBean> operationList) {
        this.operationList = operationList;
    }

    public List<AttachBean> getAttachments() {
        return attachments;
    }

    public void setAttachments(List<AttachBean> attachments) {
        this.attachments = attachments;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getStandardTime() {
        return standardTime;
    }

    public void setStandardTime(int standardTime) {
        this.standardTime = standardTime;
    }

    public String getStandardTimeTypeName() {
        return standardTimeTypeName;
    }

    public void setStandardTimeTypeName(String standardTimeTypeName) {
        this.standardTimeTypeName = standardTimeTypeName;
    }
}
