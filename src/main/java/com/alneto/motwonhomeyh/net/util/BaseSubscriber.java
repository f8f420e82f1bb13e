package com.alneto.motwonhomeyh.net.util;

import android.content.Context;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Observer of one request: a failure of any kind reaches onError as a ResponeThrowable.
 */
public abstract class BaseSubscriber<T> implements Observer<T> {

    public BaseSubscriber(Context context) {
    }

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onError(Throwable e) {
        onError(ExceptionHandle.handleException(e));
    }

    @Override
    public void onComplete() {
    }

    public abstract void onError(ExceptionHandle.ResponeThrowable e);
}
