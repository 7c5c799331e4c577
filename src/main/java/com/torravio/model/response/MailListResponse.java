/*
 * Response for the mail list, made of a code, a message and a data object whose list holds the
 * mail items.
 */
package com.torravio.model.response;

import com.torravio.model.bean.MailItemBean;

import java.util.List;

/**
 * 邮件列表
 */
public class MailListResponse {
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
     * Wrapper between the response and the mail items, so callers reach them through
     * getData().getList().
     */
    public static class DataBean {
        private List<MailItemBean> list;

        public List<MailItemBean> getList() {
            return list;
        }
    }
}
