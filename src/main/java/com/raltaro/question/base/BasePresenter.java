/*
 * Keeps the view reference for an MVP presenter. attachView stores it and detachView clears it to
 * null. Subclasses can test for a view or require one before calling back into it, while start is
 * left to them.
 */
package com.raltaro.question.base;

/**
 * mvp presenter基类
 *
 * @param <V>
 */
public abstract class BasePresenter<V extends IMvpView> implements IPresenter<V> {
    //关联View
    private V mMvpView;

    @Override
    public void attachView(V mvpView) {
        mMvpView = mvpView;
    }

    @Override
    public void detachView() {
        mMvpView = null;
    }

    public boolean isAttached2View() {
        return null != mMvpView;
    }

    public V getMvpView() {
        return mMvpView;
    }

    /**
     * The exception is checked, so callers must handle it; isAttached2View gives the same test
     * without throwing, for example after detachView.
     */
    public void checkAttached2View() throws MvpViewNotAttachedException {
        if (!isAttached2View()) {
            throw new MvpViewNotAttachedException(
                    "Presenter: " + this.getClass().getSimpleName() + " is not attached to any View!");
        }
    }

    public String getPresenterTag() {
        return this.getClass().getSimpleName();
    }

    public static class MvpViewNotAttachedException extends Exception {

        public MvpViewNotAttachedException(String message) {
            super(message);
        }
    }
}
