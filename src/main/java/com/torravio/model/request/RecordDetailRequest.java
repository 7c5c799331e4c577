/*
 * Request body for one page of record detail. Unlike the list requests, the caller chooses the
 * page size.
 */
package com.torravio.model.request;

/**
 * 采购记录明细
 */
public class RecordDetailRequest {
    private int currPage;
    private int pageSize;

    public RecordDetailRequest(int currPage, int pageSize) {
        this.currPage = currPage;
        this.pageSize = pageSize;
    }
}
