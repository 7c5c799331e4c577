/*
 * One message with its id, sender name, read state, content and creation time, all read-only.
 */
package com.torravio.model.bean;

/**
 * 消息
 */
public class MsgContentBean {
    private Long id;
    private String name;   //发送人
    /**
     * No setter exists, so marking a message read requires a new object from a reload.
     */
    private int msgReadStatus;   //0 未读
    private String msgContent;
    private String createTime;

    public Long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getMsgReadStatus() {
        return msgReadStatus;
    }

    public String getMsgContent() {
        return msgContent;
    }

    public String getCreateTime() {
        return createTime;
    }
}
