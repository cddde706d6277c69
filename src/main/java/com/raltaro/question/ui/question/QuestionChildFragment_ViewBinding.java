/*
 * Copies the fragment's list, status view and refresh layout from its root view into its fields,
 * and sets them to null on unbind so they do not outlive the view. Each lookup is required, so a
 * layout missing any of the three ids throws.
 */
package com.raltaro.question.ui.question;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raltaro.question.R;
import com.raltaro.question.weight.RequestResultStatusView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class QuestionChildFragment_ViewBinding implements Unbinder {
  private QuestionChildFragment target;

  /**
   * The source is the fragment's inflated root view.
   */
  public QuestionChildFragment_ViewBinding(QuestionChildFragment target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.Question_rv, "field 'mRecyclerView'", RecyclerView.class);
    target.mRrsv = Utils.findRequiredViewAsType(source, R.id.empty, "field 'mRrsv'", RequestResultStatusView.class);
    target.mSrl = Utils.findRequiredViewAsType(source, R.id.Question_srl, "field 'mSrl'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    QuestionChildFragment target = this.target;
    // A second unbind throws, because the target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mRrsv = null;
    target.mSrl = null;
  }
}
