/*
 * Query arguments keyword (an Integer, so it may be null), currPage and pageSize, all set by the
 * constructor.
 */
package com.torravio.model.request;

public class MsgCntRequest {
    private Integer keyword;
    private int currPage;
    private int pageSize;

    public MsgCntRequest(Integer keyword, int currPage, int pageSize) {
        this.keyword = keyword;
        this.currPage = currPage;
        this.pageSize = pageSize;
    }
}
