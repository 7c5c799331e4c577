/*
 * Response for the contract list, made of a code, a message and a data object whose list holds the
 * contracts.
 */
package com.torravio.model.response;

import com.torravio.model.bean.ContractListBean;

import java.util.List;

/**
 * 合同列表
 */
public class ContractListResponse {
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
     * Wrapper between the response and the contract list, so callers reach the contracts through
     * getData().getList().
     */
    public static class DataBean {
        private List<ContractListBean> list;

        public List<ContractListBean> getList() {
            return list;
        }
    }
}
