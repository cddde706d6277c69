/*
 * Base fragment for MVP screens. onCreate builds a progress dialog, asks the subclass for a
 * presenter and attaches this fragment to it as its view. onCreateView inflates the subclass
 * layout and binds views with ButterKnife. onActivityCreated runs initView and then doBusiness,
 * which starts the presenter. Teardown reverses this: views are unbound in onDestroyView and the
 * presenter is detached in onDestroy. The loading and toast calls go to the fragment's own
 * progress dialog and to ToastUtils.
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

import com.talrinex.common.util.ToastUtils;
import com.talrinex.imk.widget.dialog.ProgressDialog;

public abstract class BaseMvpFragment<V extends IMvpView, P extends IPresenter<V>>
        extends Fragment implements IMvpView {

    private Unbinder mUnbinder;
    private View mRootView;
    private P mPresenter;
    private ProgressDialog mProgressDialog;

    @Override
    @SuppressWarnings("unchecked")
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mProgressDialog = new ProgressDialog(getContext());
        mPresenter = bindPresenter();
        if (null != mPresenter) {
            // The cast is unchecked and only holds if the concrete subclass actually implements V.
            mPresenter.attachView((V) this);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The root view is kept in a field, so the layout is inflated only the first time; later
        // view creations reuse the same view and only rebind it.
        if (null == mRootView) {
            mRootView = LayoutInflater.from(getContext()).inflate(bindLayout(), container, false);
        }
        // Binding runs on every onCreateView, so mUnbinder always belongs to the latest binding
        // that onDestroyView releases.
        mUnbinder = ButterKnife.bind(this, mRootView);
        return mRootView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initView();
        // initView runs before doBusiness, so the presenter is started only after the views are
        // set up.
        doBusiness();
    }

    /**
     * 布局
     *
     * @return 布局id
     */
    protected abstract int bindLayout();

    /**
     * 初始化View
     */
    protected void initView() {

    }

    /**
     * Presenter attach View
     *
     * @return Presenter
     */
    protected abstract P bindPresenter();

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mUnbinder.unbind();
    }

    @Override
    public void onDestroy() {
        // bindPresenter may return null, so every use of the presenter is guarded.
        if (null != mPresenter) {
            mPresenter.detachView();
        }
        super.onDestroy();
    }

    /**
     * 获取Presenter的方法
     *
     * @return Presenter
     */
    public P getPresenter() {
        return mPresenter;
    }

    /**
     * 业务拓展方法
     */
    protected void doBusiness() {
        //开启presenter
        startPresenter();
    }

    private void startPresenter() {
        if (null != mPresenter) {
            mPresenter.start();
        }
    }

    @Override
    public void showLoading() {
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
    public void showToast(String message) {
        ToastUtils.show(getContext(), message);
    }

    @Override
    public void showToastLong(String message) {
        ToastUtils.showLong(getContext(), message);
    }

}
