/*
 * A supplier name and order id for one generated order. It is Serializable, so it can be put into
 * an Intent or Bundle as a serializable extra.
 */
package com.torravio.model.bean;

import java.io.Serializable;

/**
 * 审批通过后按供应商生成的订单
 */
public class GoodsSupplierBean implements Serializable {
    private String supplierName;
    private String orderId;

    public String getSupplierName() {
        return supplierName;
    }

    public String getOrderId() {
        return orderId;
    }
}
