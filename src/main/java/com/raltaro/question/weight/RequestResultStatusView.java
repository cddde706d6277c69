/*
 * Builds an image, a text line and a button once in a centred vertical column, then reuses them:
 * each public call rewrites all three through show and returns this, so calls can chain.
 */
package com.raltaro.question.weight;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Stands in for a list whose load gave nothing (empty) or failed (badNetwork): an image, a line of
 * text and, when a listener is given, an action button. Callers show and hide the view themselves.
 */
public class RequestResultStatusView extends LinearLayout {
    private final ImageView mImage;
    private final TextView mText;
    private final Button mAction;

    public RequestResultStatusView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        mImage = new ImageView(context);
        // The platform ids let other code reach the parts with findViewById.
        mImage.setId(android.R.id.icon);
        mText = new TextView(context);
        mText.setId(android.R.id.text1);
        mText.setGravity(Gravity.CENTER);
        mAction = new Button(context);
        mAction.setId(android.R.id.button1);
        addView(mImage);
        addView(mText);
        addView(mAction);
    }

    public RequestResultStatusView empty(int imageRes) {
        return show(imageRes, "暂无数据", null, null);
    }

    public RequestResultStatusView empty(int imageRes, String text) {
        return show(imageRes, text, null, null);
    }

    /**
     * With a listener there is no image, only the text and the button.
     */
    public RequestResultStatusView empty(OnActionButtonClickListener listener) {
        return show(0, "暂无数据", "刷新", listener);
    }

    public RequestResultStatusView badNetwork(OnActionButtonClickListener listener) {
        return show(0, "网络不给力，请检查网络", "重试", listener);
    }

    /**
     * imageRes 0 hides the image, and a null listener hides the button and clears its handler, so
     * nothing from an earlier call stays active. The button text is set even when the button is
     * hidden.
     */
    private RequestResultStatusView show(int imageRes, String text, String action, OnActionButtonClickListener listener) {
        mImage.setImageResource(imageRes);
        mImage.setVisibility(imageRes == 0 ? GONE : VISIBLE);
        mText.setText(text);
        mAction.setText(action);
        mAction.setVisibility(listener == null ? GONE : VISIBLE);
        mAction.setOnClickListener(listener == null ? null : v -> listener.onClick());
        return this;
    }

    public interface OnActionButtonClickListener {
        void onClick();
    }
}
