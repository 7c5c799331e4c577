/*
 * Response for the purchase record list, made of a code, a message and a data object whose list
 * holds the records.
 */
package com.torravio.model.response;

import com.torravio.model.bean.RecordListBean;

import java.util.List;

/**
 * 采购记录列表
 */
public class RecordListResponse {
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
     * Wrapper between the response and the records, so callers reach them through
     * getData().getList().
     */
    public static class DataBean {
        private List<RecordListBean> list;

        public List<RecordListBean> getList() {
            return list;
        }
    }
}
