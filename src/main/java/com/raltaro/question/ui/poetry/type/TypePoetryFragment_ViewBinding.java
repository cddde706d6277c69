/*
 * ButterKnife binding for TypePoetryFragment. The constructor fills the three view fields from the
 * inflated view, and unbind clears them.
 */
package com.raltaro.question.ui.poetry.type;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raltaro.question.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.weavey.loading.lib.LoadingLayout;

public class TypePoetryFragment_ViewBinding implements Unbinder {
  private TypePoetryFragment target;

  public TypePoetryFragment_ViewBinding(TypePoetryFragment target, View source) {
    this.target = target;
    // findRequiredViewAsType throws if the id is missing or the view has another type. The quoted
    // text names the field in that error.
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.loadingLayout = Utils.findRequiredViewAsType(source, R.id.loadingLayout, "field 'loadingLayout'", LoadingLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    TypePoetryFragment target = this.target;
    // A second unbind throws, so each binding must be unbound exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.recycler = null;
    target.loadingLayout = null;
    target.refreshLayout = null;
  }
}
