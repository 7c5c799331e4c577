/*
 * Wraps a list of MakeDailyPlanRequest items in workItemList so that several items travel in one
 * object; the list is kept by reference.
 */
package com.torravio.model.request;

import java.util.List;

public class MakeDailyPlanRequestPlus {
    private List<MakeDailyPlanRequest> workItemList;

    public MakeDailyPlanRequestPlus(List<MakeDailyPlanRequest> workItemList) {
        this.workItemList = workItemList;
    }

    public List<MakeDailyPlanRequest> getWorkItemList() {
        return workItemList;
    }

    public void setWorkItemList(List<MakeDailyPlanRequest> workItemList) {
        this.workItemList = workItemList;
    }
}
