/*
 * Groups a list of contacts under one level name. The constructor sets both, and the setters can
 * replace either later. The list is held by reference, so changes to the passed list show here.
 */
package com.torravio.model.response;

import com.torravio.model.bean.LookLinkManBean;

import java.util.List;

public class RelatedManResponse {
    private String levelName;
    private List<LookLinkManBean> employeeList;

    /**
     * Stores both arguments as given, so a null list stays null.
     */
    public RelatedManResponse(String levelName,List<LookLinkManBean> employeeList){
        this.levelName = levelName;
        this.employeeList = employeeList;
    }

    public String getLevelName() {
        return levelName;
    }

    public void setLevelName(String levelName) {
        this.levelName = levelName;
    }

    public List<LookLinkManBean> getEmployeeList() {
        return employeeList;
    }

    public void setEmployeeList(List<LookLinkManBean> employeeList) {
        this.employeeList = employeeList;
    }
}
