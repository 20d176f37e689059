// Stand-in for the EasyHttp library (not served on the registries here): a failed request with
// the server's code and message, or a local one for network and parse errors.
package com.zhouyou.http.exception;

import com.google.gson.JsonParseException;

import java.io.IOException;

public class ApiException extends Exception {
    public static final int NETWORK_ERROR = 1002;
    public static final int PARSE_ERROR = 1001;
    public static final int UNKNOWN = 1000;
    private final int code;

    public ApiException(int code, String msg) {
        super(msg);
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    public static ApiException handleException(Throwable e) {
        if (e instanceof ApiException) return (ApiException) e;
        if (e instanceof IOException) return new ApiException(NETWORK_ERROR, "网络连接失败，请稍后重试");
        if (e instanceof JsonParseException) return new ApiException(PARSE_ERROR, "数据解析错误");
        e.printStackTrace();
        return new ApiException(UNKNOWN, "未知错误");
    }
}
