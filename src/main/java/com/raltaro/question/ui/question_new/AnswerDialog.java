/*
 * Shows a question list as a bottom-sheet grid with a header number and title, and reports the
 * user's choice through OnDialogEventListener. The constructor only stores values. onCreate binds
 * the views, fills the grid through initList and sets the click handlers, and show() resizes the
 * window each time it appears. Tapping an item reports its position, while the commit button hands
 * back the list given to the constructor.
 */
package com.raltaro.question.ui.question_new;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.aries.ui.view.radius.RadiusTextView;
import com.talrinex.common.base.BaseAdapter;
import com.talrinex.data.model.SelectOptionsListBean;
import com.raltaro.question.R;
import com.raltaro.question.adapter.DatiKaAdapter;

import java.util.ArrayList;
import java.util.List;

public class AnswerDialog extends Dialog {
    @BindView(R.id.ivClose)
    FrameLayout ivClose;
    @BindView(R.id.tvNum)
    TextView tvNum;
    @BindView(R.id.llCommit)
    RelativeLayout llCommit;
    @BindView(R.id.tvPaperTitle)
    TextView tvPaperTitle;
    @BindView(R.id.bottomPopRy)
    RecyclerView bottomPopRy;
    @BindView(R.id.tvCommitPaper)
    RadiusTextView tvCommitPaper;
    @BindView(R.id.rootView)
    LinearLayout rootView;
    private Context context;
    private List<SelectOptionsListBean> list;
    private String mNumb;
    private String mTitle;

    private DatiKaAdapter adapter;

    private OnDialogEventListener onDialogEventListener;

    /**
     * list must not be null, because initList copies its items with addAll when the dialog is
     * created. The title and number strings are shown as given.
     */
    public AnswerDialog(Context context, int themeResId, List<SelectOptionsListBean> list, String paperNumb, String paperTitle, OnDialogEventListener eventListener) {
        super(context, themeResId);
        this.context = context;
        this.list = list;
        this.mNumb = paperNumb;
        this.mTitle = paperTitle;
        this.onDialogEventListener = eventListener;
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.answer_pop_layout_new);
        // Must follow setContentView, since the bound fields are looked up in the content just
        // set.
        ButterKnife.bind(this);
        tvNum.setText(mNumb);
        tvPaperTitle.setText(mTitle);

        initList();

        // A tap outside the sheet closes it without calling either listener method.
        setCanceledOnTouchOutside(true);

        tvNum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();

            }
        });

        // Here the dialog is dismissed before onCommit runs, the reverse of item clicks, which
        // notify first.
        tvCommitPaper.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //交卷
                dismiss();
                if (onDialogEventListener != null) {
                    onDialogEventListener.onCommit(list);
                }
            }
        });

        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

    }

    private void initList() {
        // Five items per row, the same grid shape as AnswerActivity.
        bottomPopRy.setLayoutManager(new GridLayoutManager(context, 5));
        adapter = new DatiKaAdapter(new ArrayList<SelectOptionsListBean>());
        bottomPopRy.setAdapter(adapter);
        adapter.setOnItemViewClickListener(new BaseAdapter.OnItemViewClickListener<SelectOptionsListBean>() {
            @Override
            public void onClick(int position, SelectOptionsListBean data) {
                if (onDialogEventListener != null) {
                    onDialogEventListener.onClickItem(position);
                }
                dismiss();
            }
        });

        // The adapter is created over an empty list and filled here; clear then addAll replaces
        // the items rather than appending them, and notifyDataSetChanged makes the grid redraw
        // with the new items.
        adapter.getData().clear();
        adapter.getData().addAll(list);
        adapter.notifyDataSetChanged();
    }


    @Override
    public void show() {
        super.show();
        // Runs after super.show(), so onCreate has already set the content, and the settings are
        // applied again on every show.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // Pins the sheet to the bottom edge, full screen width and only as tall as its content;
        // removing the decor padding lets the sheet reach both side edges.
        lp.gravity = Gravity.BOTTOM;
        //dialog的宽度
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        //去掉padding
        getWindow().getDecorView().setPadding(0, 0, 0, 0);
        getWindow().setAttributes(lp);
    }

    /**
     * Every call site checks the listener for null, so passing null only makes the dialog close
     * without reporting anything.
     */
    public interface OnDialogEventListener {
        //click
        void onClickItem(int position);

        //commit
        void onCommit(List<SelectOptionsListBean> list);
    }

    /**
     * After this call the null checks block any further callbacks, and the dialog no longer holds
     * the context.
     */
    public void destroy() {
        onDialogEventListener = null;
        context = null;
        dismiss();
        cancel();
    }
}
