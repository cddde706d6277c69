/*
 * Shows one tab of a practice catalogue. The list of all tabs arrives as JSON, bindMenu picks this
 * tab's first category or first sub-category as the current id, and request posts that id and
 * fills the list with what the server returns. mId is shared by bindMenu, the sub-category dialog
 * and request; the dialog changes it and fetches again. Fetches start from onResume or a NetEvent,
 * but only while mList is empty. A failed or rejected response is therefore retried on the next
 * resume or event, while a loaded list is not fetched again.
 */
package com.raltaro.question.ui.question_new;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.fastjson.JSONObject;
import com.flyco.dialog.entity.DialogMenuItem;
import com.flyco.dialog.listener.OnOperItemClickL;
import com.flyco.dialog.widget.NormalListDialog;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.raltaro.question.R;
import com.raltaro.question.ui.poetry.base.BaseFragment;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.greenrobot.eventbus.Subscribe;

public class PracticeChildFragment extends BaseFragment {

    @BindView(R.id.listRy)
    RecyclerView recyclerView;
    @BindView(R.id.tvMenu)
    TextView tvMenu;
    @BindView(R.id.tvValue)
    TextView tvValue;


    private static final String PARAM_DATA = "PARAM_DATA";
    private static final String PARAM_ID = "PARAM_ID";

    private PracticeListAdapter adapter;

    private String mData;
    private String mId;

    private List<PracticeTabModel> mTabList = new ArrayList<>();
    /**
     * Last list accepted from the server; it stays empty until the first successful reply, and its
     * emptiness gates further requests.
     */
    private List<PracticeTabModel> mList = new ArrayList<>();
    /**
     * This tab's sub-categories flattened in display order; the choice dialog's rows index
     * straight into it.
     */
    private List<ChildBeanX> mTypeList = new ArrayList<>();
    private List<ChildBeanX> mPracticeTypeList = new ArrayList<>();
    /**
     * Index of this tab within mTabList, taken from the arguments with 0 as default.
     */
    private int mPosition;
    private static final String PARAM_POSITION = "PARAM_POSITION";

    /**
     * data is the JSON array of all tabs, and position is the index of the tab this fragment shows.
     */
    public static PracticeChildFragment newInstance(String id, int position, String data) {
        Bundle args = new Bundle();
        args.putString(PARAM_ID, id);
        args.putString(PARAM_DATA, data);
        args.putInt(PARAM_POSITION, position);
        PracticeChildFragment fragment = new PracticeChildFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void beforeSetView() {
        Bundle arguments = getArguments();
        if (arguments != null) {
            mData = arguments.getString(PARAM_DATA);
            mPosition = arguments.getInt(PARAM_POSITION, 0);
        }
        // Without data, mTabList stays empty, and bindMenu's get(position) then needs at least
        // position + 1 tabs.
        if (!TextUtils.isEmpty(mData)) {
            // The TypeToken keeps the element type so Gson builds PracticeTabModel objects.
            mTabList = new Gson().fromJson(mData, new TypeToken<List<PracticeTabModel>>() {
            }.getType());
        }
    }

    @Override
    protected void initView() {

        adapter = new PracticeListAdapter(new ArrayList<>());
        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        recyclerView.setAdapter(adapter);

        // bindMenu needs mTabList parsed and tvValue bound, and it sets the mId that request later
        // posts.
        bindMenu(mPosition);
        tvValue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showTypeListDialog();
            }
        });
    }

    private void bindMenu(int position) {

        // Clearing first means rebinding never appends to another tab's entries.
        mTypeList.clear();
        mPracticeTypeList.clear();
        tvValue.setText("");
        // A tab with no children hides the sub-category picker and leaves mId unchanged.
        if (mTabList.get(position).getChild() == null || mTabList.get(position).getChild().isEmpty()) {
            tvValue.setVisibility(View.GONE);
        } else {
            // Grandchildren are flattened only when getIsNnext() is 0. For any other value
            // mTypeList stays empty and the tab's first child alone sets mId.
            if (mTabList.get(position).getIsNnext() == 0) {
                //二级三级试题
                if (mTabList.get(position).getChild() != null && mTabList.get(position).getChild().size() > 0) {
                    for (int i = 0; i < mTabList.get(position).getChild().size(); i++) {
                        // Each child's own getChild() must be non-null here, since addAll rejects
                        // a null collection. Example: children A with [a1, a2] and B with [b1]
                        // give mTypeList [a1, a2, b1].
                        mTypeList.addAll(mTabList.get(position).getChild().get(i).getChild());
                    }
                }
                mPracticeTypeList.addAll(mTabList.get(position).getChild());
            }
            //显示第一个选择项
            tvMenu.setText(mTabList.get(position).getChild().get(0).getTitle());
            mId = mTabList.get(position).getChild().get(0).getId();
            // mId starts as the first child's id and is replaced by the first sub-category's id
            // when one exists. In the example above tvMenu shows A's title, tvValue shows a1's
            // title, and mId is a1's id.
            if (mTypeList == null || mTypeList.size() <= 0) {
                tvValue.setVisibility(View.GONE);
            } else {
                tvValue.setVisibility(View.VISIBLE);
                tvValue.setText(mTypeList.get(0).getTitle());
                mId = mTypeList.get(0).getId();
            }
        }
    }

    private void showTypeListDialog() {

        // Menu items are rebuilt from mTypeList on every open, so the dialog matches the current
        // sub-categories.
        NormalListDialog dialog = new NormalListDialog(mActivity, getTypeMenuList());
        dialog.title("请选择")//
                .titleTextSize_SP(18)//
                .titleBgColor(getResources().getColor(R.color.appColor))//
                .itemPressColor(getResources().getColor(R.color.colorBackground))//
                .itemTextColor(getResources().getColor(R.color.colorTextBlackLight))//
                .itemTextSize(15)//
                .cornerRadius(5)//
                .layoutAnimation(null)//
                .widthScale(0.8f)//
                .showAnim(null)//
                .dismissAnim(null)//
                .show();

        dialog.setOnOperItemClickL(new OnOperItemClickL() {
            @Override
            public void onOperItemClick(AdapterView<?> parent, View view, int position, long id) {

                dialog.dismiss();
                // Dialog rows were built from mTypeList in order, so the tapped position is the
                // chosen sub-category's index.
                mId = mTypeList.get(position).getId();
                tvValue.setText(mTypeList.get(position).getTitle());
                // A new id fetches even when mList is already filled; the empty-list guard applies
                // only in onResume and onNet.
                request();

            }
        });


    }

    private ArrayList<DialogMenuItem> getTypeMenuList() {


        ArrayList<DialogMenuItem> menuItems = new ArrayList<>();
        for (ChildBeanX item : mTypeList) {
            menuItems.add(new DialogMenuItem(item.getTitle(), 0));
        }
        return menuItems;
    }


    @Override
    public void onResume() {
        super.onResume();
        // Only an empty list triggers a fetch, so coming back to a loaded tab does not fetch
        // again.
        if (mList == null || mList.size() <= 0) {
            request();
        }
    }

    private void request() {
        // A tab without children leaves mId unset: it has no tree to ask for.
        if (mId == null) {
            return;
        }
        OkHttpClient client = new OkHttpClient();
        FormBody body = new FormBody.Builder()
                .add("id", mId)
                .build();
        Request request = new Request.Builder().url("http://api.questionbank.example/appManage/app/exam/u/exKnowTree").post(body).build();
        // enqueue runs the call off the main thread, and its callbacks arrive on a background
        // thread.
        client.newCall(request).enqueue(new Callback() {
            // Failures are dropped; mList stays empty, so the next onResume or NetEvent retries.
            @Override
            public void onFailure(Call call, IOException e) {


            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // string() reads the whole body into memory and closes it.
                final String data = response.body().string();
                if (!TextUtils.isEmpty(data)) {
                    // The body is non-empty here, so judgeError returns either the decoded reply
                    // or its bad-encoding error object.
                    final String json = DecryptOrNullBack.judgeError(data);
                    if (TextUtils.isEmpty(json)) {
                        return;
                    }
                    JSONObject jsonObject = JSONObject.parseObject(json);
                    if (jsonObject == null) {
                        return;
                    }
                    // error replies carry no statusCode/success fields
                    Integer code = jsonObject.getInteger("statusCode");
                    Boolean success = jsonObject.getBoolean("success");
                    if (!Boolean.TRUE.equals(success)) {
                        return;
                    }
                    // The code is compared only when present, since unboxing a missing statusCode
                    // would throw.
                    if (code != null && code == 1) {
                        // The fragment may be detached by the time the reply arrives;
                        // getActivity() is then null and the result is dropped.
                        if (getActivity() != null) {
                            // The list and the adapter are changed only on the main thread, as
                            // RecyclerView requires.
                            getActivity().runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    mList = new Gson().fromJson(jsonObject.getString("data"), new TypeToken<List<PracticeTabModel>>() {
                                    }.getType());

                                    // The adapter's own list is cleared and refilled in place,
                                    // then redrawn in full.
                                    adapter.getData().clear();
                                    adapter.getData().addAll(mList);
                                    adapter.notifyDataSetChanged();

                                }
                            });
                        }

                    }

                }
            }
        });
    }

    @Subscribe
    public void onNet(NetEvent event) {
        if (mList == null || mList.size() <= 0) {
            request();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_practice_child;
    }


}
