// Stand-in for com.flyco.dialog.widget.NormalListDialog (not served): a dialog with a title over a list of
// DialogMenuItems (list id android.R.id.list); a tap on an entry goes to the OnOperItemClickL.
package com.flyco.dialog.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.LayoutAnimationController;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.flyco.dialog.entity.DialogMenuItem;
import com.flyco.dialog.listener.OnOperItemClickL;

import java.util.ArrayList;

public class NormalListDialog extends Dialog {
    private final ArrayList<DialogMenuItem> mItems;
    private String mTitle = "";
    private float mTitleTextSizeSp = 16.5f, mItemTextSizeSp = 15, mCornerRadiusDp = 5, mWidthScale = 0.8f;
    private int mTitleBgColor = Color.DKGRAY, mItemPressColor = Color.LTGRAY, mItemTextColor = Color.BLACK;
    /**
     * Null unless set, so rows appear unanimated; FlycoDialog's NormalListDialog starts with a
     * row-by-row layout animation that layoutAnimation(null) turns off.
     */
    private LayoutAnimationController mLayoutAnimation;
    private Animator mShowAnim, mDismissAnim;
    private OnOperItemClickL mOnOperItemClickL;
    private View mRoot;

    public NormalListDialog(Context context, ArrayList<DialogMenuItem> items) {
        super(context);
        mItems = items;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    public NormalListDialog title(String title) { mTitle = title; return this; }

    public NormalListDialog titleTextSize_SP(float size) { mTitleTextSizeSp = size; return this; }

    public NormalListDialog titleBgColor(int color) { mTitleBgColor = color; return this; }

    public NormalListDialog itemPressColor(int color) { mItemPressColor = color; return this; }

    public NormalListDialog itemTextColor(int color) { mItemTextColor = color; return this; }

    public NormalListDialog itemTextSize(float sizeSp) { mItemTextSizeSp = sizeSp; return this; }

    public NormalListDialog cornerRadius(float radiusDp) { mCornerRadiusDp = radiusDp; return this; }

    public NormalListDialog layoutAnimation(LayoutAnimationController animation) { mLayoutAnimation = animation; return this; }

    public NormalListDialog widthScale(float scale) { mWidthScale = scale; return this; }

    /**
     * Takes a plain Animator aimed at the dialog's root, where FlycoDialog takes its own
     * BaseAnimatorSet.
     */
    public NormalListDialog showAnim(Animator animator) { mShowAnim = animator; return this; }

    public NormalListDialog dismissAnim(Animator animator) { mDismissAnim = animator; return this; }

    public void setOnOperItemClickL(OnOperItemClickL listener) {
        mOnOperItemClickL = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Context context = getContext();
        float density = context.getResources().getDisplayMetrics().density;
        int pad = (int) (12 * density);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(Color.WHITE);
        bg.setCornerRadius(mCornerRadiusDp * density);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackground(bg);
        root.setClipToOutline(true);

        TextView title = new TextView(context);
        title.setId(android.R.id.title);
        title.setText(mTitle);
        title.setTextColor(Color.WHITE);
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, mTitleTextSizeSp);
        title.setBackgroundColor(mTitleBgColor);
        title.setPadding(pad, pad, pad, pad);
        root.addView(title);

        ListView list = new ListView(context);
        list.setId(android.R.id.list);
        list.setAdapter(new ArrayAdapter<DialogMenuItem>(context, 0, mItems) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                TextView tv = convertView != null ? (TextView) convertView : new TextView(getContext());
                DialogMenuItem item = getItem(position);
                tv.setText(item.operName);
                tv.setTextColor(mItemTextColor);
                tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, mItemTextSizeSp);
                tv.setGravity(Gravity.CENTER_VERTICAL);
                tv.setPadding(pad, pad, pad, pad);
                tv.setCompoundDrawablesWithIntrinsicBounds(item.resId, 0, 0, 0);
                StateListDrawable press = new StateListDrawable();
                press.addState(new int[]{android.R.attr.state_pressed}, new ColorDrawable(mItemPressColor));
                tv.setBackground(press);
                return tv;
            }
        });
        list.setLayoutAnimation(mLayoutAnimation);
        list.setOnItemClickListener((parent, view, position, id) -> {
            if (mOnOperItemClickL != null) mOnOperItemClickL.onOperItemClick(parent, view, position, id);
        });
        root.addView(list);
        mRoot = root;
        setContentView(root);
        Window window = getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setLayout((int) (context.getResources().getDisplayMetrics().widthPixels * mWidthScale),
                ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    protected void onStart() {
        super.onStart();
        if (mShowAnim != null) {
            mShowAnim.setTarget(mRoot);
            mShowAnim.start();
        }
    }

    @Override
    public void dismiss() {
        if (mDismissAnim == null || mRoot == null) {
            super.dismiss();
            return;
        }
        mDismissAnim.setTarget(mRoot);
        mDismissAnim.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                mDismissAnim.removeListener(this);
                NormalListDialog.super.dismiss();
            }
        });
        mDismissAnim.start();
    }
}
