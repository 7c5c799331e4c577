// Stand-in for the unavailable com.zxl.baselib base library: a reply whose data is one page,
// {"code":0,"msg":"...","data":{"list":[...]}}, read by Gson.
package com.zxl.baselib.bean.response;

import java.util.List;

public class BasePageListResponse<T> {

    private int code;
    private String msg;
    private PageData<T> data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public PageData<T> getData() {
        return data;
    }

    public static class PageData<T> {
        private List<T> list;

        public List<T> getList() {
            return list;
        }
    }
}
