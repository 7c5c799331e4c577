/*
 * Request body for one page of purchase records filtered by status, using the shared fixed page
 * size.
 */
package com.torravio.model.request;

import com.torravio.commom.AppConstant;

/**
 * 采购记录列表
 */
public class RecordListRequest {
    private String status;   //见 RecordStatus
    private int currPage;
    private int pageSize = AppConstant.ONE_PAGE_SIZE;

    public RecordListRequest(String status, int currPage) {
        this.status = status;
        this.currPage = currPage;
    }
}
