/*
 * Holds the data for a new contract: contractTime, supplycoId, totalMoney, a list of CnProductBean
 * products and a covenant string. The constructor sets all five fields, and each has a getter and
 * a setter.
 */
package com.torravio.model.request;

import com.torravio.model.bean.CnProductBean;

import java.util.List;

public class CreateContractRequest {
    private String contractTime;
    private String supplycoId; //供货商Id
    private double totalMoney; //总金额
    private List<CnProductBean> products; //所订购的产品
    private String covenant;

    public CreateContractRequest(String contractTime, String supplycoId, double totalMoney, List<CnProductBean> products, String covenant) {
        this.contractTime = contractTime;
        this.supplycoId = supplycoId;
        // totalMoney is taken as given and is never computed from products, so callers must keep
        // the two consistent.
        this.totalMoney = totalMoney;
        // The list is kept by reference, so changes the caller makes to it later show up in this
        // request.
        this.products = products;
        this.covenant = covenant;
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

    public double getTotalMoney() {
        return totalMoney;
    }

    public void setTotalMoney(double totalMoney) {
        this.totalMoney = totalMoney;
    }

    public List<CnProductBean> getProducts() {
        return products;
    }

    public void setProducts(List<CnProductBean> products) {
        this.products = products;
    }

    public String getCovenant() {
        return covenant;
    }

    public void setCovenant(String covenant) {
        this.covenant = covenant;
    }
}
