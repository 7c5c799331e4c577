/*
 * Immutable paging request: an optional keyword plus page number and page size.
 */
package com.torravio.model.bean;

/**
 * 通用分页请求
 */
public class NormalPageBean {
    private String keyword;
    private int currPage;
    private int pageSize;

    /**
     * A new instance is needed for each page, because currPage cannot be changed once set.
     */
    public NormalPageBean(String keyword, int currPage, int pageSize) {
        this.keyword = keyword;
        this.currPage = currPage;
        this.pageSize = pageSize;
    }

    public String getKeyword() {
        return keyword;
    }

    public int getCurrPage() {
        return currPage;
    }

    public int getPageSize() {
        return pageSize;
    }
}
