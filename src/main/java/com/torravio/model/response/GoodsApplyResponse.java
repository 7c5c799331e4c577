/*
 * Response for one page of requested goods: a code, a message and a data object that holds the
 * items and the paging state.
 */
package com.torravio.model.response;

import com.torravio.model.bean.GoodsApplyBean;

import java.util.List;

/**
 * 申购商品列表
 */
public class GoodsApplyResponse {
    private int code;   //0 成功
    private String msg;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    /**
     * One page of results. Comparing currPage with totalPage tells whether more pages remain; for
     * example, currPage 2 with totalPage 3 means one more page can be requested.
     */
    public static class DataBean {
        private List<GoodsApplyBean> list;
        private int currPage;   //当前页
        private int totalPage;   //总页数

        public List<GoodsApplyBean> getList() {
            return list;
        }

        public int getCurrPage() {
            return currPage;
        }

        public int getTotalPage() {
            return totalPage;
        }
    }
}
