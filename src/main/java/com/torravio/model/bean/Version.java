/*
 * Carries the latest version's code, name, change notes and download address, all read-only
 * through getters. Because it is Serializable, it can be passed whole wherever a serialized object
 * is expected.
 */
package com.torravio.model.bean;

import java.io.Serializable;

/**
 * 最新版本信息
 */
public class Version implements Serializable {
    private int versionCode;   //版本号
    private String versionName;   //版本名称
    private String content;   //更新内容
    private String downloadUrl;   //下载地址

    public int getVersionCode() {
        return versionCode;
    }

    public String getVersionName() {
        return versionName;
    }

    public String getContent() {
        return content;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }
}
