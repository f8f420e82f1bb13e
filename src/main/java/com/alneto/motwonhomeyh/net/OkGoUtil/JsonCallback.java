/*
 * T must be String: the body is read whole and cast unchecked, so any other T fails where the
 * result is used.
 */
package com.alneto.motwonhomeyh.net.OkGoUtil;

import com.lzy.okgo.callback.AbsCallback;

/**
 * OkGo 回调：把响应体原样（字符串）交给 onSuccess，调用方用 response.body().toString() 再自行解析
 */
public abstract class JsonCallback<T> extends AbsCallback<T> {

    @SuppressWarnings("unchecked")
    @Override
    public T convertResponse(okhttp3.Response response) throws Throwable {
        return (T) response.body().string();
    }
}
