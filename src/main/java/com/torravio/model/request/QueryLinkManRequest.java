/*
 * Request body that carries only the keyword for the related-people search.
 */
package com.torravio.model.request;

/**
 * 相关人
 */
public class QueryLinkManRequest {
    private String keyword;

    public QueryLinkManRequest(String keyword) {
        this.keyword = keyword;
    }
}
