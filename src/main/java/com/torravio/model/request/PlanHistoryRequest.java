/*
 * Request body that gives the start and end of the plan-history period as strings.
 */
package com.torravio.model.request;

/**
 * 历史计划
 */
public class PlanHistoryRequest {
    private String startTime;
    private String endTime;

    public PlanHistoryRequest(String startTime, String endTime) {
        this.startTime = startTime;
        this.endTime = endTime;
    }
}
