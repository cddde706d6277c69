/*
 * Shows a grid of question items decoded from a JSON string and lets the user open a detailed view
 * of them. start puts the JSON into the launching Intent, beforeSetView decodes it into mList, and
 * initView gives mList to the adapter and wires the clicks. Every path to ParsingActivity turns
 * mList back into JSON, so that screen gets the whole list plus a start position.
 */
package com.raltaro.question.ui.question_new;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.talrinex.common.base.BaseAdapter;
import com.talrinex.data.model.SelectOptionsListBean;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.raltaro.question.R;
import com.raltaro.question.adapter.AnswerAdapter;
import com.raltaro.question.ui.poetry.base.BaseActivity;

import java.util.List;

public class AnswerActivity extends BaseActivity {
    @BindView(R.id.tvLook)
    TextView tvLook;
    @BindView(R.id.tvComplete)
    TextView tvComplete;
    @BindView(R.id.llBottom)
    View llBottom;
    @BindView(R.id.answerRy)
    RecyclerView recyclerView;

    /**
     * Raw JSON read from the Intent; mList holds the decoded form that the screen works with.
     */
    private String mData;
    private final static String DATA = "data";
    private AnswerAdapter adapter;
    private List<SelectOptionsListBean> mList;

    /**
     * Launches for a result under requestCode; data must be a JSON array of SelectOptionsListBean
     * objects, because beforeSetView decodes it that way.
     */
    public static void start(Activity context, int requestCode, String data) {
        Intent starter = new Intent(context, AnswerActivity.class);
        starter.putExtra(DATA, data);
        context.startActivityForResult(starter, requestCode);
    }

    @Override
    protected void setTitleBar() {

    }

    @Override
    protected void beforeSetView() {
        if (getIntent() != null) {
            mData = getIntent().getStringExtra(DATA);
            // The TypeToken keeps the generic element type, so Gson builds SelectOptionsListBean
            // objects rather than untyped maps.
            mList = new Gson().fromJson(mData, new TypeToken<List<SelectOptionsListBean>>() {
            }.getType());
        }
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Relies on beforeSetView having already filled mList.
        adapter = new AnswerAdapter(mList);
        // Five cells per row; for example, 12 items fill two full rows and two cells of a third.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 5));
        recyclerView.setAdapter(adapter);
        adapter.setOnItemViewClickListener(new BaseAdapter.OnItemViewClickListener<SelectOptionsListBean>() {
            @Override
            public void onClick(int position, SelectOptionsListBean selectOptionsListBean) {
                ParsingActivity.start(AnswerActivity.this, new Gson().toJson(mList), position);
            }
        });

        llBottom.setVisibility(View.VISIBLE);
        tvLook.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Starts the detailed view at index 0, while item clicks start at the tapped
                // position.
                ParsingActivity.start(AnswerActivity.this, new Gson().toJson(mList), 0);
            }
        });
        tvComplete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_answer;
    }
}
