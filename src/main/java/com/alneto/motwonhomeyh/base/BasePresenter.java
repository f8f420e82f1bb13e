package com.alneto.motwonhomeyh.base;

/**
 * Holds the view between attach and detach; mView is null after detach, so late responses are dropped.
 */
public abstract class BasePresenter<V extends BaseContract.BaseView> implements BaseContract.BasePresenter<V> {

    protected V mView;

    @Override
    public void attachView(V view) {
        this.mView = view;
    }

    @Override
    public void detachView() {
        this.mView = null;
    }
}
