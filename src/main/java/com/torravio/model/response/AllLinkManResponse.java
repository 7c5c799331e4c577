/*
 * One department in the related-people result: the department's name and the list of its
 * employees, both read through getters only.
 */
package com.torravio.model.response;

import com.torravio.model.bean.GroupLinkManBean;

import java.util.List;

/**
 * 相关人 (按部门)
 */
public class AllLinkManResponse {
    private String departmentName;
    private List<GroupLinkManBean> employeeList;

    public String getDepartmentName() {
        return departmentName;
    }

    public List<GroupLinkManBean> getEmployeeList() {
        return employeeList;
    }
}
