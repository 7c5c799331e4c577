/*
 * Holds one product's data: id, name, price, productFormat, manufacturer, notOrderNum,
 * registratNoName, registratNo and productNo, along with the flags isChecked and isExpand and the
 * int selectSize. Every field is private and reached through a matching getter and setter. The two
 * constructors leave the object in different states: the no-argument form gives isChecked false
 * and selectSize 1, while the full form takes selectSize from its caller and turns isChecked on.
 * The class implements Serializable, so all of these fields, including the flags, form part of its
 * serialized state.
 */
package com.torravio.model.bean;

import java.io.Serializable;

public class ProductExtractBean implements Serializable {

    private String productId;
    private String productName;
    private double price;
    private String productFormat;
    private String manufacturer;
    /**
     * An Integer rather than an int, so it can be null, and the null passes unchanged through the
     * constructor and the getter.
     */
    private Integer notOrderNum;
    private String registratNoName;
    private String registratNo;
    private String productNo;
    private boolean isChecked;
    private boolean isExpand;
    /**
     * Starts at 1 for the no-argument constructor; the full constructor replaces this value with
     * whatever it is given, including 0 or a negative number.
     */
    private int selectSize = 1;

    /**
     * Leaves isChecked and isExpand false, selectSize at 1 and every reference field null.
     */
    public ProductExtractBean() {
    }

    public ProductExtractBean(String productId, String productName, double price, String productFormat, String manufacturer, Integer notOrderNum, String registratNoName, String registratNo, String productNo, int selectSize) {
        this.productId = productId;
        this.productName = productName;
        this.price = price;
        this.productFormat = productFormat;
        this.manufacturer = manufacturer;
        this.notOrderNum = notOrderNum;
        this.registratNoName = registratNoName;
        this.registratNo = registratNo;
        this.productNo = productNo;
        this.selectSize = selectSize;
        // Only this constructor turns isChecked on; isExpand is never set here, so it stays false
        // until setExpand is called.
        isChecked = true;
    }

    public boolean isExpand() {
        return isExpand;
    }

    public void setExpand(boolean expand) {
        isExpand = expand;
    }

    public int getSelectSize() {
        return selectSize;
    }

    public void setSelectSize(int selectSize) {
        this.selectSize = selectSize;
    }

    public String getRegistratNoName() {
        return registratNoName;
    }

    public void setRegistratNoName(String registratNoName) {
        this.registratNoName = registratNoName;
    }

    public String getRegistratNo() {
        return registratNo;
    }

    public void setRegistratNo(String registratNo) {
        this.registratNo = registratNo;
    }

    public String getProductNo() {
        return productNo;
    }

    public void setProductNo(String productNo) {
        this.productNo = productNo;
    }



    public Integer getNotOrderNum() {
        return notOrderNum;
    }

    public void setNotOrderNum(Integer notOrderNum) {
        this.notOrderNum = notOrderNum;
    }

    public String getProductId() {
        return productId;
    }

    public void setProductId(String id) {
        this.productId = id;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public String getProductFormat() {
        return productFormat;
    }

    public void setProductFormat(String productFormat) {
        this.productFormat = productFormat;
    }

    public String getManufacturer() {
        return manufacturer;
    }

    public void setManufacturer(String manufacturer) {
        this.manufacturer = manufacturer;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }
}
