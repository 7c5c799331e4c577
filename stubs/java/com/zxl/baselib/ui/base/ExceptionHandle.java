// Stand-in for the unavailable com.zxl.baselib base library: turns a failed request's throwable
// into a code and a message the screens can show.
package com.zxl.baselib.ui.base;

import com.google.gson.JsonParseException;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import retrofit2.HttpException;

public class ExceptionHandle {

    public static final int UNKNOWN = 1000;
    public static final int PARSE_ERROR = 1001;
    public static final int NETWORK_ERROR = 1002;
    public static final int TIMEOUT_ERROR = 1003;

    private ExceptionHandle() {
    }

    public static ResponseException handleException(Throwable e) {
        if (e instanceof HttpException) {
            int code = ((HttpException) e).code();
            return new ResponseException(e, code, "网络错误(" + code + ")");
        }
        if (e instanceof JsonParseException || e instanceof IllegalStateException
                || e instanceof NumberFormatException) {
            return new ResponseException(e, PARSE_ERROR, "数据解析错误");
        }
        if (e instanceof SocketTimeoutException) {
            return new ResponseException(e, TIMEOUT_ERROR, "网络连接超时");
        }
        if (e instanceof ConnectException || e instanceof UnknownHostException) {
            return new ResponseException(e, NETWORK_ERROR, "网络连接失败");
        }
        return new ResponseException(e, UNKNOWN, "未知错误");
    }

    public static class ResponseException extends Exception {
        public int code;
        public String message;

        public ResponseException(Throwable cause, int code, String message) {
            super(message, cause);
            this.code = code;
            this.message = message;
        }

        public String getErrorInfo() {
            return message;
        }
    }
}
