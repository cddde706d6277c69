/*
 * Runs one paper session. It fetches the paper by id, fills mList with the questions and shows
 * them in a horizontal RecyclerView that snaps one page at a time. showPosition keeps mPosition,
 * the counter text and the scroll position in step, and every navigation path calls it: buttons,
 * swipes and the answer card. Every commit path counts unanswered questions, asks for
 * confirmation, then hands the whole list as JSON to AnswerActivity.
 */
package com.raltaro.question.ui.question;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.raltaro.question.R;
import com.raltaro.question.adapter.QuestionAdapter;
import com.raltaro.question.ui.poetry.base.BaseActivity;
import com.raltaro.question.ui.question_new.AnswerActivity;
import com.raltaro.question.ui.question_new.AnswerDialog;
import com.raltaro.question.ui.question_new.CommitLayoutDialog;
import com.talrinex.data.DataSourceCallbacks;
import com.talrinex.data.common.CommonRemoteDataSource;
import com.talrinex.data.model.SelectOptionsListBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Answering a paper (extra "id"): one question per page, previous/next, the answer card, and the
 * commit that opens AnswerActivity on the answered list.
 */
public class QuestionActivity extends BaseActivity {
    /**
     * Request code passed to AnswerActivity.start.
     */
    public static final int REQUEST_ANSWER = 100;

    RecyclerView recyclerView;
    TextView tvOn;
    TextView tvNext;
    TextView tvNum;
    TextView tvCommit;
    View tvCommitPaper;
    View llCommit;

    /**
     * The adapter holds this same list, so every change here needs a notify call afterwards.
     */
    private final List<SelectOptionsListBean> mList = new ArrayList<>();
    private QuestionAdapter adapter;
    private String mTitle;
    /**
     * 0-based index of the question on screen. Only showPosition changes it, and it keeps it in
     * range.
     */
    private int mPosition;

    public static void start(Activity from, String id) {
        from.startActivity(new Intent(from, QuestionActivity.class).putExtra("id", id));
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_question;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        adapter = new QuestionAdapter(mList);
        final LinearLayoutManager layoutManager = new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        // The snap helper settles each swipe on one whole question, which lets the idle listener
        // read the fully visible item.
        new PagerSnapHelper().attachToRecyclerView(recyclerView);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView rv, int newState) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // Gives -1 when no item is fully visible, and showPosition ignores that.
                    showPosition(layoutManager.findFirstCompletelyVisibleItemPosition());
                }
            }
        });
        // Previous on the first question (0 - 1 = -1) and next on the last do nothing, because of
        // the range check.
        tvOn.setOnClickListener(v -> showPosition(mPosition - 1));
        tvNext.setOnClickListener(v -> showPosition(mPosition + 1));
        tvCommit.setOnClickListener(v -> showAnswerCard());
        tvCommitPaper.setOnClickListener(v -> commit());
        llCommit.setOnClickListener(v -> commit());
        loadQuestions(getIntent().getStringExtra("id"));
    }

    private void loadQuestions(String id) {
        CommonRemoteDataSource.getInstance().startQuestion(id, new DataSourceCallbacks.Callback<JsonObject>() {
            @Override
            public void onOk(JsonObject reply) {
                showPaper(reply.getAsJsonObject("data"));
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                // The reply may arrive after the activity has gone; the toast is skipped then.
                if (!isDestroyed()) {
                    showToast(errorMsg);
                }
            }
        });
    }

    private void showPaper(JsonObject data) {
        if (isDestroyed()) {
            return;
        }
        // The reply's data object carries examName as the title and list as the questions.
        mTitle = data.get("examName").getAsString();
        titleBar.setTitleMainText(mTitle);
        // Questions are appended. mList holds one paper because loadQuestions runs once per
        // onCreate.
        mList.addAll(new Gson().<List<SelectOptionsListBean>>fromJson(data.get("list"),
                new TypeToken<List<SelectOptionsListBean>>() { }.getType()));
        adapter.notifyDataSetChanged();
        // Resets the counter, for example to 1/20 for twenty questions.
        showPosition(0);
    }

    private void showPosition(int position) {
        // Out-of-range positions are dropped, so callers need no bounds checks of their own.
        if (position < 0 || position >= mList.size()) {
            return;
        }
        mPosition = position;
        recyclerView.scrollToPosition(position);
        // Shown 1-based: position 2 of 10 questions reads 3/10.
        tvNum.setText((position + 1) + "/" + mList.size());
    }

    private void showAnswerCard() {
        // The dialog gets the live list and the counter text. Tapping an item jumps to it, and its
        // commit goes through the same confirmation as the buttons.
        new AnswerDialog(this, R.style.recharge_pay_dialog_, mList, tvNum.getText().toString(), mTitle,
                new AnswerDialog.OnDialogEventListener() {
                    @Override
                    public void onClickItem(int position) {
                        showPosition(position);
                    }

                    @Override
                    public void onCommit(List<SelectOptionsListBean> list) {
                        commit();
                    }
                }).show();
    }

    private void commit() {
        // A question counts as unanswered when getMyAnswer is null or empty.
        int left = 0;
        for (SelectOptionsListBean bean : mList) {
            if (TextUtils.isEmpty(bean.getMyAnswer())) {
                left++;
            }
        }
        // With 3 of 10 unanswered, the prompt names those 3 before asking to submit. With none, it
        // only asks for confirmation.
        new CommitLayoutDialog(this, R.style.recharge_pay_dialog_, "交卷",
                left > 0 ? "还有" + left + "题未作答，确定交卷吗？" : "确定交卷吗？", "交卷",
                new CommitLayoutDialog.OnDialogEventListener() {
                    @Override
                    public void onCancel() {
                    }

                    @Override
                    public void onSubmit() {
                        // The full list, answers included, goes over as JSON; cancelling leaves
                        // the session as it was.
                        AnswerActivity.start(QuestionActivity.this, REQUEST_ANSWER, new Gson().toJson(mList));
                    }
                }).show();
    }
}
