// Stand-in for the EasyHttp library (not served on the registries here): a failed request with
// the server's code and message, or a local one for network and parse errors.
package com.zhouyou.http.exception;

import com.google.gson.JsonParseException;

import java.io.IOException;

public class ApiException extends Exception {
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
        if (e instanceof IOException) return new ApiException(1002, "网络连接失败，请稍后重试");
        if (e instanceof JsonParseException) return new ApiException(1001, "数据解析错误");
        e.printStackTrace();
        return new ApiException(1000, "未知错误");
    }
}
