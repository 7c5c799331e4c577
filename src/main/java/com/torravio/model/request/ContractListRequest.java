/*
 * Carries a contract list query made of status, a start and end time, a keyword and currPage;
 * pageSize is always AppConstant.ONE_PAGE_SIZE, because no member changes it.
 */
package com.torravio.model.request;

import com.torravio.commom.AppConstant;

public class ContractListRequest {
    private String status;
    private String startTime;
    private String endTime;
    private String keyword;
    private int currPage;
    private int pageSize = AppConstant.ONE_PAGE_SIZE;

    public ContractListRequest(String status, String startTime, String endTime, String keyword, int currPage) {
        this.status = status;
        this.startTime = startTime;
        this.endTime = endTime;
        this.keyword = keyword;
        this.currPage = currPage;
    }
}
