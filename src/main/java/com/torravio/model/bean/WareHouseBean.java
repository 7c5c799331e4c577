/*
 * Holds one warehouse's id and name, plus a checked flag. The flag is the only field the client
 * can set.
 */
package com.torravio.model.bean;

/**
 * 仓库
 */
public class WareHouseBean {
    private String id;
    private String name;
    private boolean checked;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
