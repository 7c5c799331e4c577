/*
 * Immutable product line of a contract order, built whole by its constructor and read through
 * getters only.
 */
package com.torravio.model.bean;

/**
 * 合同所订购的产品
 */
public class CnProductBean {
    private String productId;
    private String productNo;
    private int purNum;   //数量
    private double price;   //单价
    /**
     * Passed in rather than computed. The constructor does not check it against purNum times
     * price: 3 at 2.5 yields 7.5 only if the caller supplies 7.5.
     */
    private double money;   //金额

    /**
     * Takes every value at once, so the object cannot exist half-filled.
     */
    public CnProductBean(String productId, String productNo, int purNum, double price, double money) {
        this.productId = productId;
        this.productNo = productNo;
        this.purNum = purNum;
        this.price = price;
        this.money = money;
    }

    public String getProductId() {
        return productId;
    }

    public String getProductNo() {
        return productNo;
    }

    public int getPurNum() {
        return purNum;
    }

    public double getPrice() {
        return price;
    }

    public double getMoney() {
        return money;
    }
}
