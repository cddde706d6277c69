/*
 * Shows a confirm dialog with a title, a message, an OK button and a cancel button, then reports
 * which button was pressed through OnDialogEventListener. The constructors only store the texts.
 * onCreate binds the views and sets their text, and onViewClicked routes both buttons by view id.
 */
package com.raltaro.question.ui.question_new;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.raltaro.question.R;

public class CommitLayoutDialog extends Dialog {
    private String mTitle;
    private String mContent;
    private String mOk;
    private String mCancel;
    private Context context;
    private OnDialogEventListener onDialogEventListener;

    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvContent)
    TextView tvContent;
    @BindView(R.id.tvOk)
    TextView tvOk;
    @BindView(R.id.tvCancel)
    TextView tvCancel;

    public CommitLayoutDialog(Context context, int themeResId, String title, String content, String ok, OnDialogEventListener eventListener) {
        super(context, themeResId);
        this.context = context;
        this.mTitle = title;
        this.mContent = content;
        this.mOk = ok;
        this.onDialogEventListener = eventListener;
    }

    /**
     * Unlike the shorter constructor, this one also sets the cancel label; the shorter one leaves
     * mCancel null.
     */
    public CommitLayoutDialog(Context context, int themeResId, String title, String content, String ok, String cancel, OnDialogEventListener eventListener) {
        super(context, themeResId);
        this.context = context;
        this.mTitle = title;
        this.mContent = content;
        this.mOk = ok;
        this.mCancel = cancel;
        this.onDialogEventListener = eventListener;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_commit_layout_new);
        ButterKnife.bind(this);
        tvTitle.setText(mTitle);
        tvContent.setText(mContent);
        tvOk.setText(mOk);
        // A null or empty cancel label leaves whatever text the layout gives tvCancel.
        if (!TextUtils.isEmpty(mCancel)) {
            tvCancel.setText(mCancel);
        }


    }

    @OnClick({R.id.tvCancel, R.id.tvOk})
    public void onViewClicked(View view) {
        // Both cases call the listener before dismiss, so the listener runs while the dialog is
        // still showing.
        switch (view.getId()) {
            case R.id.tvCancel:
                if (onDialogEventListener != null) {
                    onDialogEventListener.onCancel();
                }
                dismiss();
                break;
            case R.id.tvOk:
                if (onDialogEventListener != null) {
                    onDialogEventListener.onSubmit();
                }
                dismiss();
                break;
        }
    }

    public interface OnDialogEventListener {
        //cancel
        void onCancel();

        //submit
        void onSubmit();
    }

    /**
     * Clears the listener first, so the null checks in onViewClicked ignore any later click;
     * dismiss then closes the window.
     */
    public void destroy() {
        onDialogEventListener = null;
        context = null;
        dismiss();
        cancel();
    }
}
