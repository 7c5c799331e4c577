/*
 * Name and path of one mail attachment. It is Serializable, so it can be passed between screens as
 * an extra.
 */
package com.torravio.model.bean;

import java.io.Serializable;

/**
 * 邮件附件
 */
public class MailAtmentBean implements Serializable {
    private String name;
    private String path;

    public String getName() {
        return name;
    }

    public String getPath() {
        return path;
    }
}
