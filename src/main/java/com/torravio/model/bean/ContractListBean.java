/*
 * Holds one contract list entry as plain fields with getters and setters. It carries identifiers,
 * an invoice number, a total amount, dates, the pur and sup party fields, product fields, a status
 * code with its label, and a boolean flag. No constructor sets anything, so every field starts at
 * its Java default.
 */
package com.torravio.model.bean;

public class ContractListBean {
    private String id;
    private String invoiceNo;
    private String purorderId;
    /**
     * A double, so amounts such as 0.1 are not held exactly; round when formatting for display.
     */
    private double totalMoney;
    /**
     * Dates here and in purSignDate are kept as unparsed text in whatever form the setter
     * received.
     */
    private String contractTime;
    private String purName;
    private String purBank;
    private String purBankno;
    private String purSign;
    private String purSignDate;
    private String supplycoId;
    private String supName;
    private String supBank;
    private String supBankno;
    /**
     * An int, so an unset sort reads as 0.
     */
    private int sort;
    private String inUse;
    private String invoiceId;
    private String productName;
    private String productFormat;
    /**
     * Typed as Object, so callers must check its runtime type before treating it as a number or
     * text; it may also be null.
     */
    private Object price;
    /**
     * The status code and statusName are separate fields, and nothing here keeps them in step when
     * one is set.
     */
    private String status;
    private String statusName;

    /**
     * Nothing sets flag except setFlag, so it reads false until then.
     */
    public boolean isFlag() {
        return flag;
    }

    public void setFlag(boolean flag) {
        this.flag = flag;
    }

    private boolean flag;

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

    public String getPurName() {
        return purName;
    }

    public void setPurName(String purName) {
        this.purName = purName;
    }

    public String getPurBank() {
        return purBank;
    }

    public void setPurBank(String purBank) {
        this.purBank = purBank;
    }

    public String getPurBankno() {
        return purBankno;
    }

    public void setPurBankno(String purBankno) {
        this.purBankno = purBankno;
    }

    public String getPurSign() {
        return purSign;
    }

    public void setPurSign(String purSign) {
        this.purSign = purSign;
    }

    public String getPurSignDate() {
        return purSignDate;
    }

    public void setPurSignDate(String purSignDate) {
        this.purSignDate = purSignDate;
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

    public String getSupBank() {
        return supBank;
    }

    public void setSupBank(String supBank) {
        this.supBank = supBank;
    }

    public String getSupBankno() {
        return supBankno;
    }

    public void setSupBankno(String supBankno) {
        this.supBankno = supBankno;
    }

    /**
     * Returns 0 when never set.
     */
    public int getSort() {
        return sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public String getInUse() {
        return inUse;
    }

    public void setInUse(String inUse) {
        this.inUse = inUse;
    }

    public String getInvoiceId() {
        return invoiceId;
    }

    public void setInvoiceId(String invoiceId) {
        this.invoiceId = invoiceId;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getProductFormat() {
        return productFormat;
    }

    public void setProductFormat(String productFormat) {
        this.productFormat = productFormat;
    }

    /**
     * Returns exactly the object last stored, possibly null.
     */
    public Object getPrice() {
        return price;
    }

    public void setPrice(Object price) {
        this.price = price;
    }

    /**
     * May be null when the entry was built without a status.
     */
    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getStatusName() {
        return statusName;
    }

    public void setStatusName(String statusName) {
        this.statusName = statusName;
    }
}
