/*
 * Binds SearchActivity's view fields through ButterKnife. The constructor looks up each id under
 * the given root, which defaults to the window's decor view, assigns the matching field, and fails
 * if any view is absent. unbind nulls those fields and the stored target, so a second call throws.
 */
package com.raltaro.question.search;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raltaro.question.R;
import com.nex3z.flowlayout.FlowLayout;

public class SearchActivity_ViewBinding implements Unbinder {
  private SearchActivity target;

  public SearchActivity_ViewBinding(SearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SearchActivity_ViewBinding(SearchActivity target, View source) {
    this.target = target;

    // The AsType lookups also cast, so a view of another class under these ids fails here instead
    // of later.
    target.editSearch = Utils.findRequiredViewAsType(source, R.id.editSearch, "field 'editSearch'", EditText.class);
    target.historyLayout = Utils.findRequiredViewAsType(source, R.id.historySearch, "field 'historyLayout'", FlowLayout.class);
    target.hotLayout = Utils.findRequiredViewAsType(source, R.id.hotSearch, "field 'hotLayout'", FlowLayout.class);
    target.tvSearch = Utils.findRequiredView(source, R.id.tvSearch, "field 'tvSearch'");
    target.ivDelete = Utils.findRequiredView(source, R.id.ivDelete, "field 'ivDelete'");
    target.llHistory = Utils.findRequiredView(source, R.id.llHistory, "field 'llHistory'");
  }

  @Override
  public void unbind() {
    SearchActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editSearch = null;
    target.historyLayout = null;
    target.hotLayout = null;
    target.tvSearch = null;
    target.ivDelete = null;
    target.llHistory = null;
  }
}
