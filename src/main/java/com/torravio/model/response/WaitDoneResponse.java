/*
 * Pending-task response. Its data lists one entry per kind of task, each with a count, a display
 * name and the menu id it belongs to.
 */
package com.torravio.model.response;

import java.util.List;

/**
 * 待办事项
 */
public class WaitDoneResponse {
    private int code;   //0 成功
    private String msg;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private int count;   //数量
        private String matterName;   //事项名称
        /**
         * This is the same kind of id that the menu tree nodes carry, so each entry can be matched
         * to its menu.
         */
        private int menuId;   //菜单id, 见 MenuIdentify

        public int getCount() {
            return count;
        }

        public String getMatterName() {
            return matterName;
        }

        public int getMenuId() {
            return menuId;
        }
    }
}
