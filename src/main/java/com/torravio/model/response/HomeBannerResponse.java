/*
 * Response for the home banner images. Its data is a list of small objects, each carrying one
 * image address, alongside the code and message.
 */
package com.torravio.model.response;

import java.util.List;

/**
 * 首页轮播图
 */
public class HomeBannerResponse {
    private int code;   //0 成功
    private String msg;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String address;   //图片地址

        public String getAddress() {
            return address;
        }
    }
}
