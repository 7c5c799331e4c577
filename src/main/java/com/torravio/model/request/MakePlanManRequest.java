/*
 * Holds an employeeId and a list of EmployeeBean objects; the list is stored in the field
 * workItemList.
 */
package com.torravio.model.request;

import com.torravio.model.bean.EmployeeBean;

import java.util.List;

public class MakePlanManRequest {
    private long employeeId;

    public long getEmployeeId() {
        return employeeId;
    }

    public void setEmployeeId(long employeeId) {
        this.employeeId = employeeId;
    }

    /**
     * The getter, the setter and the one-argument constructor all use the employee-list name but
     * read or write workItemList.
     */
    public List<EmployeeBean> getEmployeeList() {
        return workItemList;
    }

    public void setEmployeeList(List<EmployeeBean> employeeList) {
        this.workItemList = employeeList;
    }

    private List<EmployeeBean> workItemList;

    public MakePlanManRequest() {
    }

    public MakePlanManRequest(List<EmployeeBean> employeeList) {
        this.workItemList = employeeList;
    }
}
