/*
 * Shows one image, loaded by Glide from the string passed in, in a dialog pinned to the bottom of
 * the screen at full width; the close icon dismisses it.
 */
package com.raltaro.question.ui.question_new;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.raltaro.question.R;

public class ImgDialogNew extends Dialog {
    @BindView(R.id.img)
    ImageView img;
    private Context context;
    private String data = "";

    public ImgDialogNew(Context context, int themeResId, String data) {
        super(context, themeResId);
        this.context = context;
        this.data = data;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.dialog_img);
        ButterKnife.bind(this);

        // The image view exists only after the binding above, so the load must come after it; the
        // string is handed to Glide as given.
        Glide.with(context).load(data).into(img);
    }

    @Override
    public void show() {
        // The attributes are changed after super.show() has created the dialog's window. Bottom
        // gravity, match-parent width and zero decor padding make the dialog span the screen's
        // bottom edge.
        super.show();
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.gravity = Gravity.BOTTOM;
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        getWindow().getDecorView().setPadding(0, 0, 0, 0);
        getWindow().setAttributes(params);
    }

    @OnClick(R.id.ivClose)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivClose:
                dismiss();
                break;

        }
    }

    /**
     * Drops the held context, then both dismisses and cancels the dialog.
     */
    public void destroy() {
        context = null;
        dismiss();
        cancel();
    }
}
