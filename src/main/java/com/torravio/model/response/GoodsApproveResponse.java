/*
 * Response for the approval list, made of a code, a message and a data object whose list holds the
 * approval items.
 */
package com.torravio.model.response;

import com.torravio.model.bean.GoodsApproveBean;

import java.util.List;

/**
 * 申请审批列表
 */
public class GoodsApproveResponse {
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
     * Wrapper between the response and the approval items, so callers reach them through
     * getData().getList().
     */
    public static class DataBean {
        private List<GoodsApproveBean> list;

        public List<GoodsApproveBean> getList() {
            return list;
        }
    }
}
