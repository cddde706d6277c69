/*
 * Gives the poetry and answering activities one shared frame. onCreate puts the subclass layout
 * inside a common title layout, binds views, then calls the subclass hooks. onDestroy releases the
 * bus, the loading dialog and the bindings. The static EventBus helpers are shared with
 * BaseFragment. showLoading and hide share one dialog that is made on first use.
 */
package com.raltaro.question.ui.poetry.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.aries.ui.view.title.TitleBarView;
import com.raltaro.question.MyApplication;
import com.raltaro.question.R;
import com.talrinex.common.util.ToastUtils;
import com.talrinex.imk.widget.dialog.ProgressDialog;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.EventBusException;

/**
 * Activity base of the poetry and answering screens: a title bar over the layout from getLayout.
 * Order: beforeSetView, the layout, ButterKnife binding, beforeInitView, setTitleBar, initView.
 * Subclasses with @Subscribe methods are on EventBus while created.
 */
public abstract class BaseActivity extends AppCompatActivity {
    protected TitleBarView titleBar;
    protected Context mContext;
    private Unbinder mUnbinder;
    private ProgressDialog mLoading;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // mContext is set before any hook runs, so beforeSetView can already use it.
        mContext = this;
        beforeSetView();
        setContentView(R.layout.activity_base_title);
        titleBar = findViewById(R.id.titleBar);
        // The subclass layout becomes a child of baseContent inside the shared layout. ButterKnife
        // binds after this so it can find views from both layouts.
        View.inflate(this, getLayout(), findViewById(R.id.baseContent));
        mUnbinder = ButterKnife.bind(this);
        beforeInitView();
        setTitleBar();
        initView(savedInstanceState);
        // Registration comes after initView, so no event, sticky ones included, reaches a
        // subscriber before its views are built.
        registerEventBus(this);
    }

    @Override
    protected void onDestroy() {
        unregisterEventBus(this);
        // Dismisses a loading dialog still on screen so it does not outlive the window; hide
        // ignores both arguments.
        hide(-1, null);
        // From here on the bound view fields are null, so nothing still running for this activity
        // may touch them.
        mUnbinder.unbind();
        super.onDestroy();
    }

    /** Registers a subscriber; an object without @Subscribe methods is left off the bus. */
    static void registerEventBus(Object subscriber) {
        // EventBus throws EventBusException for a class with no @Subscribe methods. Catching it
        // lets every screen call this without checking first.
        try {
            EventBus.getDefault().register(subscriber);
        } catch (EventBusException noSubscriberMethods) {
        }
    }

    static void unregisterEventBus(Object subscriber) {
        // The isRegistered check makes this a no-op for objects that registerEventBus left off the
        // bus.
        if (EventBus.getDefault().isRegistered(subscriber)) {
            EventBus.getDefault().unregister(subscriber);
        }
    }

    protected abstract int getLayout();

    protected abstract void initView(Bundle savedInstanceState);

    protected void setTitleBar() {
    }

    protected void beforeSetView() {
    }

    protected void beforeInitView() {
    }

    public boolean isLogin() {
        return MyApplication.getInstance().isLogin();
    }

    public void startActivity(Class<?> cls) {
        startActivity(cls, null);
    }

    public void startActivity(Class<?> cls, Bundle extras) {
        Intent intent = new Intent(this, cls);
        if (extras != null) {
            intent.putExtras(extras);
        }
        startActivity(intent);
    }

    public void showToast(String message) {
        ToastUtils.show(this, message);
    }

    public void showLoading(String message) {
        // Created once and reused, so repeated calls only change the title of the same dialog.
        if (mLoading == null) {
            mLoading = new ProgressDialog(this);
        }
        mLoading.setTitle(message);
        mLoading.show();
    }

    /** Ends showLoading; callers pass their failure text whatever the outcome, so it is not shown. */
    public void hide(int code, String message) {
        if (mLoading != null) {
            mLoading.dismiss();
        }
    }
}
