/*
 * Response for the daily plan list, made of a code, a message and a data object whose list holds
 * the plans.
 */
package com.torravio.model.response;

import com.torravio.model.bean.MgPlanListBean;

import java.util.List;

/**
 * 日常计划列表
 */
public class MgDailyListResponse {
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
     * Wrapper between the response and the plans, so callers reach them through
     * getData().getList().
     */
    public static class DataBean {
        private List<MgPlanListBean> list;

        public List<MgPlanListBean> getList() {
            return list;
        }
    }
}
