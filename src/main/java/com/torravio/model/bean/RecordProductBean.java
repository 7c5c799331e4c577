/*
 * One product on a purchase record: description, price, stock and alarm bounds, plus supplier and
 * quantity that can be edited.
 */
package com.torravio.model.bean;

import java.util.List;

/**
 * 采购记录的商品
 */
public class RecordProductBean {
    /**
     * A primitive long, so a record missing an id reads 0, not null.
     */
    private long id;
    private String productName;
    private String productFormat;
    /**
     * Spelled manufacture here and manufacturer in the other beans, so code copying between them
     * must map the name by hand.
     */
    private String manufacture;   //生产厂家
    private double price;
    private int purchaseStatus;
    private int isThirdFlag;
    /**
     * Id and name have separate setters. A caller changing supplier must set both, or the stored
     * id and the displayed name disagree.
     */
    private String supplierId;
    private String supplierName;
    /**
     * The only quantity with a setter. It accepts any int, with no check against stock or
     * alarmMax.
     */
    private int purchaseNum;   //采购数量
    private int inventoryNumber;
    private int alarmMin;
    private int alarmMax;
    /**
     * Candidate suppliers, read-only here. The choice is held in supplierId and supplierName, not
     * as an index into this list.
     */
    private List<SupplierBean> suppliers;

    public long getId() {
        return id;
    }

    public String getProductName() {
        return productName;
    }

    public String getProductFormat() {
        return productFormat;
    }

    public String getManufacture() {
        return manufacture;
    }

    public double getPrice() {
        return price;
    }

    public int getPurchaseStatus() {
        return purchaseStatus;
    }

    public int getIsThirdFlag() {
        return isThirdFlag;
    }

    public String getSupplierId() {
        return supplierId;
    }

    public void setSupplierId(String supplierId) {
        this.supplierId = supplierId;
    }

    public String getSupplierName() {
        return supplierName;
    }

    public void setSupplierName(String supplierName) {
        this.supplierName = supplierName;
    }

    public int getPurchaseNum() {
        return purchaseNum;
    }

    public void setPurchaseNum(int purchaseNum) {
        this.purchaseNum = purchaseNum;
    }

    public int getInventoryNumber() {
        return inventoryNumber;
    }

    public int getAlarmMin() {
        return alarmMin;
    }

    public int getAlarmMax() {
        return alarmMax;
    }

    public List<SupplierBean> getSuppliers() {
        return suppliers;
    }
}
