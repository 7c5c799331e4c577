/*
 * Request body that carries only the search keyword for the contract list.
 */
package com.torravio.model.request;

/**
 * 可下单的合同列表
 */
public class CntListRequest {
    private String keyword;

    public CntListRequest(String keyword) {
        this.keyword = keyword;
    }
}
