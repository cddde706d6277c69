/*
 * Builds a fragment's view from bindLayout, binds its ButterKnife fields to that view, and calls
 * initView once the host activity is created. It also owns one lazily created ProgressDialog that
 * is reused across showLoading calls. The binding lives from onCreateView to onDestroyView.
 */
package com.raltaro.question.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.talrinex.imk.widget.dialog.ProgressDialog;

/** Fragment base: inflates bindLayout, binds it with ButterKnife, then initView. */
public abstract class BaseFragment extends Fragment {
    private Unbinder mUnbinder;
    private ProgressDialog mProgressDialog;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the FragmentManager adds the returned view to the
        // container itself.
        View view = inflater.inflate(bindLayout(), container, false);
        mUnbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // initView runs after onCreateView, so the bound views are ready when a subclass uses
        // them.
        initView();
    }

    protected abstract int bindLayout();

    protected void initView() {
    }

    public void showLoading(boolean cancelable) {
        // Created on first use and then reused, so later calls only update cancelable and show the
        // same dialog again.
        if (mProgressDialog == null) {
            mProgressDialog = new ProgressDialog(getContext());
        }
        mProgressDialog.setCancelable(cancelable);
        mProgressDialog.show();
    }

    public void hideLoading() {
        // Does nothing when showLoading was never called.
        if (mProgressDialog != null) {
            mProgressDialog.dismiss();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mUnbinder.unbind();
    }
}
