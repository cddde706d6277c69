/*
 * Fragment counterpart of BaseActivity. It registers on EventBus in onCreate and leaves it in
 * onDestroy, through BaseActivity's helpers. ButterKnife bindings live from onCreateView to
 * onDestroyView. Subclasses supply getLayoutId and initView, which runs in onViewCreated once
 * views are bound. They use mActivity and the helpers for the host, login state and toasts.
 */
package com.raltaro.question.ui.poetry.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.raltaro.question.MyApplication;
import com.talrinex.common.util.ToastUtils;

/**
 * Poetry fragment base: beforeSetView, getLayoutId inflated and bound with ButterKnife, initView.
 * mActivity is the host while attached, else null. Subclasses with @Subscribe methods are on
 * EventBus while created.
 */
public abstract class BaseFragment extends Fragment {
    protected Activity mActivity;
    private Unbinder mUnbinder;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Throws ClassCastException if the host context is not an Activity.
        mActivity = (Activity) context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BaseActivity.registerEventBus(this);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        beforeSetView();
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(getLayoutId(), container, false);
        mUnbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
    }

    protected abstract int getLayoutId();

    protected void beforeSetView() {
    }

    protected void initView() {
    }

    public BaseActivity getMyActivity() {
        // Throws ClassCastException if the host is not a BaseActivity, and gives null while
        // detached.
        return (BaseActivity) getActivity();
    }

    public Context getMContext() {
        return getContext();
    }

    public boolean isLogin() {
        return MyApplication.getInstance().isLogin();
    }

    public void showToast(String message) {
        ToastUtils.show(getContext(), message);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The fragment and its pending request callbacks can outlive the view, but bound fields
        // are null after this. View callbacks must check them, as TypePoetryFragment does.
        mUnbinder.unbind();
    }

    @Override
    public void onDestroy() {
        BaseActivity.unregisterEventBus(this);
        super.onDestroy();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mActivity = null;
    }
}
