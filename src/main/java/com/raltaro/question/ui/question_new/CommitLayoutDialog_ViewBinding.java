/*
 * Wires a CommitLayoutDialog's title, content, OK and cancel views to its fields. Clicks on OK and
 * on cancel both go to the one onViewClicked handler, which must tell them apart by view id. The
 * two clickable views are kept so that unbind can clear their listeners.
 */
package com.raltaro.question.ui.question_new;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.raltaro.question.R;

public class CommitLayoutDialog_ViewBinding implements Unbinder {
  private CommitLayoutDialog target;

  private View view7f08006a;

  private View view7f0800b8;

  public CommitLayoutDialog_ViewBinding(CommitLayoutDialog target) {
    // The dialog window's decor view is the search root, so the dialog's layout must already be
    // set or the required lookups below throw.
    this(target, target.getWindow().getDecorView());
  }

  public CommitLayoutDialog_ViewBinding(CommitLayoutDialog target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tvContent, "field 'tvContent'", TextView.class);
    // One lookup serves both the field and the click handler; the message string appears only in
    // the exception thrown when the id is absent.
    view = Utils.findRequiredView(source, R.id.tvOk, "field 'tvOk' and method 'onViewClicked'");
    target.tvOk = Utils.castView(view, R.id.tvOk, "field 'tvOk'", TextView.class);
    view7f08006a = view;
    // The debouncing listener drops a repeat click that comes before the previous one has been
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvCancel, "field 'tvCancel' and method 'onViewClicked'");
    target.tvCancel = Utils.castView(view, R.id.tvCancel, "field 'tvCancel'", TextView.class);
    view7f0800b8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CommitLayoutDialog target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvContent = null;
    target.tvOk = null;
    target.tvCancel = null;

    // Clearing the listeners releases the views' references to the dialog.
    view7f08006a.setOnClickListener(null);
    view7f08006a = null;
    view7f0800b8.setOnClickListener(null);
    view7f0800b8 = null;
  }
}
