/*
 * Request body that changes one product line of a purchase record: its supplier and its purchase
 * quantity.
 */
package com.torravio.model.request;

/**
 * 修改采购记录的商品
 */
public class UpRecordRequest {
    private long id;   //记录商品id
    private String supplierId;
    private int purchaseNum;

    public UpRecordRequest(long id, String supplierId, int purchaseNum) {
        this.id = id;
        this.supplierId = supplierId;
        this.purchaseNum = purchaseNum;
    }
}
