/*
 * Response for the supplier list, made of a code, a message and a data object whose list holds the
 * suppliers.
 */
package com.torravio.model.response;

import com.torravio.model.bean.SupplierBean;

import java.util.List;

/**
 * 供应商列表
 */
public class SupplierListResponse {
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
     * Wrapper between the response and the suppliers, so callers reach them through
     * getData().getList().
     */
    public static class DataBean {
        private List<SupplierBean> list;

        public List<SupplierBean> getList() {
            return list;
        }
    }
}
