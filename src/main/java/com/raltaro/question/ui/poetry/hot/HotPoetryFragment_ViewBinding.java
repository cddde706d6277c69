/*
 * Binds HotPoetryFragment's views for Butter Knife. The constructor looks up each required view in
 * source by id, casts it, and stores it in the fragment's field. It also routes clicks on the
 * search row, through a debouncing listener, to onViewClicked. unbind reverses this by nulling the
 * fields and removing the listener, and it may run only once per binding.
 */
package com.raltaro.question.ui.poetry.hot;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aries.ui.view.radius.RadiusLinearLayout;
import com.raltaro.question.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.weavey.loading.lib.LoadingLayout;

public class HotPoetryFragment_ViewBinding implements Unbinder {
  private HotPoetryFragment target;

  /**
   * Holds the clicked view so unbind can detach its listener without a second lookup.
   */
  private View view7f0a0271;

  public HotPoetryFragment_ViewBinding(final HotPoetryFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from the layout, with a message naming the field
    // and method.
    view = Utils.findRequiredView(source, R.id.rlToSearch, "field 'rlToSearch' and method 'onViewClicked'");
    target.rlToSearch = Utils.castView(view, R.id.rlToSearch, "field 'rlToSearch'", RadiusLinearLayout.class);
    view7f0a0271 = view;
    // The debouncing listener drops a click that arrives while an earlier click is still being
    // handled, which limits rapid taps to one search launch.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvToSearch = Utils.findRequiredViewAsType(source, R.id.tvToSearch, "field 'tvToSearch'", TextView.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.loadingLayout = Utils.findRequiredViewAsType(source, R.id.loadingLayout, "field 'loadingLayout'", LoadingLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    HotPoetryFragment target = this.target;
    // A second unbind throws, because target is already null from the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlToSearch = null;
    target.tvToSearch = null;
    target.recycler = null;
    target.loadingLayout = null;
    target.refreshLayout = null;

    view7f0a0271.setOnClickListener(null);
    view7f0a0271 = null;
  }
}
