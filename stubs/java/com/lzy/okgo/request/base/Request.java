// Stand-in for OkGo 3's com.lzy.okgo.request.base.Request: runs the call on OkHttp, answers on the main looper.
package com.lzy.okgo.request.base;

import android.os.Handler;
import android.os.Looper;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.Callback;
import com.lzy.okgo.model.Response;

import java.io.IOException;

import okhttp3.Call;

public abstract class Request<T, R extends Request> {

    protected final String url;
    protected Object tag;

    protected Request(String url) {
        this.url = url;
    }

    @SuppressWarnings("unchecked")
    public R tag(Object tag) {
        this.tag = tag;
        return (R) this;
    }

    protected abstract okhttp3.Request.Builder generateRequest();

    /**
     * The callback gets no onStart here, whereas OkGo's Callback has onStart and calls it before
     * the request goes out.
     */
    public void execute(final Callback<T> callback) {
        final Handler handler = new Handler(Looper.getMainLooper());
        okhttp3.Request request = generateRequest().url(url).tag(tag).build();
        OkGo.getInstance().getOkHttpClient().newCall(request).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                deliver(handler, callback, null, e);
            }

            @Override
            public void onResponse(Call call, okhttp3.Response raw) {
                try {
                    if (!raw.isSuccessful()) {
                        throw new IOException("HTTP " + raw.code());
                    }
                    deliver(handler, callback, callback.convertResponse(raw), null);
                } catch (Throwable t) {
                    deliver(handler, callback, null, t);
                } finally {
                    raw.close();
                }
            }
        });
    }

    private static <T> void deliver(Handler handler, final Callback<T> callback, final T body, final Throwable error) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (error == null) {
                    callback.onSuccess(Response.success(body));
                } else {
                    callback.onError(Response.<T>error(error));
                }
                callback.onFinish();
            }
        });
    }
}
