/*
 * Response after a purchase order is created, with a status code, a message and a plain string
 * data field.
 */
package com.torravio.model.response;

/**
 * 创建采购单, data 为新订单的id
 */
public class CreateOrderResponse {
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
