/*
 * Plan detail: title, status code and its display name, start and end times, conclusion, standard
 * time with its unit name, operation notes and attachments. Unlike most responses here, it has no
 * code or message wrapper, and all of its fields sit at the top level.
 */
package com.torravio.model.response;

import com.torravio.model.bean.AttachBean;
import com.torravio.model.bean.OperateBookBean;

import java.util.List;

/**
 * 计划详情
 */
public class PlanDetailResponse {
    private String title;
    private int scheduleStatus;   //见 _PlanStatus
    private String scheduleStatusName;
    private String startTime;
    private String endTime;
    private String conclusion;   //总结
    /**
     * This is a boxed Integer, so it can be null. Unboxing it into an int without a null check
     * would throw.
     */
    private Integer standardTime;   //标准时间
    private String standardTimeTypeName;
    private List<OperateBookBean> operationList;   //操作说明
    private List<AttachBean> attachments;   //附件

    public String getTitle() {
        return title;
    }

    public int getScheduleStatus() {
        return scheduleStatus;
    }

    public String getScheduleStatusName() {
        return scheduleStatusName;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getConclusion() {
        return conclusion;
    }

    public Integer getStandardTime() {
        return standardTime;
    }

    public String getStandardTimeTypeName() {
        return standardTimeTypeName;
    }

    public List<OperateBookBean> getOperationList() {
        return operationList;
    }

    public List<AttachBean> getAttachments() {
        return attachments;
    }
}
