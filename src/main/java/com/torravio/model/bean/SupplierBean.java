/*
 * Holds one supplier's id and name, plus a checked flag. The flag is the only field the client can
 * change, through its setter.
 */
package com.torravio.model.bean;

/**
 * 供应商
 */
public class SupplierBean {
    private String supplierId;
    private String supplierName;
    private boolean checked;

    public String getSupplierId() {
        return supplierId;
    }

    public String getSupplierName() {
        return supplierName;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
