/*
 * Binds the dialog's image view to its img field and sends clicks on the close icon to
 * onViewClicked. Unbind clears the field and the icon's listener, and a second unbind throws.
 */
package com.raltaro.question.ui.question_new;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.raltaro.question.R;

public class ImgDialogNew_ViewBinding implements Unbinder {
  private ImgDialogNew target;

  private View view7f080034;

  public ImgDialogNew_ViewBinding(ImgDialogNew target) {
    this(target, target.getWindow().getDecorView());
  }

  public ImgDialogNew_ViewBinding(ImgDialogNew target, View source) {
    this.target = target;

    View view;
    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
    // The close icon is looked up only for its click listener, so no field receives it; the view
    // is kept so that unbind can remove the listener.
    view = Utils.findRequiredView(source, R.id.ivClose, "method 'onViewClicked'");
    view7f080034 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ImgDialogNew target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img = null;

    view7f080034.setOnClickListener(null);
    view7f080034 = null;
  }
}
