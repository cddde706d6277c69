/*
 * Finds the fragment's list, menu label and sub-category label in the given view and stores them,
 * throwing if any is missing. Unbind nulls all three fields and throws on a second call.
 */
package com.raltaro.question.ui.question_new;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raltaro.question.R;

public class PracticeChildFragment_ViewBinding implements Unbinder {
  private PracticeChildFragment target;

  /**
   * Only this form exists because a fragment has no window of its own, so the root view to search
   * must be passed in.
   */
  public PracticeChildFragment_ViewBinding(PracticeChildFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.listRy, "field 'recyclerView'", RecyclerView.class);
    target.tvMenu = Utils.findRequiredViewAsType(source, R.id.tvMenu, "field 'tvMenu'", TextView.class);
    target.tvValue = Utils.findRequiredViewAsType(source, R.id.tvValue, "field 'tvValue'", TextView.class);
  }

  @Override
  public void unbind() {
    PracticeChildFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.tvMenu = null;
    target.tvValue = null;
  }
}
