package com.torravio.model.request;

/**
 * 申购商品列表
 */
public class GoodsApplyRequest {
    private int currPage;
    private int pageSize = 10;
    private int isThirdFlag;   //见 CompanyType

    public GoodsApplyRequest(int currPage, int isThirdFlag) {
        this.currPage = currPage;
        this.isThirdFlag = isThirdFlag;
    }
}
