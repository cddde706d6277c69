package com.raltaro.question.base;

/**
 * Presenter lifecycle used by the bases: attach a view, start, then detach it.
 */
public interface IPresenter<V extends IMvpView> {

    void attachView(V mvpView);

    void detachView();

    void start();
}
