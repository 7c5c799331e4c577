/*
 * Holds a purchase order: orderDate, departmentId, contractId, buyerId, buyerName, supplierId,
 * storeRoom, totalMoney and a list of ProductBean products. There are two constructors: one
 * includes contractId and the other leaves it out. Every field has a getter and a setter, so
 * contractId can still be set after the shorter constructor has been used.
 */
package com.torravio.model.request;

import com.torravio.model.bean.ProductBean;

import java.util.List;

public class CreateOrderRequest {
    private String orderDate;         //采购订单日期
    /**
     * departmentId and buyerId are longs, while contractId and supplierId are Strings, so callers
     * pass the two kinds of id in different forms.
     */
    private long departmentId;          //采购部门ID
    private String contractId;         //合约ID
    private long buyerId; //采购员ID
    private String buyerName;         //采购员姓名
    private String supplierId;      //供货商ID
    private String storeRoom;        //库房
    private double totalMoney;          //总金额
    private List<ProductBean> products;           //所订的产品

    /**
     * Sets all nine fields, including contractId.
     */
    public CreateOrderRequest(String orderDate, long departmentId, String contractId, long buyerId, String buyerName, String supplierId, String storeRoom, double totalMoney, List<ProductBean> products) {
        this.orderDate = orderDate;
        this.departmentId = departmentId;
        this.contractId = contractId;
        this.buyerId = buyerId;
        this.buyerName = buyerName;
        this.supplierId = supplierId;
        this.storeRoom = storeRoom;
        // Like the contract requests, totalMoney is stored as passed and is not derived from
        // products.
        this.totalMoney = totalMoney;
        // The list is stored by reference and is not copied.
        this.products = products;
    }

    /**
     * Omits contractId, so it stays null unless setContractId is called later.
     */
    public CreateOrderRequest(String orderDate, long departmentId, long buyerId, String buyerName, String supplierId, String storeRoom, double totalMoney, List<ProductBean> products) {
        this.orderDate = orderDate;
        this.departmentId = departmentId;
        this.buyerId = buyerId;
        this.buyerName = buyerName;
        this.supplierId = supplierId;
        this.storeRoom = storeRoom;
        this.totalMoney = totalMoney;
        this.products = products;
    }

    public String getOrderDate() {
        return orderDate;
    }

    public void setOrderDate(String orderDate) {
        this.orderDate = orderDate;
    }

    public long getDepartmentId() {
        return departmentId;
    }

    public void setDepartmentId(long departmentId) {
        this.departmentId = departmentId;
    }

    public String getContractId() {
        return contractId;
    }

    public void setContractId(String contractId) {
        this.contractId = contractId;
    }

    public long getBuyerId() {
        return buyerId;
    }

    public void setBuyerId(long buyerId) {
        this.buyerId = buyerId;
    }

    public String getBuyerName() {
        return buyerName;
    }

    public void setBuyerName(String buyerName) {
        this.buyerName = buyerName;
    }

    public String getSupplierId() {
        return supplierId;
    }

    public void setSupplierId(String supplierId) {
        this.supplierId = supplierId;
    }

    public String getStoreRoom() {
        return storeRoom;
    }

    public void setStoreRoom(String storeRoom) {
        this.storeRoom = storeRoom;
    }

    public double getTotalMoney() {
        return totalMoney;
    }

    public void setTotalMoney(double totalMoney) {
        this.totalMoney = totalMoney;
    }

    public List<ProductBean> getProducts() {
        return products;
    }

    public void setProducts(List<ProductBean> products) {
        this.products = products;
    }
}
