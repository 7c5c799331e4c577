/*
 * Each constant carries a tab label and its status code held as a String. Numeric codes need
 * String.valueOf before an equals comparison.
 */
package com.torravio.commom;

/**
 * 审批列表的两个页签: 待审批 (status 0) and 已审批 (status 1).
 */
public enum ApproveStatus {
    WAIT_SUBMIT("待审批", "0"),
    HAS_SUBMIT("已审批", "1");

    private String name;
    private String status;

    public String getName() {
        return name;
    }

    public String getStatus() {
        return status;
    }

    ApproveStatus(String name, String status) {
        this.name = name;
        this.status = status;
    }
}
