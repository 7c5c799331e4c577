/*
 * Request body for saving an edited purchase order: its id, storeroom, total amount and ordered
 * products. The product list is stored as passed, so later changes to that list show in this
 * request.
 */
package com.torravio.model.request;

import com.torravio.model.bean.ProductBean;

import java.util.List;

/**
 * 编辑采购单
 */
public class EditOrderRequest {
    private String id;
    private String storeRoom;   //库房
    private double totalMoney;   //总金额
    private List<ProductBean> products;   //所订的产品

    public EditOrderRequest(String id, String storeRoom, double totalMoney, List<ProductBean> products) {
        this.id = id;
        this.storeRoom = storeRoom;
        this.totalMoney = totalMoney;
        this.products = products;
    }
}
