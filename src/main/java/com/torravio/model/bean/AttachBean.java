/*
 * Read-only pair of an attachment's name and URL. There are no setters and only the default
 * constructor, so both start as null.
 */
package com.torravio.model.bean;

/**
 * 附件
 */
public class AttachBean {
    private String attachmentName;
    private String attachmentUrl;

    public String getAttachmentName() {
        return attachmentName;
    }

    public String getAttachmentUrl() {
        return attachmentUrl;
    }
}
