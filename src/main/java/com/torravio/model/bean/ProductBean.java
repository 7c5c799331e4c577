/*
 * Immutable product line for a purchase order, built whole by its constructor.
 */
package com.torravio.model.bean;

/**
 * 采购单所订的产品
 */
public class ProductBean {
    private String productId;
    private int orderNum;   //数量
    private double price;   //单价
    /**
     * Supplied by the caller, not computed. The constructor does not check it against orderNum
     * times price: 4 at 2.0 gives 8.0 only if 8.0 is passed.
     */
    private double money;   //金额

    /**
     * Every value is fixed here, with no setters afterwards.
     */
    public ProductBean(String productId, int orderNum, double price, double money) {
        this.productId = productId;
        this.orderNum = orderNum;
        this.price = price;
        this.money = money;
    }

    public String getProductId() {
        return productId;
    }

    public int getOrderNum() {
        return orderNum;
    }

    public double getPrice() {
        return price;
    }

    public double getMoney() {
        return money;
    }
}
