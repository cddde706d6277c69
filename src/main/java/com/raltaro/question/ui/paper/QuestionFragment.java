/*
 * Shows a pull-to-refresh, paged list of exam papers that can be narrowed by four drop-down
 * filters: area, year, paper type and course. It serves as the presenter's view, and control runs
 * both ways. The fragment asks the presenter to refresh, load more, fetch the menus or retry. The
 * presenter reads the current filters back through the string getters and pushes results into
 * onRefresh, onLoadMore, onNoMore and the status-page methods. The filter strings start empty, and
 * each menu pick sets one of them and then triggers a refresh.
 */
package com.raltaro.question.ui.paper;

import android.content.Intent;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.talrinex.data.model.PaperListModel;
import com.talrinex.data.model.PaperMenuListModel;
import com.raltaro.question.MyApplication;
import com.raltaro.question.R;
import com.raltaro.question.adapter.PaperAreaAdapter;
import com.raltaro.question.adapter.PaperCourseAdapter;
import com.raltaro.question.adapter.PaperListAdapter;
import com.raltaro.question.adapter.PaperTypeAdapter;
import com.raltaro.question.login.WXLoginActivity;
import com.raltaro.question.base.BaseMvpFragment;
import com.raltaro.question.search.SearchActivity;
import com.raltaro.question.ui.question.QuestionActivity;
import com.raltaro.question.util.StringUtil;
import com.raltaro.question.weight.DropDownMenu;
import com.raltaro.question.weight.RequestResultStatusView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Implements PaperContract.View so the presenter can read filter values from this fragment and
 * drive its list and status views.
 */
public class QuestionFragment extends BaseMvpFragment<PaperContract.View, PaperContract.Presenter> implements PaperContract.View {


    public static QuestionFragment newInstance() {
        return new QuestionFragment();
    }

    @BindView(R.id.recyclerView)
    RecyclerView mRv;

    @BindView(R.id.srl)
    SmartRefreshLayout mSrl;

    /**
     * Created in initView rather than bound from the layout, and shared by onRefresh, which
     * replaces its data, and onLoadMore, which appends to it.
     */
    PaperListAdapter mAdapter;

    @BindView(R.id.emptyView)
    RequestResultStatusView mRrsv;

    @BindView(R.id.dropDownMenu)
    DropDownMenu dropDownMenu;

    @BindView(R.id.search)
    View search;

    @BindView(R.id.tvPai)
    View tvPai;

    @Override
    protected PaperContract.Presenter bindPresenter() {
        return new PaperPresenter();
    }

    /**
     * Index order must match the order bindMenu adds popups, because each index is also the
     * fallback tab label, e.g. headers[1] is shown again when an empty year is picked.
     */
    private String headers[] = {"地区", "年份", "试卷类型", "科目"};
    private List<View> popupViews = new ArrayList<>();
    private PaperAreaAdapter paperAreaAdapter, yearAdapter;
    private PaperTypeAdapter paperTypeAdapter;
    private PaperCourseAdapter paperCourseAdapter;

    @Override
    protected void initView() {
        super.initView();

        mSrl.setOnRefreshListener(refreshLayout -> getPresenter().refresh());
        mSrl.setOnLoadMoreListener(refreshLayout -> getPresenter().loadMore());

        // Fires the refresh listener so the first page loads without the user pulling down.
        mSrl.autoRefresh();

        mAdapter = new PaperListAdapter(new ArrayList<>());
        mRv.setAdapter(mAdapter);

        // Opening a paper requires login. A logged-out user is sent to sign-in and the paper
        // is not opened.
        mAdapter.setOnItemViewClickListener((position, model) -> {
            if (!MyApplication.getInstance().isLogin()) {
                WXLoginActivity.startActivity(getActivity());
            } else {
                QuestionActivity.start(getActivity(), model.getId());
            }
        });

        // bindMenu must run before the menu request, because onMenuList writes into the four menu
        // adapters that bindMenu creates.
        bindMenu();
        getPresenter().requestMenuList();

        // The search bar and tvPai open the same exam search screen.
        search.setOnClickListener(view -> {
            SearchActivity.start(getActivity(), SearchActivity.TYPE_EXAM);
        });

        tvPai.setOnClickListener(view -> {
            SearchActivity.start(getActivity(), SearchActivity.TYPE_EXAM);
        });
    }

    /**
     * Builds one full-size, white, three-column grid per filter, adding them in the same order as
     * headers so tab i opens popup i.
     */
    private void bindMenu() {
        //init area menu
        paperAreaAdapter = new PaperAreaAdapter(new ArrayList<>());
        paperAreaAdapter.setOnItemViewClickListener((position, bean) -> {
            // Records the chosen position in the adapter before the filter value changes and the
            // list reloads.
            paperAreaAdapter.setPosition(position);

            // The presenter reads this through areaName() during the refresh started below.
            mAreaName = bean;

            // A blank entry, e.g. "", puts the header text back on the tab instead of leaving it
            // empty.
            dropDownMenu.setTabText(TextUtils.isEmpty(bean) ? headers[0] : bean);
            dropDownMenu.closeMenu();

            // Reloads the list so it reflects the new filter; the other three menus repeat this
            // pick, label, close and refresh sequence.
            getPresenter().refresh();
        });
        RecyclerView areaView = new RecyclerView(getActivity());
        areaView.setBackgroundColor(getResources().getColor(R.color.white));
        areaView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        areaView.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        areaView.setAdapter(paperAreaAdapter);
        popupViews.add(areaView);

        //init year menu
        yearAdapter = new PaperAreaAdapter(new ArrayList<>());
        yearAdapter.setOnItemViewClickListener((position, bean) -> {
            yearAdapter.setPosition(position);

            mYear = bean;

            dropDownMenu.setTabText(TextUtils.isEmpty(bean) ? headers[1] : bean);
            dropDownMenu.closeMenu();

            getPresenter().refresh();
        });
        RecyclerView yearView = new RecyclerView(getActivity());
        yearView.setBackgroundColor(getResources().getColor(R.color.white));
        yearView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        yearView.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        yearView.setAdapter(yearAdapter);
        popupViews.add(yearView);

        //init paper type menu
        paperTypeAdapter = new PaperTypeAdapter(new ArrayList<>());
        paperTypeAdapter.setOnItemViewClickListener((position, bean) -> {
            paperTypeAdapter.setPosition(position);

            // The stored filter is the type's value, while the tab shows its label, so the two may
            // differ.
            mPaperType = bean.getValue();

            dropDownMenu.setTabText(TextUtils.isEmpty(bean.getLabel()) ? headers[2] : bean.getLabel());
            dropDownMenu.closeMenu();

            getPresenter().refresh();
        });
        RecyclerView typeView = new RecyclerView(getActivity());
        typeView.setBackgroundColor(getResources().getColor(R.color.white));
        typeView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        typeView.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        typeView.setAdapter(paperTypeAdapter);
        popupViews.add(typeView);

        //init course menu
        paperCourseAdapter = new PaperCourseAdapter(new ArrayList<>());
        paperCourseAdapter.setOnItemViewClickListener((position, bean) -> {
            paperCourseAdapter.setPosition(position);

            // The course filter is sent by id but displayed by name.
            mCourseId = bean.getId();

            dropDownMenu.setTabText(TextUtils.isEmpty(bean.getName()) ? headers[3] : bean.getName());
            dropDownMenu.closeMenu();

            getPresenter().refresh();
        });
        RecyclerView courseView = new RecyclerView(getActivity());
        courseView.setBackgroundColor(getResources().getColor(R.color.white));
        courseView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        courseView.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        courseView.setAdapter(paperCourseAdapter);
        popupViews.add(courseView);

        // A centred, 20sp text view with no text, passed as the content area below the menu tabs.
        TextView contentView = new TextView(getActivity());
        contentView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        contentView.setGravity(Gravity.CENTER);
        contentView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);

        //init dropdownview
        dropDownMenu.setDropDownMenu(Arrays.asList(headers), popupViews, contentView);
    }

    @Override
    public void onMenuList(PaperMenuListModel data) {

        if (data == null) {
            return;
        }

        // Each menu is replaced wholesale only when its list is present; a null list, or an empty
        // area or year list, keeps the previous items.
        if (data.getAreaList() != null && data.getAreaList().size() > 0) {

            paperAreaAdapter.getData().clear();
            // Only the first element of the area list is used, and StringUtil.split expands it
            // into the separate grid entries; the year list below follows the same pattern.
            paperAreaAdapter.getData().addAll(StringUtil.split(data.getAreaList().get(0)));
            paperAreaAdapter.notifyDataSetChanged();
        }

        if (data.getYearList() != null && data.getYearList().size() > 0) {

            yearAdapter.getData().clear();
            yearAdapter.getData().addAll(StringUtil.split(data.getYearList().get(0)));
            yearAdapter.notifyDataSetChanged();
        }

        if (data.getPaperTypeList() != null) {

            paperTypeAdapter.getData().clear();
            paperTypeAdapter.getData().addAll(data.getPaperTypeList());
            paperTypeAdapter.notifyDataSetChanged();
        }

        if (data.getCourseList() != null) {

            paperCourseAdapter.getData().clear();
            paperCourseAdapter.getData().addAll(data.getCourseList());
            paperCourseAdapter.notifyDataSetChanged();
        }

    }

    private String mPaperType = "";
    private String mYear = "";
    private String mAreaName = "";
    private String mCourseId = "";
    private String mPaperTitle = "";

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

    @Override
    public void showList(boolean visible) {
        // Hides or shows the whole refresh layout, list included, not just the rows.
        mSrl.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onRefresh(List<PaperListModel> list) {
        // A refresh replaces the rows in place in the adapter's own list, so earlier pages are
        // dropped.
        mAdapter.getData().clear();
        mAdapter.getData().addAll(list);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onRefreshComplete() {
        // Ends the refresh animation with no delay.
        mSrl.finishRefresh(0);
    }

    @Override
    public void onLoadMore(List<PaperListModel> list) {
        // Appends the next page after the rows already shown.
        mAdapter.getData().addAll(list);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onLoadMoreComplete() {
        mSrl.finishLoadMore(0);
    }

    @Override
    public void onNoMore(boolean noMore) {
        // Once set to true, pulling up no longer asks the presenter for more pages.
        mSrl.setNoMoreData(noMore);
    }

    @Override
    public void showEmptyPage() {
        // Shows the status view in its empty state with the empty icon and text.
        mRrsv.empty(R.mipmap.icon_empty, "暂无数据").setVisibility(View.VISIBLE);
    }

    @Override
    public void showBadNetworkPage() {
        // Tapping the bad-network page calls retry on the presenter.
        mRrsv.badNetwork(() -> {
            getPresenter().retry();
        }).setVisibility(View.VISIBLE);
    }

    @Override
    public void hideStatusLayout() {
        mRrsv.setVisibility(View.GONE);
    }

    @Override
    protected int bindLayout() {
        // This layout must contain every view id that the view binding looks up, or binding fails.
        return R.layout.fragment_question;
    }
}
