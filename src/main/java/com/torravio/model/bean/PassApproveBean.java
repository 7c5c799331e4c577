/*
 * Detail of an approved order: supplier, buyer, department, date, total, product lines and audit
 * log.
 */
package com.torravio.model.bean;

import java.util.List;

/**
 * 审批通过的订单明细
 */
public class PassApproveBean {
    private String supplierName;
    private String buyerName;
    private String departmentName;
    private String orderDate;
    /**
     * Received as a single total rather than summed from products, so it reflects whatever the
     * source reports.
     */
    private double totalMoney;
    private List<PassApproveProductBean> products;
    /**
     * Approval history as PassApproveCommentBean entries, one per review step.
     */
    private List<PassApproveCommentBean> auditLogs;

    public String getSupplierName() {
        return supplierName;
    }

    public String getBuyerName() {
        return buyerName;
    }

    public String getDepartmentName() {
        return departmentName;
    }

    public String getOrderDate() {
        return orderDate;
    }

    public double getTotalMoney() {
        return totalMoney;
    }

    public List<PassApproveProductBean> getProducts() {
        return products;
    }

    public List<PassApproveCommentBean> getAuditLogs() {
        return auditLogs;
    }
}
