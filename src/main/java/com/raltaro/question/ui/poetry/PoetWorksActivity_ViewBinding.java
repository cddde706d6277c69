/*
 * Assigns the recycler, loadingLayout and refreshLayout fields of PoetWorksActivity by view id and
 * clears them again in unbind; the one-argument constructor searches the activity's window decor
 * view.
 */
package com.raltaro.question.ui.poetry;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raltaro.question.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.weavey.loading.lib.LoadingLayout;

public class PoetWorksActivity_ViewBinding implements Unbinder {
  private PoetWorksActivity target;

  public PoetWorksActivity_ViewBinding(PoetWorksActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PoetWorksActivity_ViewBinding(PoetWorksActivity target, View source) {
    this.target = target;

    // A missing id or a view of another type fails here with an exception that quotes the field
    // name.
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.loadingLayout = Utils.findRequiredViewAsType(source, R.id.loadingLayout, "field 'loadingLayout'", LoadingLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    PoetWorksActivity target = this.target;
    // Clearing this.target first makes a second unbind throw IllegalStateException instead of
    // nulling the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler = null;
    target.loadingLayout = null;
    target.refreshLayout = null;
  }
}
