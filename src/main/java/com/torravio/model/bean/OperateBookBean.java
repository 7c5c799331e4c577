/*
 * Holds the operating instructions text as one read-only string.
 */
package com.torravio.model.bean;

/**
 * 操作说明
 */
public class OperateBookBean {
    private String content;

    public String getContent() {
        return content;
    }
}
