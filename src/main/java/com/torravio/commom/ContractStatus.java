/*
 * Contract states, each pairing a display label with its status code as text. ALL carries a null
 * code rather than a value.
 */
package com.torravio.commom;

public enum ContractStatus {
    ALL("全部", null),
    WAIT_SUBMIT("待提交", "0"),
    WAIT_APPROVAL("待审批", "1"),
    HAS_PASS("已通过", "2"),
    FROM_ORDER("由订单生成", "3"),
    HAS_REJECT("已驳回", "4"),
    HAS_DESTROY("已销毁", "8");

    private String name;
    private String stats;

    public String getName() {
        return name;
    }

    /**
     * Enum constants are shared, so this changes the label for every user of the constant until
     * the process ends.
     */
    public void setName(String name) {
        this.name = name;
    }

    public String getStatus() {
        return stats;
    }

    /**
     * Like setName, this rewrites the shared constant's code for all callers.
     */
    public void setStatus(String status) {
        this.stats = status;
    }

    ContractStatus(String name, String stats) {
        this.name = name;
        this.stats = stats;
    }
}
