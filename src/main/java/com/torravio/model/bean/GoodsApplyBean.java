/*
 * One product line in a purchase request. It carries stock level, alarm bounds and a suggested
 * quantity as received, plus a buy quantity, supplier choice and selection flag that the user can
 * change.
 */
package com.torravio.model.bean;

import java.util.List;

/**
 * 申购商品
 */
public class GoodsApplyBean {
    private String productId;
    private String productName;
    private String productFormat;
    private String manufacturer;
    private int purchaseStatus;   //0 正常 1 建议采购 2 必须采购
    private int recommendNum;   //建议采购数量
    private int inventoryNumber;   //库存
    /**
     * Alarm bounds for inventoryNumber. They are stored without any check that alarmMin is at most
     * alarmMax.
     */
    private int alarmMin;
    private int alarmMax;
    /**
     * The only quantity with a setter. recommendNum stays as received, so after the user edits
     * buyNumber the suggestion is still there to compare against.
     */
    private int buyNumber;   //采购数量
    /**
     * supplierId and supplierName have separate setters. A caller switching suppliers must set
     * both, or the id and the displayed name disagree.
     */
    private String supplierId;
    private String supplierName;
    /**
     * Candidate suppliers, read-only here. The chosen one is recorded in supplierId and
     * supplierName, not as an index into this list, so reordering the list does not change the
     * choice.
     */
    private List<SupplierBean> suppliers;
    private String storeRoomId;
    private int isThirdFlag;
    /**
     * Starts false for every line, so nothing counts as chosen until setSelected(true) is called.
     */
    private boolean selected;

    public String getProductId() {
        return productId;
    }

    public String getProductName() {
        return productName;
    }

    public String getProductFormat() {
        return productFormat;
    }

    public String getManufacturer() {
        return manufacturer;
    }

    public int getPurchaseStatus() {
        return purchaseStatus;
    }

    public int getRecommendNum() {
        return recommendNum;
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

    public int getBuyNumber() {
        return buyNumber;
    }

    /**
     * Accepts any int, including zero or negative values. No bound against stock or alarmMax is
     * applied here.
     */
    public void setBuyNumber(int buyNumber) {
        this.buyNumber = buyNumber;
    }

    public String getSupplierId() {
        return supplierId;
    }

    public void setSupplierId(String supplierId) {
        this.supplierId = supplierId;
    }

    public String getSupplierName() {
        return supplierName;
    }

    public void setSupplierName(String supplierName) {
        this.supplierName = supplierName;
    }

    public List<SupplierBean> getSuppliers() {
        return suppliers;
    }

    public String getStoreRoomId() {
        return storeRoomId;
    }

    public int getIsThirdFlag() {
        return isThirdFlag;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
