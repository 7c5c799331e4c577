/*
 * One work plan entry. Each int code arrives with a matching display name, so the name can be
 * shown without a lookup table.
 */
package com.torravio.model.bean;

/**
 * 工作计划
 */
public class MgPlanListBean {
    private String taskTitle;
    /**
     * Numeric status alongside planStatusName. The two are separate fields, and nothing here keeps
     * them in step.
     */
    private int planStatus;   //见 PlanStatus
    private String planStatusName;
    private int planType;   //见 PlanType
    private String planTypeName;
    /**
     * Source and priority come only as names. There are no code fields for them to compare or sort
     * by.
     */
    private String planSourceName;
    private String priorityName;
    /**
     * Body text, kept apart from taskTitle, so a list can show the title alone.
     */
    private String content;

    public String getTaskTitle() {
        return taskTitle;
    }

    public int getPlanStatus() {
        return planStatus;
    }

    public String getPlanStatusName() {
        return planStatusName;
    }

    public int getPlanType() {
        return planType;
    }

    public String getPlanTypeName() {
        return planTypeName;
    }

    public String getPlanSourceName() {
        return planSourceName;
    }

    public String getPriorityName() {
        return priorityName;
    }

    public String getContent() {
        return content;
    }
}
