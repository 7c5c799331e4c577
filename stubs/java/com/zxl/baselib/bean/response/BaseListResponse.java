// Stand-in for the unavailable com.zxl.baselib base library: a reply whose data is a list,
// {"code":0,"msg":"...","data":[...]}, read by Gson.
package com.zxl.baselib.bean.response;

import java.util.List;

public class BaseListResponse<T> {

    private int code;
    private String msg;
    private List<T> data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public List<T> getData() {
        return data;
    }
}
