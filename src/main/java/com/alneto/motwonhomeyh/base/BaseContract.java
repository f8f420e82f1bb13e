package com.alneto.motwonhomeyh.base;

/**
 * The contracts' common view and presenter interfaces.
 */
public interface BaseContract {

    interface BaseView {
    }

    interface BasePresenter<V extends BaseView> {
        void attachView(V view);

        void detachView();
    }
}
