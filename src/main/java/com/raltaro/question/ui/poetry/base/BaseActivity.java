package com.raltaro.question.ui.poetry.base;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.aries.ui.view.title.TitleBarView;
import com.raltaro.question.R;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Activity base of the poetry and answering screens: a title bar over the layout from getLayout.
 * Order: beforeSetView, the layout, ButterKnife binding, beforeInitView, setTitleBar, initView.
 */
public abstract class BaseActivity extends AppCompatActivity {
    protected TitleBarView titleBar;
    private Unbinder mUnbinder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        beforeSetView();
        setContentView(R.layout.activity_base_title);
        titleBar = findViewById(R.id.titleBar);
        View.inflate(this, getLayout(), (FrameLayout) findViewById(R.id.baseContent));
        mUnbinder = ButterKnife.bind(this);
        beforeInitView();
        setTitleBar();
        initView(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        mUnbinder.unbind();
        super.onDestroy();
    }

    protected abstract int getLayout();

    protected abstract void initView(Bundle savedInstanceState);

    protected void setTitleBar() {
    }

    protected void beforeSetView() {
    }

    protected void beforeInitView() {
    }
}
