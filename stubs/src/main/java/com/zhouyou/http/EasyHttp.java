// Stand-in for the EasyHttp library (not served on the registries here): keeps the base URL and
// the OkHttp client, and starts POST requests.
package com.zhouyou.http;

import android.app.Application;
import android.content.Context;

import com.zhouyou.http.request.PostRequest;

import okhttp3.OkHttpClient;

public final class EasyHttp {
    private static Application sContext;
    private static final EasyHttp INSTANCE = new EasyHttp();
    private final OkHttpClient client = new OkHttpClient();
    private String baseUrl = "";

    public static void init(Application app) {
        sContext = app;
    }

    public static Context getContext() {
        return sContext;
    }

    public static EasyHttp getInstance() {
        return INSTANCE;
    }

    public EasyHttp setBaseUrl(String url) {
        baseUrl = url;
        return this;
    }

    public String getBaseUrl() {
        return baseUrl;
    }

    public OkHttpClient getOkHttpClient() {
        return client;
    }

    /** A relative url is joined to the base URL; an absolute one is used as is. */
    public static PostRequest post(String url) {
        return new PostRequest(url);
    }
}
