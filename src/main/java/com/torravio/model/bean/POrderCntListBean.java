/*
 * Holds one purchase-order contract row with its ids, invoice number, covenant text, total amount,
 * contract date and the sup party fields. No constructor sets anything, so the strings start null
 * and the total starts at 0.0.
 */
package com.torravio.model.bean;

public class POrderCntListBean {
    private String id;
    private String invoiceNo;
    private String purorderId;
    private String covenant;
    /**
     * A double, so an unset total reads as 0.0, and fractional amounts are not held exactly.
     */
    private double totalMoney;
    /**
     * Kept as unparsed text in whatever form the setter received.
     */
    private String contractTime;
    private String supplycoId;
    private String supName;


    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getInvoiceNo() {
        return invoiceNo;
    }

    public void setInvoiceNo(String invoiceNo) {
        this.invoiceNo = invoiceNo;
    }

    public String getPurorderId() {
        return purorderId;
    }

    public void setPurorderId(String purorderId) {
        this.purorderId = purorderId;
    }

    public String getCovenant() {
        return covenant;
    }

    public void setCovenant(String covenant) {
        this.covenant = covenant;
    }

    /**
     * Returns 0.0 when never set, which cannot be told apart from a real zero total.
     */
    public double getTotalMoney() {
        return totalMoney;
    }

    public void setTotalMoney(double totalMoney) {
        this.totalMoney = totalMoney;
    }

    public String getContractTime() {
        return contractTime;
    }

    public void setContractTime(String contractTime) {
        this.contractTime = contractTime;
    }

    public String getSupplycoId() {
        return supplycoId;
    }

    public void setSupplycoId(String supplycoId) {
        this.supplycoId = supplycoId;
    }

    public String getSupName() {
        return supName;
    }

    public void setSupName(String supName) {
        this.supName = supName;
    }
}
