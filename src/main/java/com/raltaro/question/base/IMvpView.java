/*
 * Screen-side callbacks every MVP view provides: a loading dialog that may be cancelable, plus
 * short and long toasts.
 */
package com.raltaro.question.base;

/**
 * MVP 顶级View
 */
public interface IMvpView {

    /**
     * 显示加载框
     */
    void showLoading();

    /**
     * 显示加载框
     */
    void showLoading(boolean cancelable);

    /**
     * 隐藏加载框
     */
    void hideLoading();

    /**
     * 显示吐司
     */
    void showToast(String message);

    void showToastLong(String message);

}
