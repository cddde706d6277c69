/*
 * Activity base that puts every screen inside a shared toolbar frame. bindLayout is fixed to that
 * frame. initView finds the frame's parts, inflates the subclass content into the content
 * container, then styles the toolbar from overridable hooks. UNSPECIFIED (-1) from the background,
 * top image and menu hooks leaves that part as the layout defines it. The setContentView overrides
 * send all content into the container, so a subclass replaces only the inner area and never the
 * frame.
 */
package com.raltaro.question.base;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.talrinex.common.widget.view.StatusBarHolderView;
import com.raltaro.question.R;

/**
 * Toolbar Activity
 */
public abstract class BaseToolbarActivity extends BaseActivity {

    private RelativeLayout mRlRoot;
    private ImageView mIvBgFromTop;
    private StatusBarHolderView mStatusBarHolderView;
    private Toolbar mToolbar;
    private TextView mTvToolbarTitle;
    private View mVToolbarBottomLine;
    private FrameLayout mContentLayout;

    public static final int UNSPECIFIED = -1;

    @Override
    protected void initView() {
        // These lookups need the frame layout to be attached already, and they must come before
        // setContentView below, which writes into mContentLayout.
        mRlRoot = findViewById(R.id.rlRoot);
        mIvBgFromTop = findViewById(R.id.ivBgFromTop);
        mStatusBarHolderView = findViewById(R.id.statusBarHolderView);
        mToolbar = findViewById(R.id.toolbar);
        mTvToolbarTitle = findViewById(R.id.Toolbar_tv_title);
        mVToolbarBottomLine = findViewById(R.id.Toolbar_bottom_line);
        mContentLayout = findViewById(R.id.contentLayout);

        setContentView(getContentLayout());
        // The parent initView is called only after the subclass content has been inflated into the
        // container.
        super.initView();

        // With the default UNSPECIFIED the root keeps its layout background; any other value is
        // used as a background resource id.
        if (UNSPECIFIED != backgroundColorResId()) {
            mRlRoot.setBackgroundResource(backgroundColorResId());
        }
        if (UNSPECIFIED != bgFromTopResId()) {
            // The top image is made visible only when a drawable id is supplied; otherwise it
            // keeps its state from the layout.
            mIvBgFromTop.setVisibility(View.VISIBLE);
            mIvBgFromTop.setImageResource(bgFromTopResId());
        }
        //statusBar 兼容
        mStatusBarHolderView.setBackgroundResource(toolbarBackGroundColorResId());
        //Toolbar 设置
        mToolbar.setBackgroundResource(toolbarBackGroundColorResId());
        // By default the back icon is shown, and tapping it calls onBackPressed through the
        // listener below.
        if (enableToolbarNaviBack()) {
            setToolbarNaviFunction(toolbarNaviBackIcon(), mOnToolbarNaviBackClickListener);
        }
        if (toolbarMenu() != UNSPECIFIED) {
            mToolbar.inflateMenu(toolbarMenu());
        }
        // The hook is called twice, and the listener is set only when it returns non-null.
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
        // Clearing first makes each call replace the content instead of adding to it, and
        // onContentChanged then tells the activity that its content changed.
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

    /**
     * Declared final so subclasses cannot swap the frame; they supply their own layout through
     * getContentLayout instead.
     */
    @Override
    protected final int bindLayout() {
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
            // The toolbar back arrow behaves like the system back button.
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
        // initView calls this when enableToolbarNaviBack is true, and subclasses may call it later
        // to change the icon and the action.
        mToolbar.setNavigationIcon(iconResId);
        mToolbar.setNavigationOnClickListener(onClickListener);
    }

    protected int backgroundColorResId() {
        return UNSPECIFIED;
    }

    protected int bgFromTopResId() {
        return UNSPECIFIED;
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
        // Returns a colour value, not a resource id, unlike toolbarBackGroundColorResId;
        // getColor(int) resolves it without a theme.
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
        // Return a menu resource id here and initView inflates it into the toolbar.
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
