/*
 * Holds one daily plan entry. The constructor sets only identity and status, and the timing fields
 * are filled through setters afterwards.
 */
package com.torravio.model.bean;

public class DailyPlanBean {

    private String endTime;
    private String planEndTime;
    /**
     * An Integer so a missing estimate can be null, unlike predictTimeType, which defaults to 0.
     */
    private Integer predictTime;
    private int predictTimeType;
    private long id;
    private String title;
    private long workItemId;
    /**
     * The numeric status and its display name are set together here, but their setters are
     * independent, so updating one leaves the other as it was.
     */
    private int scheduleStatus;
    private String scheduleStatusName;




    /**
     * Sets only id, title, work item and status. endTime, planEndTime and predictTime stay null,
     * and predictTimeType stays 0, until their setters run.
     */
    public DailyPlanBean(long id, String title, long workItemId, int scheduleStatus, String scheduleStatusName) {
        this.id = id;
        this.title = title;
        this.workItemId = workItemId;
        this.scheduleStatus = scheduleStatus;
        this.scheduleStatusName = scheduleStatusName;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getPlanEndTime() {
        return planEndTime;
    }

    public void setPlanEndTime(String planEndTime) {
        this.planEndTime = planEndTime;
    }

    /**
     * May return null; unboxing the result into an int then throws NullPointerException.
     */
    public Integer getPredictTime() {
        return predictTime;
    }

    public void setPredictTime(Integer predictTime) {
        this.predictTime = predictTime;
    }

    public int getPredictTimeType() {
        return predictTimeType;
    }

    public void setPredictTimeType(int predictTimeType) {
        this.predictTimeType = predictTimeType;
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

    public long getWorkItemId() {
        return workItemId;
    }

    public void setWorkItemId(long workItemId) {
        this.workItemId = workItemId;
    }

    public int getScheduleStatus() {
        return scheduleStatus;
    }

    public void setScheduleStatus(int scheduleStatus) {
        this.scheduleStatus = scheduleStatus;
    }

    public String getScheduleStatusName() {
        return scheduleStatusName;
    }

    public void setScheduleStatusName(String scheduleStatusName) {
        this.scheduleStatusName = scheduleStatusName;
    }
}
