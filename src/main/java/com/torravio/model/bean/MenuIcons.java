/*
 * One menu entry with an id, a label, an icon address and the page address used on mobile, fixed
 * at construction.
 */
package com.torravio.model.bean;

/**
 * 菜单图标
 */
public class MenuIcons {
    private int id;   //菜单id, 见 MenuIdentify
    private String des;   //名称
    private String address;   //图标地址
    /**
     * Kept apart from address: address locates the icon, while this is the page the entry opens on
     * mobile.
     */
    private String mobileAddress;   //移动端页面地址

    /**
     * All four values must be supplied here. No setters exist, so an entry cannot be edited after
     * creation.
     */
    public MenuIcons(int id, String des, String address, String mobileAddress) {
        this.id = id;
        this.des = des;
        this.address = address;
        this.mobileAddress = mobileAddress;
    }

    public int getId() {
        return id;
    }

    public String getDes() {
        return des;
    }

    public String getAddress() {
        return address;
    }

    public String getMobileAddress() {
        return mobileAddress;
    }
}
