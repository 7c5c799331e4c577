/*
 * Holds the detail of one contract as plain fields: identifiers, covenant text, dates, total
 * amount, the two parties' names, banks, accounts and signatures, the product lines and the
 * approval comments. Each getter returns its field and each setter stores its argument, with no
 * checks and no derived values, so the object is filled and read one property at a time. Dates are
 * strings, so they keep whatever format the setter was given. Fields never set stay at Java
 * defaults: null for strings and lists, 0 for numbers and false for the flag.
 */
package com.torravio.model.response;

import com.torravio.model.bean.ContractCommentBean;
import com.torravio.model.bean.OrderProductBean;

import java.util.List;

/**
 * 合同详情
 */
public class ContractDetailResponse {
    private String id;  //合同id
    /**
     * Kept apart from invoiceId below; setting one does not touch the other.
     */
    private String invoiceNo;
    private String purorderId;  //采购订单Id
    private String covenant;    //合同公约
    private String createDate;  //创建时间
    /**
     * Display text for the state; it is stored separately from status, and neither setter updates
     * the other.
     */
    private String statusName;  //状态
    /**
     * A binary double, so sums can carry error, e.g. 0.1 + 0.2 gives 0.30000000000000004; any
     * rounding for display is up to the reader of this value.
     */
    private double totalMoney;  //总金额
    private String contractTime;        //合同时间
    //甲方信息
    private String bizenterpriseId; //甲方客户id
    private String purName;         //甲方名称
    private String purBank;         //甲方银行
    private String purBankno;       //甲方账号
    private String purSign;         //甲方（签章）
    private String purSignDate;     //甲方日期
    //乙方信息
    private String supplycoId; //	乙方供应商id
    private String supName;         //乙方名称
    private String supBank;         //乙方银行
    private String supBankno;       //乙方账号
    private String supSign;         //乙方（签章）
    private String supSignDate;     //乙方日期

    /**
     * Stored as a string, so its values are whatever the setter receives; there is no check.
     */
    private String checkState;
    /**
     * Primitive int, so an unset sort reads as 0 and cannot be told apart from a real 0.
     */
    private int sort;
    private String inUse;
    private String invoiceId;
    private String createName;
    private String status;
    /**
     * Primitive boolean, false until set; its getter is isFlag, the JavaBean form for booleans, so
     * bean-based mappers see the property as "flag".
     */
    private boolean flag;
    /**
     * Null until setProducts is called; no empty list is created by default.
     */
    private List<OrderProductBean> products;    //商品清单
    /**
     * Same as products: null until set, and held by reference.
     */
    private List<ContractCommentBean> examines; //审批批注


    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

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
     * Returns the stored double with no rounding.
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

    public String getBizenterpriseId() {
        return bizenterpriseId;
    }

    public void setBizenterpriseId(String bizenterpriseId) {
        this.bizenterpriseId = bizenterpriseId;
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

    public String getSupSign() {
        return supSign;
    }

    public void setSupSign(String supSign) {
        this.supSign = supSign;
    }

    public String getSupSignDate() {
        return supSignDate;
    }

    public void setSupSignDate(String supSignDate) {
        this.supSignDate = supSignDate;
    }

    public String getCheckState() {
        return checkState;
    }

    public void setCheckState(String checkState) {
        this.checkState = checkState;
    }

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

    public String getCreateName() {
        return createName;
    }

    public void setCreateName(String createName) {
        this.createName = createName;
    }

    /**
     * Raw state value; statusName holds the display text and is read through getStatusName.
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

    public boolean isFlag() {
        return flag;
    }

    public void setFlag(boolean flag) {
        this.flag = flag;
    }

    /**
     * Returns the stored list itself, not a copy, so changes made through it change this object.
     */
    public List<OrderProductBean> getProducts() {
        return products;
    }

    /**
     * Stores the caller's list reference; later changes to that list show through getProducts.
     */
    public void setProducts(List<OrderProductBean> products) {
        this.products = products;
    }

    public List<ContractCommentBean> getExamines() {
        return examines;
    }

    /**
     * Keeps the caller's list by reference, like setProducts.
     */
    public void setExamines(List<ContractCommentBean> examines) {
        this.examines = examines;
    }
}
