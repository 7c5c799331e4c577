/*
 * Full detail of one purchase order: header data, supplier, store room, linked contract, status,
 * totals, product lines and approval remarks.
 */
package com.torravio.model.bean;

import java.util.List;

/**
 * 采购单明细
 */
public class OrderDetailBean {
    private String orderNo;
    private String orderDate;
    private String buyerName;
    private String departmentName;
    private String supplierId;
    private String supplierName;
    private String storeRoom;   //库房id
    private String address;   //库房名称
    private String contractId;
    private String contractNo;
    /**
     * A String code, like OrderStatus.getStatus(). Matching must use equals, since == compares
     * references.
     */
    private String status;
    /**
     * Display text sent with the code, so a label can be shown without mapping through
     * OrderStatus.
     */
    private String statusName;
    /**
     * Received on its own and not derived from products.size(), so the two can differ if the data
     * does.
     */
    private int itemNum;   //品种数
    /**
     * A double, so sums of prices can show binary rounding, for example 0.1 plus 0.2 giving
     * 0.30000000000000004 before formatting.
     */
    private double totalMoney;
    private boolean flag;   //是否本人的订单
    /**
     * Product lines and approval remarks arrive as lists and may be null when absent.
     */
    private List<OrderProductBean> products;
    private List<OrderCommentBean> examines;

    public String getOrderNo() {
        return orderNo;
    }

    public String getOrderDate() {
        return orderDate;
    }

    public String getBuyerName() {
        return buyerName;
    }

    public String getDepartmentName() {
        return departmentName;
    }

    public String getSupplierId() {
        return supplierId;
    }

    public String getSupplierName() {
        return supplierName;
    }

    public String getStoreRoom() {
        return storeRoom;
    }

    public String getAddress() {
        return address;
    }

    public String getContractId() {
        return contractId;
    }

    public String getContractNo() {
        return contractNo;
    }

    public String getStatus() {
        return status;
    }

    public String getStatusName() {
        return statusName;
    }

    public int getItemNum() {
        return itemNum;
    }

    public double getTotalMoney() {
        return totalMoney;
    }

    public boolean isFlag() {
        return flag;
    }

    public List<OrderProductBean> getProducts() {
        return products;
    }

    public List<OrderCommentBean> getExamines() {
        return examines;
    }
}
