/*
 * Paging arguments for a daily plans query; the one-argument constructor uses
 * AppConstant.ONE_PAGE_SIZE, and the other accepts any page size.
 */
package com.torravio.model.request;

import com.torravio.commom.AppConstant;

public class DailyPlansRequest {

    public DailyPlansRequest(int currPage) {
        this.currPage = currPage;
        this.pageSize = AppConstant.ONE_PAGE_SIZE;
    }

    public DailyPlansRequest(int currPage, int pageSize) {
        this.currPage = currPage;
        this.pageSize = pageSize;
    }

    private int currPage;
    private int pageSize;

}
