/*
 * Pairs each record state's label with a String status code. RecordListBean keeps status as an
 * int, so compare through String.valueOf(status) or Integer.parseInt.
 */
package com.torravio.commom;

/**
 * 采购记录状态: 0 待审批, 1 已通过, 2 已驳回 (the same 1/2 as SubmitStatus).
 */
public enum RecordStatus {
    WAIT_APPROVE("待审批", "0"),
    HAS_PASS("已通过", "1"),
    HAS_REJECT("已驳回", "2");

    private String name;
    private String status;

    public String getName() {
        return name;
    }

    public String getStatus() {
        return status;
    }

    RecordStatus(String name, String status) {
        this.name = name;
        this.status = status;
    }
}
