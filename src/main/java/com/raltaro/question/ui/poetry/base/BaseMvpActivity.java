/*
 * Adds a presenter to BaseActivity, created first thing in onCreate.
 */
package com.raltaro.question.ui.poetry.base;

import android.os.Bundle;

import androidx.annotation.Nullable;

/** Poetry activity base with a presenter, made by createPresenter before the views are set up. */
public abstract class BaseMvpActivity<P> extends BaseActivity {
    private P mPresenter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Made before super.onCreate because that call runs initView, where subclasses already
        // call getMvpPresenter.
        mPresenter = createPresenter();
        super.onCreate(savedInstanceState);
    }

    protected abstract P createPresenter();

    public P getMvpPresenter() {
        return mPresenter;
    }
}
