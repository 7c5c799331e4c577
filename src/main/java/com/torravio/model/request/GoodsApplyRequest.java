/*
 * Request body for one page of requested goods. It uses the shared page size and passes the
 * company-type flag through unchanged.
 */
package com.torravio.model.request;

import com.torravio.commom.AppConstant;

/**
 * 申购商品列表
 */
public class GoodsApplyRequest {
    private int currPage;
    private int pageSize = AppConstant.ONE_PAGE_SIZE;
    private int isThirdFlag;   //见 CompanyType

    public GoodsApplyRequest(int currPage, int isThirdFlag) {
        this.currPage = currPage;
        this.isThirdFlag = isThirdFlag;
    }
}
