// Stand-in for the EasyHttp library (not served on the registries here): upload progress listener.
package com.zhouyou.http.body;

public interface ProgressResponseCallBack {
    void onResponseProgress(long bytesWritten, long contentLength, boolean done);
}
