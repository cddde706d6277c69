/*
 * Lets the user type a search query or pick one from two tag clouds, then opens
 * SearchResultActivity with that text and the search type sent in the launching intent. initData
 * reads the type, and initView uses it to choose which hot-list request to send and wires the
 * search and clear buttons. onResume redraws the history tags from preferences each time the
 * screen comes back to the front. The history lives in preferences under the HISTORY key as a JSON
 * list of strings, and the search click and showHistory share historyList as their in-memory copy
 * of it.
 */
package com.raltaro.question.search;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.talrinex.common.util.GsonUtils;
import com.talrinex.data.common.preference.PreferencesRepository;
import com.talrinex.data.model.ExambystageModel;
import com.talrinex.data.model.HotSearchBean;
import com.talrinex.domain.UseCase;
import com.talrinex.domain.UseCaseHandler;
import com.talrinex.domain.common.HotSearchExamTask;
import com.talrinex.domain.common.HotSearchTask;
import com.google.gson.reflect.TypeToken;
import com.raltaro.question.R;
import com.raltaro.question.base.BaseToolbarActivity;
import com.nex3z.flowlayout.FlowLayout;

import java.util.ArrayList;
import java.util.List;

public class SearchActivity extends BaseToolbarActivity {
    public static final String TYPE_NORMAL = "TYPE_NORMAL";//普通类型的搜索
    public static final String TYPE_EXAM = "TYPE_EXAM";//我的考试页的搜索

    /**
     * Preference key for the history JSON; the search click, the delete click and showHistory must
     * all use this same key.
     */
    private String HISTORY = "HISTORY";
    /**
     * In-memory copy of the history; showHistory may swap in a new list object, so hold no other
     * reference to it.
     */
    List<String> historyList = new ArrayList<>();

    private static final String TYPE = "TYPE";
    @BindView(R.id.editSearch)
    EditText editSearch;
    @BindView(R.id.historySearch)
    FlowLayout historyLayout;
    @BindView(R.id.hotSearch)
    FlowLayout hotLayout;
    @BindView(R.id.tvSearch)
    View tvSearch;
    @BindView(R.id.ivDelete)
    View ivDelete;
    @BindView(R.id.llHistory)
    View llHistory;

    /**
     * Set from the intent by initData; it picks the hot list here and is forwarded unchanged to
     * every results screen this activity opens.
     */
    private String mType;


    /**
     * Callers should pass TYPE_NORMAL or TYPE_EXAM; any other value, including null, gets the exam
     * hot list in initView.
     */
    public static void start(Activity from, String type) {
        Intent intent = new Intent(from, SearchActivity.class);
        intent.putExtra(TYPE, type);
        from.startActivity(intent);
    }

    @Override
    protected void initData() {
        super.initData();
        if (getIntent() != null) {
            mType = getIntent().getStringExtra(TYPE);
        }
    }

    @Override
    protected void initView() {
        super.initView();
        // Only an exact TYPE_NORMAL match takes the course hot list; a null or unknown type falls
        // to the exam branch.
        if (TYPE_NORMAL.equals(mType)) {//普通类型的搜索
            requestHotSearchData();
        } else {//我的考试类型的搜索
            requestHotSearchExaminfo();
        }

        tvSearch.setOnClickListener(v -> {
            // Whitespace-only input is ignored, so nothing is saved and no results screen opens.
            if (TextUtils.isEmpty(editSearch.getText().toString().trim())) {
                return;
            }

            //从本地数据读取已经搜索过的历史记录
            historyList.clear();
            // The list is rebuilt from what is stored before appending, so the new entry is added
            // to the saved history rather than to whatever happens to be in memory.
            String historyData = PreferencesRepository.getDefaultInstance().getString(HISTORY, "");
            if (!TextUtils.isEmpty(historyData)) {
                historyList.addAll(GsonUtils.toList(historyData, new TypeToken<List<String>>() {
                }));
            }
            // There is no duplicate check: searching "java" twice stores ["java","java"] and shows
            // two tags. The tags are not redrawn here; onResume redraws them when the user comes
            // back.
            historyList.add(editSearch.getText().toString().trim());

            PreferencesRepository.getDefaultInstance().setString(HISTORY, GsonUtils.fromObject(historyList));
            SearchResultActivity.start(getBaseActivity(), editSearch.getText().toString().trim(), mType);
        });

        // Writing an empty string is what showHistory() reads as "no history".
        ivDelete.setOnClickListener(v -> {
            PreferencesRepository.getDefaultInstance().setString(HISTORY, "");
            historyList.clear();
            // Both the section wrapper and the tag layout are hidden, matching the empty branch of
            // showHistory.
            llHistory.setVisibility(View.GONE);


            historyLayout.removeAllViews();
            historyLayout.setVisibility(View.GONE);
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        showHistory();
    }

    /**
     * Rebuilds the history tags from preferences. A stored empty string leaves historyList as it
     * is, so after a delete the already cleared list leads to the hidden state.
     */
    private void showHistory() {
        //从本地数据读取已经搜索过的历史记录
        String historyData = PreferencesRepository.getDefaultInstance().getString(HISTORY, "");
        if (!TextUtils.isEmpty(historyData)) {
            List<String> savedList = GsonUtils.toList(historyData, new TypeToken<List<String>>() {
            });
            this.historyList.clear();
            this.historyList = savedList;
        }

        historyLayout.removeAllViews();
        // The null check covers historyList having been replaced by whatever the JSON parse
        // returned.
        if (historyList != null && historyList.size() > 0) {
            llHistory.setVisibility(View.VISIBLE);
            historyLayout.setVisibility(View.VISIBLE);

            // Tags appear in stored order, oldest first, because new queries are appended at the
            // end.
            for (int i = 0; i < this.historyList.size(); i++) {
                TextView textView = buildLabel(historyList.get(i));
                // The click reuses the tag's own text as the query and does not add it to the
                // history again.
                textView.setOnClickListener(v -> {
                    SearchResultActivity.start(getBaseActivity(), textView.getText().toString(), mType);
                });
                historyLayout.addView(textView);
            }
        } else {
            llHistory.setVisibility(View.GONE);
            historyLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Appends one tag per course to hotLayout without clearing it first, so each call adds to what
     * is already shown; a null or empty list adds nothing.
     */
    private void hotSearch(List<HotSearchBean> searchHotBeans) {
        if (searchHotBeans != null && searchHotBeans.size() > 0) {
            for (int i = 0; i < searchHotBeans.size(); i++) {
                TextView textView = buildLabel(searchHotBeans.get(i).getCourseName());
                // The course id becomes the view id, but the click handler below only uses the
                // label text.
                textView.setId(searchHotBeans.get(i).getCourseId());
                textView.setOnClickListener(v -> {
                    SearchResultActivity.start(getBaseActivity(), textView.getText().toString(), mType);
                });
                hotLayout.addView(textView);
            }
        }
    }

    /**
     * Exam counterpart of hotSearch: labels show exam names and carry no id.
     */
    private void hotSearchExam(List<ExambystageModel> examList) {
        if (examList != null && examList.size() > 0) {
            for (int i = 0; i < examList.size(); i++) {
                TextView textView = buildLabel(examList.get(i).getExamName());
                textView.setOnClickListener(v -> {
                    SearchResultActivity.start(getBaseActivity(), textView.getText().toString(), mType);
                });
                hotLayout.addView(textView);
            }
        }
    }

    /**
     * Builds the tag used by both the history and hot lists: 14sp text with 16dp horizontal and
     * 8dp vertical padding on the label background.
     */
    private TextView buildLabel(String name) {
        TextView textView = new TextView(this);
        textView.setText(name);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        // Padding is converted to pixels and truncated by the int cast; at density 1.5, 16dp gives
        // 24px and 8dp gives 12px.
        textView.setPadding((int) dpToPx(16), (int) dpToPx(8), (int) dpToPx(16), (int) dpToPx(8));
        textView.setBackgroundResource(R.drawable.shape_label_bg);
        return textView;
    }

    /**
     * Scales by the display density of the current resources.
     */
    private float dpToPx(float dp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }

    private void requestHotSearchData() {
        UseCaseHandler.getInstance().execute(new HotSearchTask(), new HotSearchTask.RequestValues(),
                new UseCase.UseCaseCallback<HotSearchTask.ResponseValue>() {
                    @Override
                    public void onSuccess(HotSearchTask.ResponseValue response) {
                        hotSearch(response.getData());
                    }

                    @Override
                    public void onError(int errorCode, String msg) {
                        // Course hot-list failures show the message as a toast.
                        showToast(msg);
                    }
                });
    }

    private void requestHotSearchExaminfo() {
        UseCaseHandler.getInstance().execute(new HotSearchExamTask(), new HotSearchExamTask.RequestValues(),
                new UseCase.UseCaseCallback<HotSearchExamTask.ResponseValue>() {
                    @Override
                    public void onSuccess(HotSearchExamTask.ResponseValue response) {
                        hotSearchExam(response.getData());
                    }

                    // Exam hot-list failures leave the hot area empty and show no message.
                    @Override
                    public void onError(int errorCode, String msg) {
                    }
                });
    }


    @Override
    protected int getContentLayout() {
        return R.layout.activity_search;
    }

    @Override
    protected String toolbarTitle() {
        return "搜索";
    }

    @Override
    protected int toolbarNaviBackIcon() {
        return R.mipmap.ic_navi_back;
    }

}
