// Stand-in for the EasyHttp library (not served on the registries here): the request callback;
// T is read from the subclass's type argument.
package com.zhouyou.http.callback;

import android.widget.Toast;

import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.exception.ApiException;

public abstract class SimpleCallBack<T> {
    public abstract void onSuccess(T t);

    public void onError(ApiException e) {
        if (EasyHttp.getContext() != null) {
            Toast.makeText(EasyHttp.getContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }
}
