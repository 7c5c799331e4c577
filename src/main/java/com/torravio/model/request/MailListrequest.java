package com.torravio.model.request;

/**
 * 邮件列表
 */
public class MailListrequest {
    private int currPage;
    private int pageSize = 10;
    private String keyword;   //搜索关键字

    public MailListrequest(int currPage, String keyword) {
        this.currPage = currPage;
        this.keyword = keyword;
    }
}
