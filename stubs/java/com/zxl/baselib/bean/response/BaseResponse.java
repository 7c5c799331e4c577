// Stand-in for the unavailable com.zxl.baselib base library: the common reply
// {"code":0,"msg":"...","data":...}, read by Gson; code 0 is success.
package com.zxl.baselib.bean.response;

public class BaseResponse<T> {

    private int code;
    private String msg;
    private T data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }
}
