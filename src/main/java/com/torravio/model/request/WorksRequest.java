package com.torravio.model.request;

import com.torravio.commom.AppConstant;

/**
 * 我的工作项. 按页查询时每页 10 条; 按关键字查询时不分页 (currPage 与 pageSize 为 0, 返回全部).
 */
public class WorksRequest {
    private int currPage;
    private int pageSize;
    private String keyword;   //搜索关键字

    public WorksRequest(int currPage) {
        this.currPage = currPage;
        this.pageSize = AppConstant.ONE_PAGE_SIZE;
    }

    public WorksRequest(String keyword) {
        this.keyword = keyword;
    }
}
