/*
 * Response after a record's product line is changed. Its data is a double amount, beside the code
 * and message.
 */
package com.torravio.model.response;

/**
 * 修改采购记录的商品, data 为新的总金额
 */
public class UpdateRecordResponse {
    private int code;   //0 成功
    private String msg;
    private double data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public double getData() {
        return data;
    }
}
