/*
 * Loads a tree of exam types from the server and turns its top level into a scrollable tab strip
 * over a ViewPager, with one PracticeChildFragment per tab. initView starts requestTab, whose
 * OkHttp callback runs off the main thread, checks the response envelope and then hands the parsed
 * list to the UI thread. There it replaces mTabList and calls initPager. Selecting a tab calls
 * bindMenu, which fills the two labels and the two type lists from that tab's children. mTabList
 * is the state that the pager adapter, bindMenu and onNet all read, and it is written only on the
 * UI thread.
 */
package com.raltaro.question.ui.question_new;

import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.alibaba.fastjson.JSONObject;
import com.talrinex.common.widget.tab.TabLayout;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.raltaro.question.R;
import com.raltaro.question.alilogin.AppUtils;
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

public class PracticeFragment extends BaseFragment {


    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.tvMenu)
    TextView tvMenu;
    @BindView(R.id.tvValue)
    TextView tvValue;
    @BindView(R.id.viewPager)
    ViewPager viewPager;


    /**
     * Replaced as a whole by each successful response. The pager adapter reads it on demand, so it
     * must hold the list that initPager was built for.
     */
    private List<PracticeTabModel> mTabList = new ArrayList<>();

    /**
     * Refilled by bindMenu from the selected tab's children, and only when that tab's isNnext is
     * 0; otherwise both lists stay empty after the clear.
     */
    private List<ChildBeanX> mTypeList = new ArrayList<>();
    private List<ChildBeanX> mPracticeTypeList = new ArrayList<>();

    @Override
    protected void initView() {
        // The pager is not built here; it appears only once the request succeeds.
        requestTab();
    }


    private void requestTab() {
        OkHttpClient okClient = new OkHttpClient();
        FormBody body = new FormBody.Builder().build();
        Request request = new Request.Builder()
                .url("http://api.question.example/appManage/app/exam/u/exTypeTree")
                .post(body)
                .build();
        // enqueue delivers the callback on an OkHttp worker thread, so every view or field change
        // below is posted with runOnUiThread.
        okClient.newCall(request).enqueue(new Callback() {

            @Override
            public void onFailure(Call call, IOException e) {
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // Reads the whole body as text in one go, which also consumes the body.
                String res = response.body().string();
                if (!TextUtils.isEmpty(res)) {
                    // An empty result from judgeError ends the callback with no change, leaving
                    // mTabList empty so a later NetEvent can retry.
                    String jsonStr = DecryptOrNullBack.judgeError(res);
                    if (TextUtils.isEmpty(jsonStr)) {
                        return;
                    }
                    JSONObject object = JSONObject.parseObject(jsonStr);
                    if (object != null) {
                        int code = object.getIntValue("statusCode");
                        boolean isSuccess = object.getBooleanValue("success");
                        // Both checks must pass. For example, success true with statusCode 0 is
                        // dropped silently, just like a failed call.
                        if (isSuccess && code == 1) {
                            // fastjson reads only the envelope; the data field is re-read by Gson
                            // into typed tab models.
                            List<PracticeTabModel> list = new Gson().fromJson(object.getString("data"), new TypeToken<List<PracticeTabModel>>() {
                            }.getType());
                            // With no activity the parsed list is discarded, so mTabList stays as
                            // it was.
                            if (mActivity != null)
                                mActivity.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        mTabList = list;
                                        initPager();
                                    }
                                });
                        }
                    }
                }
            }
        });
    }


    private void initPager() {
        // tabLayout is null once the views are unbound, and then the list is stored but no pager
        // is built.
        if (tabLayout != null) {
            tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
            // 40 dp is converted to pixels for the current screen density.
            tabLayout.setIndicatorWidth(AppUtils.dp2px(getActivity(), 40));
            // Pages are child fragments of this fragment, and a new adapter replaces the old one
            // on every load.
            viewPager.setAdapter(new FragmentStatePagerAdapter(getChildFragmentManager()) {
                @Override
                public Fragment getItem(int position) {
                    // The whole tab list is serialized again each time a page is created.
                    String kemu = new Gson().toJson(mTabList);
                    // The page is keyed by the first child's id; a tab without children has none.
                    // The whole tab list also goes along as JSON.
                    List<ChildBeanX> child = mTabList.get(position).getChild();
                    return PracticeChildFragment.newInstance(child == null || child.isEmpty() ? null : child.get(0).getId(), position, kemu);
                }

                @Override
                public int getCount() {
                    return mTabList.size();
                }

                @Override
                public CharSequence getPageTitle(int position) {
                    return mTabList.get(position).getTitle();
                }
            });
            // The listener replaces any that an earlier load added, and is added before setup, so
            // the first tab's selection during setup reaches bindMenu too.
            tabLayout.clearOnTabSelectedListeners();
            tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                @Override
                public void onTabSelected(TabLayout.Tab tab) {
                    // Dropping the custom view restores the tab's default view, so the selected
                    // tab shows the strip's own selected styling.
                    tab.setCustomView(null);
                    if (tab.isSelected()) {
                        bindMenu(tab.getPosition());
                    } else {
                        TextView textView = new TextView(getActivity());
                        // applyDimension with COMPLEX_UNIT_PX returns 14 unchanged, so the label
                        // below ends up 14sp.
                        float textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, 14, getActivity().getResources().getDisplayMetrics());
                        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
                        textView.setTypeface(Typeface.DEFAULT);
                        textView.setTextColor(getActivity().getResources().getColor(R.color.color_C3C3C3));
                        textView.setText(tab.getText());
                        textView.setGravity(Gravity.CENTER);
                        tab.setCustomView(textView);

                    }
                }

                @Override
                public void onTabUnselected(TabLayout.Tab tab) {
                    // Each unselected tab gets a plain grey centred label built on the spot in
                    // place of its default view.
                    tab.setCustomView(null);
                    TextView textView = new TextView(getActivity());
                    float textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, 14, getActivity().getResources().getDisplayMetrics());
                    textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
                    textView.setTypeface(Typeface.DEFAULT);
                    textView.setTextColor(getActivity().getResources().getColor(R.color.color_C3C3C3));
                    textView.setText(tab.getText());
                    textView.setGravity(Gravity.CENTER);
                    tab.setCustomView(textView);


                }

                @Override
                public void onTabReselected(TabLayout.Tab tab) {


                }
            });
            // Builds one tab per page from getPageTitle and selects the current page, which fires
            // onTabSelected for it.
            tabLayout.setupWithViewPager(viewPager);

        }

    }


    /**
     * position is a tab index into mTabList. The lists and tvValue text are reset first, so
     * nothing from the previous tab remains.
     */
    private void bindMenu(final int position) {
        mTypeList.clear();
        mPracticeTypeList.clear();
        tvValue.setText("");
        // If the tab has no children, tvMenu keeps its previous text and tvValue keeps its
        // visibility, though its text is now empty.
        if(mTabList.get(position).getChild()!=null&&mTabList.get(position).getChild().size()>0){
           if(mTabList.get(position).getIsNnext()==0){
               mTypeList.addAll(mTabList.get(position).getChild());
               mPracticeTypeList.addAll(mTabList.get(position).getChild());
           }
            // The menu label shows the first child's title.
            tvMenu.setText(mTabList.get(position).getChild().get(0).getTitle());

            // For a tab whose children are [A with children [a1], B] and isNnext 0, mTypeList is
            // [A, B], tvMenu shows A and tvValue shows a1. If isNnext is not 0, the list is empty
            // and tvValue is hidden.
            if(mTypeList!=null&&mTypeList.size()>0){
                if(mTypeList.get(0).getChild()!=null&&mTypeList.get(0).getChild().size()>0){
                    tvValue.setVisibility(View.VISIBLE);
                    tvValue.setText(mTypeList.get(0).getChild().get(0).getTitle());
                }else {
                    tvValue.setVisibility(View.GONE);
                }
            }else {
                tvValue.setVisibility(View.GONE);
            }
        }
    }



    /**
     * Reloads the tabs on a NetEvent only while none have loaded, so a loaded pager keeps its
     * selected tab.
     */
    @Subscribe
    public void onNet(NetEvent netEvent) {
        if(mTabList==null||mTabList.size()<=0){
            requestTab();
        }
    }

    @Override
    protected int getLayoutId() {
        // Layout inflated by the base class; it must contain the four views bound by id above.
        return R.layout.fragment_practice;
    }
}
