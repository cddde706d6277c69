/*
 * Builds a focusable PopupWindow whose content is a three-column grid of the grade names from
 * resources. A tap highlights the item, saves its text under mKey and dismisses the window, and
 * only then calls the listener, so the listener can read the saved value. setType only picks which
 * key later taps write.
 */
package com.raltaro.question.weight;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talrinex.data.common.preference.PreferencesRepository;
import com.raltaro.question.R;
import com.raltaro.question.adapter.HomePopAdapter;

import java.util.Arrays;

/**
 * Grade picker below an anchor. A pick is highlighted, stored under the preference key of the
 * picker's type (1001: the exam page's, else the home page's), and reported to the OnItemClick.
 */
public class ListPopWindow extends PopupWindow {
    private final HomePopAdapter mAdapter;
    /**
     * Read at tap time, so setType takes effect from the next pick, even while the window is
     * showing.
     */
    private String mKey = "HOME_DEFAULT_VALUE_SELECT_GRADE";
    private OnItemClick mOnItemClick;

    public ListPopWindow(Context context) {
        // The window fills the width and wraps the grid's height, and it is focusable, so it takes
        // touches and the back key.
        super(new RecyclerView(context), ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        RecyclerView list = (RecyclerView) getContentView();
        list.setBackgroundColor(context.getResources().getColor(R.color.white));
        list.setLayoutManager(new GridLayoutManager(context, 3));
        mAdapter = new HomePopAdapter(Arrays.asList(context.getResources().getStringArray(R.array.grades)));
        mAdapter.setISelectValue((value, position) -> {
            mAdapter.setPositionSelect(position);
            PreferencesRepository.getDefaultInstance().setString(mKey, value);
            dismiss();
            if (mOnItemClick != null) mOnItemClick.onItemClick(value);
        });
        list.setAdapter(mAdapter);
        // Setting a non-null background lets an outside tap dismiss the window on older platform
        // versions.
        setBackgroundDrawable(new ColorDrawable());
    }

    public void setType(int type) {
        // Any value other than 1001 selects the home key.
        mKey = type == 1001 ? "QUESTION_DEFAULT_VALUE_SELECT_GRADE" : "HOME_DEFAULT_VALUE_SELECT_GRADE";
    }

    public void setOnItemClick(OnItemClick onItemClick) {
        mOnItemClick = onItemClick;
    }

    public void showPop(View anchor) {
        showAsDropDown(anchor);
    }

    public interface OnItemClick {
        void onItemClick(String title);
    }
}
