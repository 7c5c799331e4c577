/*
 * Response whose data is the unread mail count as a plain int, beside the code and message.
 */
package com.torravio.model.response;

/**
 * 未读邮件数量
 */
public class MailUnreadResponse {
    private int code;   //0 成功
    private String msg;
    private int data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public int getData() {
        return data;
    }
}
