/*
 * Gives subclasses a fixed creation order and ties the ButterKnife binding's lifetime to the
 * activity. The Unbinder made in initView is released in onDestroy, before the platform's own
 * teardown.
 */
package com.raltaro.question.base;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.talrinex.common.util.ToastUtils;

/**
 * Activity base: initData, then the window gets bindLayout, then initView (which binds the
 * ButterKnife fields; subclasses call super.initView() once their content is in place).
 */
public abstract class BaseActivity extends AppCompatActivity {
    private Unbinder mUnbinder;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before the content view exists, so initData must not look up views.
        initData();
        // The window's own setContentView: toolbar subclasses override it to fill their content area.
        super.setContentView(bindLayout());
        initView();
    }

    protected abstract int bindLayout();

    protected void initData() {
    }

    protected void initView() {
        // Binding needs the content already set. A subclass that overrides initView without
        // calling super leaves mUnbinder null, which onDestroy tolerates.
        mUnbinder = ButterKnife.bind(this);
    }

    public BaseActivity getBaseActivity() {
        return this;
    }

    public void showToast(String message) {
        ToastUtils.show(this, message);
    }

    @Override
    protected void onDestroy() {
        if (mUnbinder != null) {
            mUnbinder.unbind();
        }
        super.onDestroy();
    }
}
