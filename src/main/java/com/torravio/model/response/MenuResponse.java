/*
 * Menu tree response. Unlike the other responses, its items arrive in list rather than data. Each
 * node carries an id, a name, an icon address and a mobile page address, plus a list of child
 * nodes of the same type.
 */
package com.torravio.model.response;

import java.util.List;

/**
 * 菜单树 (列表在 list 中, 没有 data)
 */
public class MenuResponse {
    private int code;   //0 成功
    private String msg;
    private List<Bean> list;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public List<Bean> getList() {
        return list;
    }

    public static class Bean {
        private int id;   //菜单id, 见 MenuIdentify
        private String name;
        private String imageAddress;   //图标地址
        private String mobileAddress;   //移动端页面地址
        /**
         * The children have the same node type, so the tree can nest to any depth and is walked
         * recursively.
         */
        private List<Bean> list;   //子菜单

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getImageAddress() {
            return imageAddress;
        }

        public String getMobileAddress() {
            return mobileAddress;
        }

        public List<Bean> getList() {
            return list;
        }
    }
}
