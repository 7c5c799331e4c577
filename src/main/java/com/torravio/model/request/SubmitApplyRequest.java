/*
 * Holds one purchase application: product, supplier, quantity, purchase status, storeroom and a
 * third-party flag, all set together by the constructor. The first four have getters and setters.
 * storeroomId and isThirdFlag have neither, so they keep their constructor values.
 */
package com.torravio.model.request;

/**
 * 申请单请求
 */
public class SubmitApplyRequest {

    private String productId;   //商品ID
    private String supplierId;  //供应商ID
    private int purchaseNum;    //采购数量
    /**
     * Boxed Integer, unlike the int fields, so it may be null; the getter returns it as is, and
     * unboxing a null into an int throws NullPointerException.
     */
    private Integer purchaseStatus;     //采购状态
    private String storeroomId;     //仓储中心
    private int isThirdFlag;    //是否第三方

    /**
     * Copies each argument into its field without checks, so a zero or negative quantity is kept
     * as given.
     */
    public SubmitApplyRequest(String productId, String supplierId, int purchaseNum, Integer purchaseStatus,String storeroomId,int isThirdFlag) {
        this.productId = productId;
        this.supplierId = supplierId;
        this.purchaseNum = purchaseNum;
        this.purchaseStatus = purchaseStatus;
        this.storeroomId=storeroomId;
        this.isThirdFlag=isThirdFlag;
    }

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public String getSupplierId() {
        return supplierId;
    }

    public void setSupplierId(String supplierId) {
        this.supplierId = supplierId;
    }

    public int getPurchaseNum() {
        return purchaseNum;
    }

    public void setPurchaseNum(int purchaseNum) {
        this.purchaseNum = purchaseNum;
    }

    public Integer getPurchaseStatus() {
        return purchaseStatus;
    }

    public void setPurchaseStatus(Integer purchaseStatus) {
        this.purchaseStatus = purchaseStatus;
    }
}
