/*
 * One option in a message type filter, with a description and a selection flag.
 */
package com.torravio.model.bean;

/**
 * 消息类型筛选项 (msgType null = 全部)
 */
public class MsgTypeBean {
    /**
     * Boxed so that a null type can stand for the all-types option, which an int could not
     * express.
     */
    private Integer msgType;
    private String msgDescription;
    private boolean selected;

    public MsgTypeBean(Integer msgType, String msgDescription, boolean selected) {
        this.msgType = msgType;
        this.msgDescription = msgDescription;
        this.selected = selected;
    }

    public Integer getMsgType() {
        return msgType;
    }

    public String getMsgDescription() {
        return msgDescription;
    }

    public boolean isSelected() {
        return selected;
    }

    /**
     * Changes only this option. Keeping a single choice means the caller must clear selected on
     * all the others.
     */
    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
