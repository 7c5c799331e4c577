/*
 * Response for the message list, made of a code, a message and a data object whose list holds the
 * message entries.
 */
package com.torravio.model.response;

import com.torravio.model.bean.MsgContentBean;

import java.util.List;

/**
 * 消息列表
 */
public class MsgContentResponse {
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
     * Wrapper between the response and the messages, so callers reach them through
     * getData().getList().
     */
    public static class DataBean {
        private List<MsgContentBean> list;

        public List<MsgContentBean> getList() {
            return list;
        }
    }
}
