/*
 * Response for the purchase order list, made of a code, a message and a data object whose list
 * holds the orders.
 */
package com.torravio.model.response;

import com.torravio.model.bean.PsOrderListBean;

import java.util.List;

/**
 * 采购单列表
 */
public class PsListResponse {
    private int code;   //0 成功
    private String msg;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    /**
     * Wrapper between the response and the orders, so callers reach them through
     * getData().getList().
     */
    public static class DataBean {
        private List<PsOrderListBean> list;

        public List<PsOrderListBean> getList() {
            return list;
        }
    }
}
