/*
 * Request body for one page of the approval list, filtered by status. Its page size is fixed to
 * the shared one-page constant.
 */
package com.torravio.model.request;

import com.torravio.commom.AppConstant;

/**
 * 申请审批列表
 */
public class ApproveListRequest {
    private String status;   //见 ApproveStatus
    private int currPage;
    private int pageSize = AppConstant.ONE_PAGE_SIZE;

    public ApproveListRequest(String status, int currPage) {
        this.status = status;
        this.currPage = currPage;
    }
}
