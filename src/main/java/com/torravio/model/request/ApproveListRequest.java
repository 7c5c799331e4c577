package com.torravio.model.request;

/**
 * 申请审批列表
 */
public class ApproveListRequest {
    private String status;   //见 ApproveStatus
    private int currPage;
    private int pageSize = 10;

    public ApproveListRequest(String status, int currPage) {
        this.status = status;
        this.currPage = currPage;
    }
}
