/*
 * Shows a pager of four titled pages under a tab strip and restyles the tab labels as the
 * selection moves. initView fills the title array before initPager runs, because the adapter reads
 * its page count and titles from that array. The first page is a HotPoetryFragment and every other
 * page is a TypePoetryFragment. The tab listener swaps each tab's custom view between a large bold
 * black label for the selected tab and a plain grey label for the rest. jumpView lets callers move
 * the pager to a page by index.
 */
package com.raltaro.question.ui.poetry;

import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.talrinex.common.widget.tab.TabLayout;
import com.raltaro.question.R;
import com.raltaro.question.ui.poetry.base.BaseFragment;
import com.raltaro.question.ui.poetry.hot.HotPoetryFragment;
import com.raltaro.question.ui.poetry.type.TypePoetryFragment;

public class PoetryFragment extends BaseFragment {

    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.vpType)
    ViewPager vpType;

    /**
     * Tab titles in page order; its length is the page count, so it must be set before the adapter
     * is attached.
     */
    private String[] mTabList;

    @Override
    protected void initView() {
        super.initView();
        mTabList = new String[]{"推荐","类型","作者","形式"};
        initPager();
    }

    /**
     * 初始化Pager
     */
    private void initPager() {
        // With four pages, a limit of four keeps every other page alive instead of rebuilding it
        // on each swipe.
        vpType.setOffscreenPageLimit(4);
        vpType.setAdapter(new FragmentStatePagerAdapter(getChildFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
               // Only index 0 gets its own fragment type; indices 1 to 3 each get a new
               // TypePoetryFragment.
               if(position==0){
                   return new HotPoetryFragment();
               }else {
                   return new TypePoetryFragment();
               }
            }

            @Override
            public int getCount() {
                return mTabList.length;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return mTabList[position];
            }
        });
        tabLayout.setupWithViewPager(vpType);
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Clears the previous custom view so the tab shows only the label built below.
                tab.setCustomView(null);
                if (tab.isSelected()) {
                    bindMenu(tab);
                } else {
                    TextView tvTab = new TextView(getActivity());
                    // applyDimension with the pixel unit returns 16 unchanged, so the label ends
                    // up at 16sp.
                    tvTab.setTextSize(TypedValue.COMPLEX_UNIT_SP, TypedValue.applyDimension(
                            TypedValue.COMPLEX_UNIT_PX, 16,
                            getActivity().getResources().getDisplayMetrics()));
                    tvTab.setTypeface(Typeface.DEFAULT);
                    tvTab.setTextColor(getActivity().getResources().getColor(R.color.color_6));
                    tvTab.setText(tab.getText());
                    tvTab.setGravity(Gravity.CENTER);
                    //设置未被选中的标题颜色
                    tab.setCustomView(tvTab);
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                tab.setCustomView(null);
                TextView tvTab = new TextView(getActivity());
                tvTab.setTextSize(TypedValue.COMPLEX_UNIT_SP, TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_PX, 16,
                        getActivity().getResources().getDisplayMetrics()));
                tvTab.setTypeface(Typeface.DEFAULT);
                tvTab.setTextColor(getActivity().getResources().getColor(R.color.color_6));
                tvTab.setText(tab.getText());
                tvTab.setGravity(Gravity.CENTER);
                tab.setCustomView(tvTab);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        // Styles tab 0 as selected at setup; the listener only handles selection changes made
        // after it is added.
        bindMenu(tabLayout.getTabAt(0));
    }

    /**
     * Selects the page at the given index, 0 to 3 for the four titles.
     */
    public void jumpView(int position) {
        vpType.setCurrentItem(position);
    }

    /**
     * Builds the selected-tab label: 20 passed through applyDimension with the pixel unit stays
     * 20, so the text is 20sp, bold, black and centered horizontally.
     */
    private void bindMenu(TabLayout.Tab tab) {
        TextView tvTab = new TextView(getActivity());
        tvTab.setTextSize(TypedValue.COMPLEX_UNIT_SP, TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_PX, 20, getResources().getDisplayMetrics()));
        tvTab.setTypeface(Typeface.DEFAULT_BOLD);
        tvTab.setGravity(Gravity.CENTER_HORIZONTAL);
        tvTab.setTextColor(getResources().getColor(R.color.black));
        tvTab.setText(tab.getText());
        tab.setCustomView(tvTab);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_poetry;
    }
}
