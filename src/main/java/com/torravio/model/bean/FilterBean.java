/*
 * Immutable set of filter criteria, created once per search and never altered afterwards.
 */
package com.torravio.model.bean;

/**
 * 筛选条件, 发给当前页签 (title) 的列表
 */
public class FilterBean {
    private String keywords;
    /**
     * Start and end times are plain strings. No format or order check is made, so an end earlier
     * than the start passes through unchanged.
     */
    private String startTime;
    private String endTime;
    /**
     * Names the tab the filter targets, so a list receiving it can compare this with its own title
     * and ignore filters meant for another tab.
     */
    private String title;

    public FilterBean(String keywords, String startTime, String endTime, String title) {
        this.keywords = keywords;
        this.startTime = startTime;
        this.endTime = endTime;
        this.title = title;
    }

    public String getKeywords() {
        return keywords;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getTitle() {
        return title;
    }
}
