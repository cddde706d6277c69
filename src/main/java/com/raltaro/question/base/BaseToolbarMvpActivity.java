/*
 * Builds the same toolbar frame as the plain toolbar activity, but on the MVP activity base.
 * initView finds the frame's parts, inflates the subclass content into the content container,
 * calls the parent initView and then applies the toolbar hooks. Unlike the plain version, it has
 * no hooks for the root background or the top image. The setContentView overrides keep all content
 * inside the container.
 */
package com.raltaro.question.base;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.talrinex.common.widget.view.StatusBarHolderView;
import com.raltaro.question.R;

/**
 * MVP Toolbar Activity
 */
public abstract class BaseToolbarMvpActivity<V extends IMvpView, P extends IPresenter<V>>
        extends BaseMvpActivity<V, P> {

    private StatusBarHolderView mStatusBarHolderView;
    private Toolbar mToolbar;
    private TextView mTvToolbarTitle;
    private View mVToolbarBottomLine;
    private FrameLayout mContentLayout;

    public static final int UNSPECIFIED = -1;

    @Override
    protected void initView() {
        // These lookups need the frame layout to be attached already, and they must precede
        // setContentView below, which uses mContentLayout.
        mStatusBarHolderView = findViewById(R.id.statusBarHolderView);
        mToolbar = findViewById(R.id.toolbar);
        mTvToolbarTitle = findViewById(R.id.Toolbar_tv_title);
        mVToolbarBottomLine = findViewById(R.id.Toolbar_bottom_line);
        mContentLayout = findViewById(R.id.contentLayout);

        setContentView(getContentLayout());
        // The parent initView is called only after the subclass content sits in the container.
        super.initView();

        //statusBar 兼容
        mStatusBarHolderView.setBackgroundResource(toolbarBackGroundColorResId());
        //Toolbar 设置
        mToolbar.setBackgroundResource(toolbarBackGroundColorResId());
        // Enabled by default, which wires the back icon to onBackPressed.
        if (enableToolbarNaviBack()) {
            setToolbarNaviFunction(toolbarNaviBackIcon(), mOnToolbarNaviBackClickListener);
        }
        // The default UNSPECIFIED means no menu is inflated.
        if (toolbarMenu() != UNSPECIFIED) {
            mToolbar.inflateMenu(toolbarMenu());
        }
        // The hook is called twice, and the listener is attached only when it returns non-null.
        if (null != toolbarMenuItemClickListener()) {
            mToolbar.setOnMenuItemClickListener(toolbarMenuItemClickListener());
        }
        mTvToolbarTitle.setText(toolbarTitle());
        mTvToolbarTitle.setTextColor(toolbarTitleColor());
        mVToolbarBottomLine.setVisibility(
                toolbarBottomLineVisible() ? View.VISIBLE : View.GONE);

        // The holder is coloured above but then hidden, so its colour only shows if later code
        // makes it visible again.
        mStatusBarHolderView.setVisibility(View.GONE);
    }

    /**
     * 获取内容布局
     */
    protected abstract int getContentLayout();

    @Override
    public void setContentView(int layoutResID) {
        // Clearing first makes each call a replacement, and onContentChanged then reports the
        // change.
        mContentLayout.removeAllViews();
        View.inflate(this, layoutResID, mContentLayout);
        onContentChanged();
    }

    @Override
    public void setContentView(View view) {
        mContentLayout.removeAllViews();
        mContentLayout.addView(view);
        onContentChanged();
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        mContentLayout.removeAllViews();
        mContentLayout.addView(view, params);
        onContentChanged();
    }

    @Override
    protected final int bindLayout() {
        // Declared final so the frame stays fixed; subclasses supply their layout through
        // getContentLayout.
        return R.layout.base_toolbar_activity;
    }

    public Toolbar getToolbar() {
        return mToolbar;
    }

    /**
     * Toolbar 左侧 返回按钮的 回调监听
     */
    private View.OnClickListener mOnToolbarNaviBackClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            onBackPressed();
        }
    };

    /**
     * 设置 Toolbar 左侧 返回按钮的 的监听
     *
     * @param iconResId              Icon 资源ID
     * @param onClickListener OnClickListener
     */
    protected void setToolbarNaviFunction(int iconResId,
                                          View.OnClickListener onClickListener) {
        // Subclasses can call this after initView to change the navigation icon and the action.
        mToolbar.setNavigationIcon(iconResId);
        mToolbar.setNavigationOnClickListener(onClickListener);
    }

    /**
     * Toolbar 背景色 R.color.XXX
     */
    protected int toolbarBackGroundColorResId() {
        return R.color.WHITE;
    }

    /**
     * Toolbar Title
     */
    protected abstract String toolbarTitle();

    /**
     * 设置 toolbar 的标题
     *
     * @param title 标题
     */
    protected void setToolbarTitle(String title) {
        mTvToolbarTitle.setText(title);
    }

    /**
     * Toolbar Title 颜色
     *
     * @return 颜色值
     */
    protected int toolbarTitleColor() {
        // Returns a colour value rather than a resource id; getColor(int) ignores the theme.
        return getResources().getColor(R.color.textMain);
    }

    /**
     * Toolbar 底部线条
     *
     * @return 是否显示
     */
    protected boolean toolbarBottomLineVisible() {
        return true;
    }

    /**
     * Toolbar 返回Icon
     *
     * @return 图标资源ID
     */
    protected int toolbarNaviBackIcon() {
        return R.mipmap.ic_navi_white;
    }

    /**
     * 是否开启 Toolbar 左侧返回功能
     *
     * @return true: 开启; false: 关闭.
     */
    protected boolean enableToolbarNaviBack() {
        return true;
    }

    /**
     * @return Toolbar Item 菜单的资源文件的ID，如：R.menu.menu_shoppingcart；无则返回 UNSPECIFIED
     */
    protected int toolbarMenu() {
        return UNSPECIFIED;
    }

    /**
     * Toolbar 菜单的Item点击监听
     *
     * @return OnMenuItemClickListener
     */
    protected Toolbar.OnMenuItemClickListener toolbarMenuItemClickListener() {
        return null;
    }
}
