/*
 * One purchase request in the approval list, with requester, department, time, state codes and the
 * orders it produced.
 */
package com.torravio.model.bean;

import java.util.List;

/**
 * 申请审批列表
 */
public class GoodsApproveBean {
    private long id;
    private String buyer;
    private String department;
    /**
     * status and examineStatus are separate codes: one marks whether the request is still pending,
     * the other records the outcome. Each must be read on its own.
     */
    private int status;   //0 待审批
    private String createTime;
    private int examineStatus;   //1 通过 2 驳回
    /**
     * Ready-made display text for the outcome, so the numeric examineStatus need not be mapped to
     * a label for display.
     */
    private String examineStatusName;
    /**
     * Orders generated per supplier. Each entry gives a supplier name and an order id.
     */
    private List<GoodsSupplierBean> orders;

    public long getId() {
        return id;
    }

    public String getBuyer() {
        return buyer;
    }

    public String getDepartment() {
        return department;
    }

    public int getStatus() {
        return status;
    }

    public String getCreateTime() {
        return createTime;
    }

    public int getExamineStatus() {
        return examineStatus;
    }

    public String getExamineStatusName() {
        return examineStatusName;
    }

    public List<GoodsSupplierBean> getOrders() {
        return orders;
    }
}
