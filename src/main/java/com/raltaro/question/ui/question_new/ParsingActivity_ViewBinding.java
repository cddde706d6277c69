/*
 * Looks up the activity's answer list by id and stores it in recyclerView, throwing if the layout
 * lacks it. Unbind nulls the field and throws if called again.
 */
package com.raltaro.question.ui.question_new;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raltaro.question.R;

public class ParsingActivity_ViewBinding implements Unbinder {
  private ParsingActivity target;

  public ParsingActivity_ViewBinding(ParsingActivity target) {
    // The window's decor view is the search root, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public ParsingActivity_ViewBinding(ParsingActivity target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.answerRy, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ParsingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
