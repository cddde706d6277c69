/*
 * Shows a list of SelectOptionsListBean items as a horizontal pager, one item per page. start
 * packs the list as a JSON string plus a starting index into the intent. beforeInitView parses
 * them back, and initView builds the snapping pager, opens it at that index and shows a tapped
 * image in an ImgDialogNew.
 */
package com.raltaro.question.ui.question_new;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.talrinex.data.model.SelectOptionsListBean;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.raltaro.question.R;
import com.raltaro.question.adapter.ParsingAdapter;
import com.raltaro.question.ui.poetry.base.BaseActivity;

import java.util.List;

public class ParsingActivity extends BaseActivity {

    @BindView(R.id.answerRy)
    RecyclerView recyclerView;

    private ParsingAdapter adapter;

    private String mData;
    private List<SelectOptionsListBean> mList;
    private int mPosition;


    private static final String DATA = "data";
    public static final String POSITION = "POSITION";

    /**
     * data must be a JSON array of SelectOptionsListBean; position is the first page shown, so 0
     * opens the first item.
     */
    public static void start(Activity activity, String data, int position) {
        Intent intent = new Intent(activity, ParsingActivity.class);
        intent.putExtra(DATA, data);
        intent.putExtra(POSITION, position);
        activity.startActivity(intent);
    }


    @Override
    protected void beforeInitView() {
        super.beforeInitView();

        if (getIntent() != null) {
            mData = getIntent().getStringExtra(DATA);
            // The TypeToken keeps the element type for Gson. A missing data extra leaves mList
            // null, which initView cannot accept because it calls mList.size().
            mList = new Gson().fromJson(mData, new TypeToken<List<SelectOptionsListBean>>() {
            }.getType());
            // An absent position falls back to 0.
            mPosition = getIntent().getIntExtra(POSITION, 0);
        }
    }

    @Override
    protected void setTitleBar() {
        titleBar.setTitleMainText("试题解析");
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        adapter = new ParsingAdapter(mList);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(adapter);
        // PagerSnapHelper settles each fling on a single item, so the horizontal list behaves as
        // pages.
        new PagerSnapHelper().attachToRecyclerView(recyclerView);
        // Off-screen pages stay cached up to the list's size, so swiping back does not rebind
        // them.
        recyclerView.setItemViewCacheSize(mList.size());
        recyclerView.scrollToPosition(mPosition);

        adapter.setImageCallback(new ParsingAdapter.IClickImageCallback() {
            @Override
            public void clickImg(String imgUrl, int position) {
                showImgDialogNew(imgUrl);
            }
        });
    }

    private void showImgDialogNew(String url) {
        new ImgDialogNew(ParsingActivity.this, R.style.recharge_pay_dialog_, url).show();
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_answer;
    }
}
