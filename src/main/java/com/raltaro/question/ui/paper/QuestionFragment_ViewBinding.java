/*
 * Connects QuestionFragment's view fields to the views in its layout. The constructor looks up
 * each view by id in the given root and assigns it to the matching field, with a type check where
 * a class is given. unbind clears those fields and allows only one call per binding.
 */
package com.raltaro.question.ui.paper;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raltaro.question.R;
import com.raltaro.question.weight.DropDownMenu;
import com.raltaro.question.weight.RequestResultStatusView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class QuestionFragment_ViewBinding implements Unbinder {
  private QuestionFragment target;

  public QuestionFragment_ViewBinding(QuestionFragment target, View source) {
    this.target = target;

    // ButterKnife's findRequiredViewAsType throws if the id is missing or the view has another
    // type, and uses the quoted field text in its message.
    target.mRv = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRv'", RecyclerView.class);
    target.mSrl = Utils.findRequiredViewAsType(source, R.id.srl, "field 'mSrl'", SmartRefreshLayout.class);
    target.mRrsv = Utils.findRequiredViewAsType(source, R.id.emptyView, "field 'mRrsv'", RequestResultStatusView.class);
    target.dropDownMenu = Utils.findRequiredViewAsType(source, R.id.dropDownMenu, "field 'dropDownMenu'", DropDownMenu.class);
    // search and tvPai are plain View fields, so they are looked up without a type check.
    target.search = Utils.findRequiredView(source, R.id.search, "field 'search'");
    target.tvPai = Utils.findRequiredView(source, R.id.tvPai, "field 'tvPai'");
  }

  @Override
  public void unbind() {
    QuestionFragment target = this.target;
    // A second unbind fails at once instead of silently clearing fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is released before its fields are nulled, so this binding keeps no reference to
    // the fragment afterwards.
    this.target = null;

    target.mRv = null;
    target.mSrl = null;
    target.mRrsv = null;
    target.dropDownMenu = null;
    target.search = null;
    target.tvPai = null;
  }
}
