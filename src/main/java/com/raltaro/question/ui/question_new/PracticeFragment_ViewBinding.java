/*
 * Binds the fragment's four annotated fields in the ButterKnife style. The constructor looks each
 * one up by id under source and assigns it, failing when a view is missing or has the wrong type.
 * unbind nulls the same fields.
 */
package com.raltaro.question.ui.question_new;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrinex.common.widget.tab.TabLayout;
import com.raltaro.question.R;

public class PracticeFragment_ViewBinding implements Unbinder {
  private PracticeFragment target;

  public PracticeFragment_ViewBinding(PracticeFragment target, View source) {
    this.target = target;

    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.tvMenu = Utils.findRequiredViewAsType(source, R.id.tvMenu, "field 'tvMenu'", TextView.class);
    target.tvValue = Utils.findRequiredViewAsType(source, R.id.tvValue, "field 'tvValue'", TextView.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    PracticeFragment target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so this binder can be used only once.
    this.target = null;

    target.tabLayout = null;
    target.tvMenu = null;
    target.tvValue = null;
    target.viewPager = null;
  }
}
