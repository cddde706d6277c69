/*
 * Shows a paged, searchable list of exam papers filtered by four drop-down menus (area, year,
 * paper type, course), and opens a paper only for a logged-in VIP user. initView builds the search
 * box, menus, refresh handlers and list, then asks the presenter for the menu options and for page
 * 1. Every filter change, search, refresh or retry sets mPage to 1 and calls getMenuList(1), while
 * load-more advances mPage; the current filters are exposed through the paperTitle, paperType,
 * yearStr, courseId and areaName getters. Results return through getMenuListSuccess and
 * getMenuListFailure, which use srl.isLoading() to tell an appended page from a replaced list, and
 * getPaperMenuListSuccess fills the menus.
 */
package com.raltaro.question.ui.question_new;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.talrinex.common.base.BaseAdapter;
import com.talrinex.data.model.PaperListModel;
import com.talrinex.data.model.PaperMenuListModel;
import com.raltaro.question.MyApplication;
import com.raltaro.question.R;
import com.raltaro.question.adapter.PaperAreaAdapter;
import com.raltaro.question.adapter.PaperCourseAdapter;
import com.raltaro.question.adapter.PaperListAdapter;
import com.raltaro.question.adapter.PaperTypeAdapter;
import com.raltaro.question.login.WXLoginActivity;
import com.raltaro.question.ui.poetry.base.BaseMvpFragment;
import com.raltaro.question.ui.poetry.entity.BaseModel;
import com.raltaro.question.ui.poetry.entity.BasePage;
import com.raltaro.question.ui.poetry.util.BundleBuilder;
import com.raltaro.question.ui.question.QuestionActivity;
import com.raltaro.question.vip.VIPActivity;
import com.raltaro.question.weight.DropDownMenu;
import com.raltaro.question.weight.RequestResultStatusView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

public class QuestionFragmentNew extends BaseMvpFragment<QuestionListPresenter> implements QuestionListView {


    @BindView(R.id.edtSearch)
    EditText edtSearch;
    @BindView(R.id.ivClear)
    ImageView ivClear;
    @BindView(R.id.tvSearch)
    TextView tvSearch;
    @BindView(R.id.recycler)
    RecyclerView recyclerView;
    @BindView(R.id.srl)
    SmartRefreshLayout srl;
    @BindView(R.id.emptyView)
    RequestResultStatusView emptyView;
    @BindView(R.id.dropDownMenu)
    DropDownMenu dropDownMenu;

    /**
     * Menu adapters; each keeps the chosen position itself through setPosition.
     */
    private PaperAreaAdapter paperAreaAdapter;
    private PaperTypeAdapter paperTypeAdapter;
    private PaperCourseAdapter paperCourseAdapter;

    /**
     * Current filters; an empty string means no filter, which is what the 全部 entries of the area
     * and year menus map to.
     */
    private String mPaperType = "";
    private String mYear = "";
    private String mAreaName = "";
    private String mCourseId = "";
    /**
     * Search keyword, kept in step with the text box by afterTextChanged and checked before a
     * search is submitted.
     */
    private String mPaperTitle = "";

    /**
     * Default tab labels, in the same order as the popup lists built in bindMenu; a tab falls back
     * to its label only when the chosen item is empty.
     */
    private String headers[] = {"地区", "年份", "试卷类型", "科目"};
    private List<View> popupViews = new ArrayList<>();
    private PaperListAdapter mAdapter;
    /**
     * Last page of results received by getMenuListSuccess.
     */
    private BasePage<PaperListModel> page;
    /**
     * 1-based number of the page last requested; load-more raises it and a failed load-more lowers
     * it again.
     */
    private int mPage = 1;

    /**
     * Year menu reuses PaperAreaAdapter, since both menus list plain strings.
     */
    private PaperAreaAdapter yearAdapter;


    @Override
    protected void initView() {
        // Views and adapters are set up before the two requests, because their callbacks write
        // into the menu adapters, mAdapter, srl and emptyView.
        initSearch();
        bindMenu();
        initLoading();
        initList();
        getMvpPresenter().getPaperMenuList();
        getMvpPresenter().getMenuList(1);
    }

    private void initSearch() {
        ivClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // setText("") also runs afterTextChanged, which hides this button and reloads page
                // 1 by itself.
                edtSearch.setText("");
                edtSearch.setHint("搜索");
                mPage = 1;
                getMvpPresenter().getMenuList(1);
            }
        });


        tvSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // mPaperTitle mirrors the box text, so an empty box shows a prompt instead of
                // loading.
                if (TextUtils.isEmpty(mPaperTitle)) {
                    showToast("请输入搜索关键字");
                    return;
                }
                mPage = 1;
                getMvpPresenter().getMenuList(1);
            }
        });

        edtSearch.addTextChangedListener(new TextWatcher() {
            /**
             * @param charSequence 变化前的文字
             * @param i            文字变化起始位置
             * @param i1           文字变化前长度
             * @param i2           文字变化后长度
             */
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            /**
             *
             * @param charSequence 变化后的文字
             * @param i 变化位置
             * @param i1 变化前的长度
             * @param i2 变化后的长度
             */
            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            /**
             * @param editable 变化后的文字
             */
            @Override
            public void afterTextChanged(Editable editable) {
                // Emptying the box drops the keyword filter at once by reloading page 1, while
                // typed text waits for an explicit search.
                mPaperTitle = editable.toString();
                if (!TextUtils.isEmpty(editable.toString())) {
                    ivClear.setVisibility(View.VISIBLE);
                } else {
                    ivClear.setVisibility(View.INVISIBLE);
                    mPage = 1;
                    getMvpPresenter().getMenuList(1);
                }
            }
        });

        edtSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Submits on the IME send action or a hardware Enter key; event can be null for
                // IME actions, hence the check. Returning true consumes the event, even when only
                // the empty-keyword prompt is shown.
                if (actionId == EditorInfo.IME_ACTION_SEND ||
                        (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    //点击搜索的时候隐藏软键盘
                    if (TextUtils.isEmpty(mPaperTitle)) {
                        showToast("请输入搜索关键字");
                        return true;
                    }
                    hideInput();
                    mPage = 1;
                    getMvpPresenter().getMenuList(1);
                    return true;
                }
                return false;
            }
        });
    }

    protected void hideInput() {
        // Hides the soft keyboard through the window token of the activity's decor view;
        // peekDecorView gives null before the decor exists, and then nothing is done.
        InputMethodManager in = (InputMethodManager) getMyActivity()
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        View v = getMyActivity().getWindow().peekDecorView();
        if (null != v) {
            in.hideSoftInputFromWindow(v.getWindowToken(), 0);
        }
    }


    private void bindMenu() {


        // Each of the four menus follows one pattern: a click marks its position, stores the
        // filter, shows the item on the tab, closes the menu and reloads page 1. Its list is a
        // three-column grid appended to popupViews.
        paperAreaAdapter = new PaperAreaAdapter(new ArrayList<>());
        paperAreaAdapter.setOnItemViewClickListener((position, item) -> {
            paperAreaAdapter.setPosition(position);
            // Choosing 全部 clears the area filter, yet the tab then reads 全部, because only an empty
            // item falls back to headers[0].
            mAreaName = "全部".equals(item) ? "" : item;

            dropDownMenu.setTabText(TextUtils.isEmpty(item) ? headers[0] : item);
            dropDownMenu.closeMenu();
            mPage = 1;
            getMvpPresenter().getMenuList(1);
        });
        RecyclerView areaListView = new RecyclerView(getActivity());
        areaListView.setBackgroundColor(getResources().getColor(R.color.white));
        areaListView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        areaListView.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        areaListView.setAdapter(paperAreaAdapter);
        popupViews.add(areaListView);

        yearAdapter = new PaperAreaAdapter(new ArrayList<>());
        yearAdapter.setOnItemViewClickListener((position, item) -> {
            yearAdapter.setPosition(position);
            // Same mapping for years: 全部 becomes an empty year filter.
            mYear = "全部".equals(item) ? "" : item;
            dropDownMenu.setTabText(TextUtils.isEmpty(item) ? headers[1] : item);
            dropDownMenu.closeMenu();
            mPage = 1;
            getMvpPresenter().getMenuList(1);
        });
        RecyclerView yearListView = new RecyclerView(getActivity());
        yearListView.setBackgroundColor(getResources().getColor(R.color.white));
        yearListView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        yearListView.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        yearListView.setAdapter(yearAdapter);
        popupViews.add(yearListView);

        paperTypeAdapter = new PaperTypeAdapter(new ArrayList<>());
        paperTypeAdapter.setOnItemViewClickListener((position, item) -> {
            paperTypeAdapter.setPosition(position);
            // The paper type filter is taken straight from the bean's value; the 全部 bean added in
            // getPaperMenuListSuccess has only its label set, so its value is whatever such a bean
            // returns by default.
            mPaperType = item.getValue();
            dropDownMenu.setTabText(TextUtils.isEmpty(item.getLabel()) ? headers[2] : item.getLabel());
            dropDownMenu.closeMenu();
            mPage = 1;
            getMvpPresenter().getMenuList(1);

        });
        RecyclerView typeListView = new RecyclerView(getActivity());
        typeListView.setBackgroundColor(getResources().getColor(R.color.white));
        typeListView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        typeListView.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        typeListView.setAdapter(paperTypeAdapter);
        popupViews.add(typeListView);


        paperCourseAdapter = new PaperCourseAdapter(new ArrayList<>());
        paperCourseAdapter.setOnItemViewClickListener((position, item) -> {
            paperCourseAdapter.setPosition(position);
            // The course filter is the item's id; the 全部 bean has only its name set.
            mCourseId = item.getId();
            dropDownMenu.setTabText(TextUtils.isEmpty(item.getName()) ? headers[3] : item.getName());
            dropDownMenu.closeMenu();
            mPage = 1;
            getMvpPresenter().getMenuList(1);
        });
        RecyclerView courseListView = new RecyclerView(getActivity());
        courseListView.setBackgroundColor(getResources().getColor(R.color.white));
        courseListView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        courseListView.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        courseListView.setAdapter(paperCourseAdapter);
        // popupViews now holds the area, year, type and course lists, matching the order of
        // headers.
        popupViews.add(courseListView);


        //init ContentView
        TextView contentView = new TextView(getActivity());
        contentView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        contentView.setGravity(Gravity.CENTER);
        contentView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);

        // Hands the tab labels, their popup lists and a centred 20sp TextView as content to
        // DropDownMenu in one call.
        dropDownMenu.setDropDownMenu(Arrays.asList(headers), popupViews, contentView);
    }

    private void initLoading() {
        srl.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Pull-to-refresh restarts at page 1, and getMenuListSuccess then replaces the
                // list.
                mPage = 1;
                getMvpPresenter().getMenuList(1);
            }
        });
        srl.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                // Raised before the request so it asks for the next page: after page 2 it requests
                // 3, and if that fails getMenuListFailure sets mPage back to 2.
                mPage++;
                getMvpPresenter().getMenuList(mPage);
            }
        });
    }

    private void initList() {
        mAdapter = new PaperListAdapter(new ArrayList<>());
        recyclerView.setLayoutManager(new LinearLayoutManager(getMContext()));
        recyclerView.setAdapter(mAdapter);

        // Opening a paper is gated: without login it goes to WXLoginActivity, logged in without
        // VIP it goes to VIPActivity, otherwise QuestionActivity opens with the paper id under the
        // key "id".
        mAdapter.setOnItemViewClickListener(new BaseAdapter.OnItemViewClickListener<PaperListModel>() {
            @Override
            public void onClick(int position, PaperListModel model) {
                if (!isLogin()) {
                    getMyActivity().startActivity(WXLoginActivity.class);
                    return;
                }
                if (!MyApplication.getInstance().isVip()) {
                    getMyActivity().startActivity(VIPActivity.class);
                    return;
                }
                getMyActivity().startActivity(QuestionActivity.class, new BundleBuilder().putString("id", model.getId()).create());
            }
        });
    }

    @Override
    protected QuestionListPresenter createPresenter() {
        return new QuestionListPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_question_new;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void getMenuListSuccess(BaseModel<BasePage<PaperListModel>> baseModel) {
        // Any NullPointerException, for example from a null data page or list, is caught and
        // logged instead of crashing.
        try {
            emptyView.setVisibility(View.GONE);
            page = baseModel.getData();
            // srl.isLoading() is true only during a load-more, so that page is appended; a
            // refresh, search, filter change or the first load clears the list and replaces it.
            if (srl.isLoading()) {
                mAdapter.getData().addAll(page.getList());
                mAdapter.notifyDataSetChanged();
                srl.finishLoadmore();
            } else {
                srl.finishRefresh();
                mAdapter.getData().clear();
                mAdapter.getData().addAll(page.getList());
                mAdapter.notifyDataSetChanged();
            }
        } catch (NullPointerException e) {
            Log.e("GZK_REC", "variable not attached");
        }


    }

    @Override
    public void getMenuListFailure(String code) {
        try {
            // A failed load-more keeps the list already shown and steps mPage back, so the next
            // load-more asks for the same page. Only a refresh or first-page failure clears it and
            // shows the status view.
            if (srl.isLoading()) {
                mPage--;
                srl.finishLoadmore(false);
            } else {
                srl.finishRefresh();
                emptyView.setVisibility(View.VISIBLE);
                mAdapter.getData().clear();
                mAdapter.notifyDataSetChanged();
                // DATA_EMPTY and NO_NET are inherited codes; both show a retry button that reloads
                // page 1.
                if (DATA_EMPTY.equals(code)) {
                    emptyView.empty(new RequestResultStatusView.OnActionButtonClickListener() {
                        @Override
                        public void onClick() {
                            mPage = 1;
                            getMvpPresenter().getMenuList(1);
                        }
                    }).setVisibility(View.VISIBLE);
                } else if (NO_NET.equals(code)) {
                    emptyView.badNetwork(new RequestResultStatusView.OnActionButtonClickListener() {
                        @Override
                        public void onClick() {
                            mPage = 1;
                            getMvpPresenter().getMenuList(1);
                        }
                    }).setVisibility(View.VISIBLE);
                } else {
                    // Any other code is shown as the message beside an error image, with no retry
                    // listener passed.
                    emptyView.empty(R.mipmap.ic_error_data_1, code).setVisibility(View.VISIBLE);
                }
            }
        } catch (NullPointerException e) {
            Log.e("GZK_REC", "variable not attached");
        }

    }


    @Override
    public void getPaperMenuListSuccess(BaseModel<PaperMenuListModel> baseModel) {
        // Each menu list is optional; a null list, or an empty area or year list, leaves that menu
        // as it was.
        PaperMenuListModel data = baseModel.getData();
        // Without data the menus keep their present entries.
        if (data == null) {
            return;
        }
        if (data.getAreaList() != null && data.getAreaList().size() > 0) {
            paperAreaAdapter.getData().clear();
            // Only the first entry of the area list is used, read as a comma-separated string.
            // "全部" goes last and is preselected: "A,B" gives A, B, 全部 with position 2.
            paperAreaAdapter.getData().addAll(split(data.getAreaList().get(0)));
            paperAreaAdapter.getData().add("全部");
            paperAreaAdapter.notifyDataSetChanged();
            paperAreaAdapter.setPosition(paperAreaAdapter.getData().size() - 1);
        }
        // Years follow the same rule as areas: one comma-separated string, with 全部 appended last
        // and preselected.
        if (data.getYearList() != null && data.getYearList().size() > 0) {
            yearAdapter.getData().clear();
            yearAdapter.getData().addAll(split(data.getYearList().get(0)));
            yearAdapter.getData().add("全部");
            yearAdapter.notifyDataSetChanged();
            yearAdapter.setPosition(yearAdapter.getData().size() - 1);
        }
        // Paper types and courses arrive as bean lists and are used whole; unlike area and year,
        // an empty list still rebuilds the menu, leaving only 全部.
        if (data.getPaperTypeList() != null) {
            paperTypeAdapter.getData().clear();
            paperTypeAdapter.getData().addAll(data.getPaperTypeList());
            PaperMenuListModel.PaperTypeListBean bean = new PaperMenuListModel.PaperTypeListBean();
            bean.setLabel("全部");
            paperTypeAdapter.getData().add(bean);
            paperTypeAdapter.notifyDataSetChanged();
            paperTypeAdapter.setPosition(paperTypeAdapter.getData().size() - 1);
        }
        if (data.getCourseList() != null) {
            paperCourseAdapter.getData().clear();
            paperCourseAdapter.getData().addAll(data.getCourseList());
            PaperMenuListModel.CourseListBean bean = new PaperMenuListModel.CourseListBean();
            bean.setName("全部");
            paperCourseAdapter.getData().add(bean);
            paperCourseAdapter.notifyDataSetChanged();
            paperCourseAdapter.setPosition(paperCourseAdapter.getData().size() - 1);
        }


    }


    @Override
    public void getPaperMenuListFailure(String code) {

    }

    /**
     * Splits a comma-separated string into entries, and text without a comma becomes a one-entry
     * list. String.split drops trailing empty pieces, so "2021,2020," gives 2021 and 2020. The
     * Arrays.asList result cannot be resized, and both callers only copy from it with addAll.
     */
    public static List<String> split(String text) {
        List<String> list;
        if (text.contains(",")) {
            list = Arrays.asList(text.split(","));
        } else {
            list = new ArrayList<>();
            list.add(text);
        }
        return list;
    }

    /**
     * Bound to the clear button and search label through the view binding; a View holds one
     * OnClickListener, so this handler and those set in initSearch replace each other, and
     * whichever is set last handles clicks.
     */
    @OnClick({R.id.ivClear, R.id.tvSearch})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivClear:
                break;
            case R.id.tvSearch:
                break;
        }
    }

    /**
     * Current filters exposed through QuestionListView; an empty string means no filter.
     */
    @Override
    public String paperTitle() {
        return mPaperTitle;
    }

    @Override
    public String paperType() {
        return mPaperType;
    }

    @Override
    public String yearStr() {
        return mYear;
    }

    @Override
    public String courseId() {
        return mCourseId;
    }

    @Override
    public String areaName() {
        return mAreaName;
    }

    /**
     * EventBus handler for NetEvent that reloads the menu options and page 1, as initView does.
     */
    @Subscribe
    public void onNet(NetEvent netEvent) {
        getMvpPresenter().getPaperMenuList();
        mPage = 1;
        getMvpPresenter().getMenuList(1);
    }
}
