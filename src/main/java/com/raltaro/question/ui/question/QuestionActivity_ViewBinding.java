/*
 * Copies seven views from the inflated layout into QuestionActivity's fields and sets them back to
 * null on unbind. Lookup starts from either the window's decor view or a given root, so binding
 * must come after the layout is set. A missing id makes the required-view lookup throw, and the
 * quoted field name goes into that error message.
 */
package com.raltaro.question.ui.question;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raltaro.question.R;

public class QuestionActivity_ViewBinding implements Unbinder {
  private QuestionActivity target;

  /**
   * Searches the whole window, so setContentView must already have run.
   */
  public QuestionActivity_ViewBinding(QuestionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public QuestionActivity_ViewBinding(QuestionActivity target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.questionRy, "field 'recyclerView'", RecyclerView.class);
    target.tvOn = Utils.findRequiredViewAsType(source, R.id.tv_on, "field 'tvOn'", TextView.class);
    target.tvNext = Utils.findRequiredViewAsType(source, R.id.tv_next, "field 'tvNext'", TextView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tvNum, "field 'tvNum'", TextView.class);
    target.tvCommit = Utils.findRequiredViewAsType(source, R.id.tvCommit, "field 'tvCommit'", TextView.class);
    // tvCommitPaper and llCommit are bound as plain View, with no cast to a subtype.
    target.tvCommitPaper = Utils.findRequiredView(source, R.id.tvCommitPaper, "field 'tvCommitPaper'");
    target.llCommit = Utils.findRequiredView(source, R.id.llCommit, "field 'llCommit'");
  }

  @Override
  public void unbind() {
    // The target is cleared before the fields, so a second unbind throws rather than clearing them
    // twice.
    QuestionActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.tvOn = null;
    target.tvNext = null;
    target.tvNum = null;
    target.tvCommit = null;
    target.tvCommitPaper = null;
    target.llCommit = null;
  }
}
