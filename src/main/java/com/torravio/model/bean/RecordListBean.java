/*
 * One purchase record in a list: id, status code, buyer, department, outcome text and times.
 */
package com.torravio.model.bean;

/**
 * 采购记录
 */
public class RecordListBean {
    private long id;
    /**
     * An int, while RecordStatus keeps its codes as Strings. Comparing them needs
     * String.valueOf(status) or Integer.parseInt on the code.
     */
    private int status;   //见 RecordStatus
    private String buyer;
    private String department;
    private String examineStatusName;
    private String createTime;
    /**
     * Kept apart from createTime, so a list can show when a record last changed.
     */
    private String updateTime;

    public long getId() {
        return id;
    }

    public int getStatus() {
        return status;
    }

    public String getBuyer() {
        return buyer;
    }

    public String getDepartment() {
        return department;
    }

    public String getExamineStatusName() {
        return examineStatusName;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getUpdateTime() {
        return updateTime;
    }
}
