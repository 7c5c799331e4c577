/*
 * Holds a workItemId and a list of PlanWorkBean objects. The list is stored in employeeList but
 * reached through getWorkItemList and setWorkItemList, and it starts null because there is no
 * constructor.
 */
package com.torravio.model.request;

import com.torravio.model.bean.PlanWorkBean;

import java.util.List;

public class MakePlanWorkRequest {
    private List<PlanWorkBean> employeeList;
    private Long workItemId;

    public List<PlanWorkBean> getWorkItemList() {
        return employeeList;
    }

    public void setWorkItemList(List<PlanWorkBean> workItemList) {
        this.employeeList = workItemList;
    }

    public Long getWorkItemId() {
        return workItemId;
    }

    public void setWorkItemId(Long workItemId) {
        this.workItemId = workItemId;
    }
}
