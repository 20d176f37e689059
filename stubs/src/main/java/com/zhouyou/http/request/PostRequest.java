// Stand-in for the EasyHttp library (not served on the registries here): a POST with a JSON body
// or a multipart file, answered as ApiResult and delivered on the main thread.
package com.zhouyou.http.request;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.body.ProgressResponseCallBack;
import com.zhouyou.http.callback.CallClazzProxy;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;
import com.zhouyou.http.model.ApiResult;

import java.io.File;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import okhttp3.Call;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class PostRequest {
    private static final Gson GSON = new Gson();
    private final String url;
    private String json = "";
    private MultipartBody.Builder multipart;
    private ProgressResponseCallBack listener;
    private long fileLength;

    public PostRequest(String url) {
        this.url = url;
    }

    public PostRequest upJson(String json) {
        this.json = json;
        return this;
    }

    public PostRequest params(String key, File file, String fileName, ProgressResponseCallBack listener) {
        if (multipart == null) multipart = new MultipartBody.Builder().setType(MultipartBody.FORM);
        multipart.addFormDataPart(key, fileName, RequestBody.create(MediaType.parse("application/octet-stream"), file));
        this.listener = listener;
        fileLength += file.length();
        return this;
    }

    /** Parses data into the callback's type argument; onSuccess/onError run on the main thread. */
    public <T> Disposable execute(SimpleCallBack<T> callBack) {
        Type type = typeArgument(callBack.getClass());
        return this.<T>call(type).subscribe(r -> callBack.onSuccess(r.getData()),
                e -> callBack.onError(ApiException.handleException(e)));
    }

    /** The reply's data as an Observable (nothing emitted when data is null). */
    public <T> Observable<T> execute(CallClazzProxy<? extends ApiResult<T>, T> proxy) {
        return this.<T>call(proxy.getCallType())
                .flatMap(r -> r.getData() == null ? Observable.<T>empty() : Observable.just(r.getData()));
    }

    private <T> Observable<ApiResult<T>> call(Type type) {
        return Observable.<ApiResult<T>>create(emitter -> {
            Call call = EasyHttp.getInstance().getOkHttpClient().newCall(buildRequest());
            emitter.setCancellable(call::cancel);
            try (Response response = call.execute()) {
                if (!response.isSuccessful()) throw new ApiException(response.code(), response.message());
                // Progress is reported just once, as complete, after the server has answered; the
                // library reports bytes as the upload proceeds.
                if (listener != null) listener.onResponseProgress(fileLength, fileLength, true);
                JsonObject o = JsonParser.parseString(response.body().string()).getAsJsonObject();
                ApiResult<T> result = new ApiResult<>();
                result.setCode(o.get("code").getAsInt());
                result.setMsg(o.has("msg") && !o.get("msg").isJsonNull() ? o.get("msg").getAsString() : "");
                if (!result.isOk()) throw new ApiException(result.getCode(), result.getMsg());
                JsonElement data = o.get("data");
                if (data != null && !data.isJsonNull()) result.setData(GSON.<T>fromJson(data, type));
                emitter.onNext(result);
                emitter.onComplete();
            } catch (Exception e) {
                emitter.tryOnError(e); // a cancelled call after dispose is dropped
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    private Request buildRequest() {
        HttpUrl base = HttpUrl.parse(EasyHttp.getInstance().getBaseUrl());
        HttpUrl full = HttpUrl.parse(url);
        if (full == null) full = base.resolve(url);
        RequestBody body = multipart != null ? multipart.build()
                : RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        return new Request.Builder().url(full).post(body).build();
    }

    /** The T of SimpleCallBack<T> as the caller's (anonymous) subclass declares it. */
    private static Type typeArgument(Class<?> c) {
        for (; c != null && c != Object.class; c = c.getSuperclass()) {
            Type t = c.getGenericSuperclass();
            if (t instanceof ParameterizedType && ((ParameterizedType) t).getRawType() == SimpleCallBack.class) {
                Type arg = ((ParameterizedType) t).getActualTypeArguments()[0];
                return arg instanceof Class || arg instanceof ParameterizedType ? arg : Object.class;
            }
        }
        return Object.class;
    }
}
