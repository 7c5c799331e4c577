package com.torravio.commom;

/**
 * 采购订单状态, the same string codes as the order list tabs.
 */
public enum OrderStatus {
    WAIT_SUBMIT("待提交", "0"),
    WAIT_APPROVAL("待审批", "1"),
    ALREADY_PASS("已通过", "2"),
    ALREADY_REJECTED("已驳回", "4");

    private String name;
    private String status;

    public String getName() {
        return name;
    }

    public String getStatus() {
        return status;
    }

    OrderStatus(String name, String status) {
        this.name = name;
        this.status = status;
    }
}
