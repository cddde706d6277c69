/*
 * Adds a presenter and a loading dialog to BaseActivity. onCreate lets the base class set the
 * layout and views first. It then asks bindPresenter for a presenter, attaches this activity as
 * its view and starts it, and onDestroy detaches it. A null presenter is allowed and skips both
 * steps.
 */
package com.raltaro.question.base;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.talrinex.common.util.ToastUtils;
import com.talrinex.imk.widget.dialog.ProgressDialog;

/**
 * Activity base with a presenter: bindPresenter's presenter is attached and started once the
 * views are set up, and detached in onDestroy.
 */
public abstract class BaseMvpActivity<V extends IMvpView, P extends IPresenter<V>>
        extends BaseActivity implements IMvpView {
    private P mPresenter;
    private ProgressDialog mProgressDialog;

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The dialog exists for the whole life of the activity, so hideLoading and onDestroy
        // dismiss it without a null check.
        mProgressDialog = new ProgressDialog(this);
        mPresenter = bindPresenter();
        if (null != mPresenter) {
            // The cast is unchecked, so the subclass must implement V itself; it is not verified
            // here.
            mPresenter.attachView((V) this);
            // start runs after attachView, so the presenter can reach its view as soon as it
            // starts.
            mPresenter.start();
        }
    }

    protected abstract P bindPresenter();

    public P getPresenter() {
        return mPresenter;
    }

    @Override
    protected void onDestroy() {
        if (null != mPresenter) {
            mPresenter.detachView();
        }
        mProgressDialog.dismiss();
        super.onDestroy();
    }

    @Override
    public void showLoading() {
        // The no-argument form shows a dialog the user can cancel.
        showLoading(true);
    }

    @Override
    public void showLoading(boolean cancelable) {
        mProgressDialog.setCancelable(cancelable);
        mProgressDialog.show();
    }

    @Override
    public void hideLoading() {
        mProgressDialog.dismiss();
    }

    @Override
    public void showToastLong(String message) {
        ToastUtils.showLong(this, message);
    }
}
