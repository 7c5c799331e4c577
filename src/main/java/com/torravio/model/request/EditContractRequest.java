/*
 * Holds the fields for editing a contract: the contract id, totalMoney, the CnProductBean product
 * list and the covenant. Each field has a getter and a setter.
 */
package com.torravio.model.request;

import com.torravio.model.bean.CnProductBean;

import java.util.List;

public class EditContractRequest {
    private String id;
    private double totalMoney; //总金额
    private List<CnProductBean> products; //所订购的产品
    private String covenant;

    /**
     * Unlike CreateContractRequest, this has no contractTime or supplycoId; it identifies the
     * contract only by id. The products list is stored by reference.
     */
    public EditContractRequest(String id, double totalMoney, List<CnProductBean> products, String covenant) {
        this.id = id;
        this.totalMoney = totalMoney;
        this.products = products;
        this.covenant = covenant;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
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
