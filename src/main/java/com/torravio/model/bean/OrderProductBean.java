/*
 * One product line shared by orders and contracts, with price, description fields and both order
 * and contract quantities.
 */
package com.torravio.model.bean;

/**
 * 订单 / 合同的商品清单
 */
public class OrderProductBean {
    private String productId;
    private String productName;
    private double price;
    private String productFormat;
    private String manufacturer;
    /**
     * Boxed, so a line without a remaining contract quantity reads null. Unboxing it would then
     * throw.
     */
    private Integer notOrderNum;   //合同剩余未下单数量
    private String registratNoName;
    private String registratNo;
    private String productNo;
    /**
     * orderNum counts what this order takes. purNum counts what the contract covers, so for a
     * contract line purNum minus orders placed gives what remains.
     */
    private int orderNum;   //订单数量
    private int purNum;   //合同数量
    /**
     * Received as-is, not computed from price times a quantity here.
     */
    private double money;   //金额

    public String getProductId() {
        return productId;
    }

    public String getProductName() {
        return productName;
    }

    public double getPrice() {
        return price;
    }

    public String getProductFormat() {
        return productFormat;
    }

    public String getManufacturer() {
        return manufacturer;
    }

    public Integer getNotOrderNum() {
        return notOrderNum;
    }

    public String getRegistratNoName() {
        return registratNoName;
    }

    public String getRegistratNo() {
        return registratNo;
    }

    public String getProductNo() {
        return productNo;
    }

    public int getOrderNum() {
        return orderNum;
    }

    public int getPurNum() {
        return purNum;
    }

    public double getMoney() {
        return money;
    }
}
