/*
 * One purchase order in a list: ids, status, supplier, date, counts, total, an ownership flag and
 * a short product summary.
 */
package com.torravio.model.bean;

import java.util.List;

/**
 * 采购单列表
 */
public class PsOrderListBean {
    private String orderId;
    private String orderNo;
    private String contractId;
    /**
     * A String code with statusName as its display text. Matching an OrderStatus needs equals on
     * getStatus().
     */
    private String status;
    private String statusName;
    private String supplierName;
    private String orderDate;
    /**
     * Sent separately from products, so it can differ from products.size().
     */
    private int itemNum;
    private double totalMoney;
    private boolean flag;   //是否本人的订单
    /**
     * A summary of the lines, each with just name, price and quantity.
     */
    private List<ProductsBean> products;

    public String getOrderId() {
        return orderId;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public String getContractId() {
        return contractId;
    }

    public String getStatus() {
        return status;
    }

    public String getStatusName() {
        return statusName;
    }

    public String getSupplierName() {
        return supplierName;
    }

    public String getOrderDate() {
        return orderDate;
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

    public List<ProductsBean> getProducts() {
        return products;
    }

    /**
     * Static nested class, so instances exist without an enclosing PsOrderListBean. It holds only
     * the three fields a list row needs.
     */
    public static class ProductsBean {
        private String productName;
        private double price;
        private int orderNum;

        public String getProductName() {
            return productName;
        }

        public double getPrice() {
            return price;
        }

        public int getOrderNum() {
            return orderNum;
        }
    }
}
