/*
 * Request body for one page of mail, with the shared fixed page size and a search keyword.
 */
package com.torravio.model.request;

import com.torravio.commom.AppConstant;

/**
 * 邮件列表
 */
public class MailListrequest {
    private int currPage;
    private int pageSize = AppConstant.ONE_PAGE_SIZE;
    private String keyword;   //搜索关键字

    public MailListrequest(int currPage, String keyword) {
        this.currPage = currPage;
        this.keyword = keyword;
    }
}
