/*
 * Response for the contacts tree. Its data is a single root node rather than a list, and it sits
 * beside the code and message.
 */
package com.torravio.model.response;

import com.torravio.model.bean.CntUserBean;

/**
 * 通讯录, data 为根节点
 */
public class CntListResponse {
    private int code;   //0 成功
    private String msg;
    private CntUserBean data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public CntUserBean getData() {
        return data;
    }
}
