/*
 * Holds one work item's detail: id, title, standard time with its type code and type name,
 * operation steps and attachments. Each field has a plain getter and setter with no logic. It uses
 * the same step and attachment bean types as OperateBookResponse.
 */
package com.torravio.model.response;

import com.torravio.model.bean.AttachBean;
import com.torravio.model.bean.OperateBookBean;

import java.util.List;

/**
 * 作业项明细
 */
public class WorkItemDetailResponse {

    /**
     * Primitive long, so an unset id reads as 0.
     */
    private long id;
    private String title;
    /**
     * Boxed Long, so it can be null when no time was given; assigning a null to a long unboxes it
     * and throws NullPointerException.
     */
    private Long standardTime;
    /**
     * Type code stored next to its display name in standardTimeTypeName; setting one does not
     * change the other.
     */
    private String standardTimeType;
    private String standardTimeTypeName;
    private List<OperateBookBean> operationList;
    private List<AttachBean> attachments;

    public List<AttachBean> getAttachments() {
        return attachments;
    }

    public void setAttachments(List<AttachBean> attachments) {
        this.attachments = attachments;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getStandardTimeTypeName() {
        return standardTimeTypeName;
    }

    public void setStandardTimeTypeName(String standardTimeTypeName) {
        this.standardTimeTypeName = standardTimeTypeName;
    }

    /**
     * Returns the boxed value, so callers must handle null before doing arithmetic.
     */
    public Long getStandardTime() {
        return standardTime;
    }

    public void setStandardTime(Long standardTime) {
        this.standardTime = standardTime;
    }

    public String getStandardTimeType() {
        return standardTimeType;
    }

    public void setStandardTimeType(String standardTimeType) {
        this.standardTimeType = standardTimeType;
    }

    public List<OperateBookBean> getOperationList() {
        return operationList;
    }

    public void setOperationList(List<OperateBookBean> operationList) {
        this.operationList = operationList;
    }
}
