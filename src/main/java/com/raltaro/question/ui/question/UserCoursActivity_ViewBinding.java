/*
 * Binds the course list into UserCoursActivity's field and sets it to null on unbind. A layout
 * without that id makes binding throw.
 */
package com.raltaro.question.ui.question;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raltaro.question.R;

public class UserCoursActivity_ViewBinding implements Unbinder {
  private UserCoursActivity target;

  /**
   * Uses the window's decor view, so the content layout must be set first.
   */
  public UserCoursActivity_ViewBinding(UserCoursActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public UserCoursActivity_ViewBinding(UserCoursActivity target, View source) {
    this.target = target;

    target.userCourseRy = Utils.findRequiredViewAsType(source, R.id.userCourseRy, "field 'userCourseRy'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    UserCoursActivity target = this.target;
    // Clearing the target first makes a repeated unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.userCourseRy = null;
  }
}
