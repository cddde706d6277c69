/*
 * Connects a SearchPoetryActivity's search box, list, loading layout and refresh layout fields to
 * the views with matching ids, and clears them on unbind.
 */
package com.raltaro.question.ui.poetry;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aries.ui.view.radius.RadiusEditText;
import com.raltaro.question.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.weavey.loading.lib.LoadingLayout;

public class SearchPoetryActivity_ViewBinding implements Unbinder {
  private SearchPoetryActivity target;

  public SearchPoetryActivity_ViewBinding(SearchPoetryActivity target) {
    // Without an explicit root, lookups start from the activity window's decor view, which holds
    // the whole content.
    this(target, target.getWindow().getDecorView());
  }

  public SearchPoetryActivity_ViewBinding(SearchPoetryActivity target, View source) {
    this.target = target;

    // Each lookup throws when the id is missing or the view has another type; the quoted text
    // names the field in that error.
    target.tvSearch = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'tvSearch'", RadiusEditText.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.loadingLayout = Utils.findRequiredViewAsType(source, R.id.loadingLayout, "field 'loadingLayout'", LoadingLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    SearchPoetryActivity target = this.target;
    // Nulling target before the fields makes any repeated unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSearch = null;
    target.recycler = null;
    target.loadingLayout = null;
    target.refreshLayout = null;
  }
}
