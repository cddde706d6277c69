/*
 * Lays out a vertical column: a 44 dp tab row on top and a frame holding, bottom to top, the
 * content, the mask and the popup frame. mCurrent is the open tab or -1. switchMenu and closeMenu
 * are its only writers, and they keep the tab colours and the popup and mask visibility in step
 * with it.
 */
package com.raltaro.question.weight;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.raltaro.question.R;

import java.util.List;

/**
 * A row of tabs, one per header, over the content view. A tap on a tab opens its popup panel over
 * the content (behind it a dimming mask); a second tap, a tap on the mask or closeMenu closes it.
 */
public class DropDownMenu extends LinearLayout {
    private final LinearLayout mTabs;
    private final FrameLayout mContainer;
    private final FrameLayout mPopups;
    private final View mMask;
    /**
     * -1 means no menu is open; otherwise it indexes both mTabs and mPopups.
     */
    private int mCurrent = -1;

    public DropDownMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        mTabs = new LinearLayout(context);
        mTabs.setBackgroundColor(getResources().getColor(R.color.white));
        // 44 dp becomes pixels by the screen density, truncated: at density 3 that is 132 px.
        addView(mTabs, new LayoutParams(LayoutParams.MATCH_PARENT, (int) (44 * getResources().getDisplayMetrics().density)));
        mContainer = new FrameLayout(context);
        addView(mContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mMask = new View(context);
        mMask.setBackgroundColor(0x88000000);
        mMask.setOnClickListener(v -> closeMenu());
        mPopups = new FrameLayout(context);
    }

    /**
     * Call this once, with at least one popup per header and in the same order. The mask and popup
     * frame are added here, and a View that already has a parent can't be added again. A
     * FrameLayout draws children in the order they were added, so the popups sit over the mask,
     * which sits over the content.
     */
    public void setDropDownMenu(List<String> headers, List<View> popupViews, View contentView) {
        mContainer.addView(contentView);
        mContainer.addView(mMask, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mContainer.addView(mPopups, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        for (int i = 0; i < headers.size(); i++) {
            TextView tab = new TextView(getContext());
            tab.setText(headers.get(i));
            tab.setGravity(Gravity.CENTER);
            final int index = i;
            tab.setOnClickListener(v -> switchMenu(index));
            mTabs.addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
            mPopups.addView(popupViews.get(i));
        }
        // Hides the popups and the mask, so the menu starts closed.
        closeMenu();
    }

    /**
     * A tap on the open tab closes it. A tap on any other tab shows only that tab's popup and
     * colours only its header.
     */
    private void switchMenu(int index) {
        if (index == mCurrent) {
            closeMenu();
            return;
        }
        mCurrent = index;
        for (int i = 0; i < mTabs.getChildCount(); i++) {
            mPopups.getChildAt(i).setVisibility(i == index ? VISIBLE : GONE);
            ((TextView) mTabs.getChildAt(i)).setTextColor(getResources().getColor(i == index ? R.color.color_FF7A45 : R.color.color_808080));
        }
        mPopups.setVisibility(VISIBLE);
        mMask.setVisibility(VISIBLE);
    }

    /** Sets the text of the open menu's tab. */
    public void setTabText(String text) {
        // Has no effect after closeMenu, so call it while the menu is still open.
        if (mCurrent >= 0) ((TextView) mTabs.getChildAt(mCurrent)).setText(text);
    }

    public void closeMenu() {
        mCurrent = -1;
        for (int i = 0; i < mTabs.getChildCount(); i++) {
            ((TextView) mTabs.getChildAt(i)).setTextColor(getResources().getColor(R.color.color_808080));
        }
        mPopups.setVisibility(GONE);
        mMask.setVisibility(GONE);
    }
}
