package com.torravio.model.request;

public class DailyPlansRequest {

    public DailyPlansRequest(int currPage) {
        this.currPage = currPage;
        this.pageSize = 10;
    }

    public DailyPlansRequest(int currPage, int pageSize) {
        this.currPage = currPage;
        this.pageSize = pageSize;
    }

    private int currPage;
    private int pageSize;

}
