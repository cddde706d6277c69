/*
 * Binds the tab layout, pager, title, grade label and divider into TestQuestionFragment's fields.
 * It also routes taps on the grade selector and the search area to the fragment's onViewClick.
 * Unbind sets the fields to null and removes both click listeners, so the views stop pointing back
 * at the fragment.
 */
package com.raltaro.question.ui.question;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrinex.common.widget.tab.TabLayout;
import com.raltaro.question.R;

public class TestQuestionFragment_ViewBinding implements Unbinder {
  private TestQuestionFragment target;

  /**
   * Kept here so unbind can remove the listeners; the search area has no field on the fragment.
   */
  private View llSelectView;

  private View llSearchView;

  public TestQuestionFragment_ViewBinding(final TestQuestionFragment target, View source) {
    this.target = target;

    View view;
    target.mTab = Utils.findRequiredViewAsType(source, R.id.homeTab, "field 'mTab'", TabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.homeViewPager, "field 'mViewPager'", ViewPager.class);
    target.viewTitle = Utils.findRequiredView(source, R.id.viewTitle, "field 'viewTitle'");
    target.tvSelect = Utils.findRequiredViewAsType(source, R.id.tv_select, "field 'tvSelect'", TextView.class);
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    // llSelect is both a field and a click source, which is why the message names both.
    view = Utils.findRequiredView(source, R.id.llSelect, "field 'llSelect' and method 'onViewClick'");
    target.llSelect = view;
    llSelectView = view;
    // The debouncing listener ignores further taps until the next frame. It then calls onViewClick
    // with the tapped view, whose id picks the branch.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llSearch, "method 'onViewClick'");
    llSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    TestQuestionFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTab = null;
    target.mViewPager = null;
    target.viewTitle = null;
    target.tvSelect = null;
    target.line = null;
    target.llSelect = null;

    // Removing the listener breaks the link from the view back to the fragment.
    llSelectView.setOnClickListener(null);
    llSelectView = null;
    llSearchView.setOnClickListener(null);
    llSearchView = null;
  }
}
