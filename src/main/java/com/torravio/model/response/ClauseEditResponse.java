/*
 * Response whose data string holds the default contract clauses, alongside the usual status code
 * and message fields.
 */
package com.torravio.model.response;

/**
 * 默认的合同条款
 */
public class ClauseEditResponse {
    private int code;   //0 成功
    private String msg;
    private String data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public String getData() {
        return data;
    }
}
