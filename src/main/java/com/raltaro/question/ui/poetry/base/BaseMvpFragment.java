/*
 * Adds a presenter to BaseFragment, created first thing in onCreate.
 */
package com.raltaro.question.ui.poetry.base;

import android.os.Bundle;

import androidx.annotation.Nullable;

/** Poetry fragment base with a presenter, made by createPresenter in onCreate. */
public abstract class BaseMvpFragment<P> extends BaseFragment {
    private P mPresenter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Made before super.onCreate, so it exists before EventBus registration and well before
        // initView runs in onViewCreated.
        mPresenter = createPresenter();
        super.onCreate(savedInstanceState);
    }

    protected abstract P createPresenter();

    public P getMvpPresenter() {
        return mPresenter;
    }
}
