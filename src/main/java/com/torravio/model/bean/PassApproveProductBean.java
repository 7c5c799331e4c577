/*
 * One product on an approved order: description, price, ordered quantity, stock level and alarm
 * bounds.
 */
package com.torravio.model.bean;

/**
 * 审批通过的订单商品
 */
public class PassApproveProductBean {
    private String productName;
    private String productFormat;
    private String manufacturer;
    private double price;
    /**
     * Int code with no matching name field here, so showing it as text needs a mapping elsewhere.
     */
    private int purchaseStatus;
    private int orderNum;
    private int inventoryNumber;
    /**
     * Stock bounds stored as received. With inventoryNumber 5 and alarmMin 10, stock reads below
     * the lower bound.
     */
    private int alarmMin;
    private int alarmMax;

    public String getProductName() {
        return productName;
    }

    public String getProductFormat() {
        return productFormat;
    }

    public String getManufacturer() {
        return manufacturer;
    }

    public double getPrice() {
        return price;
    }

    public int getPurchaseStatus() {
        return purchaseStatus;
    }

    public int getOrderNum() {
        return orderNum;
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
}
