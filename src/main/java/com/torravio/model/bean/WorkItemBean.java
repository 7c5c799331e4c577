/*
 * Describes one work item: its id, its title and an estimated day count that may be null and can
 * be replaced. Selection is a public field that is set directly.
 */
package com.torravio.model.bean;

/**
 * 工作项
 */
public class WorkItemBean {
    private long id;
    private String title;
    private Integer time;   //预计天数
    public boolean isSelected;

    public long getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public Integer getTime() {
        return time;
    }

    public void setTime(Integer time) {
        this.time = time;
    }
}
