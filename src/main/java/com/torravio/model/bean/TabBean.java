/*
 * Pairs a tab's title with the status value the tab passes to its page. Both are fixed at
 * construction and only read afterwards.
 */
package com.torravio.model.bean;

/**
 * 页签: 标题和传给页面的状态参数 (null = 全部)
 */
public class TabBean {
    private String title;
    private String params;

    public TabBean(String title, String params) {
        this.title = title;
        this.params = params;
    }

    public String getTitle() {
        return title;
    }

    public String getParams() {
        return params;
    }
}
