package com.torravio.model.request;

/**
 * 采购记录列表
 */
public class RecordListRequest {
    private String status;   //见 RecordStatus
    private int currPage;
    private int pageSize = 10;

    public RecordListRequest(String status, int currPage) {
        this.status = status;
        this.currPage = currPage;
    }
}
