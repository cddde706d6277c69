/*
 * Connects a PoetryFragment's tab layout and pager fields to the views with matching ids under a
 * given root view, and clears them again on unbind.
 */
package com.raltaro.question.ui.poetry;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrinex.common.widget.tab.TabLayout;
import com.raltaro.question.R;

public class PoetryFragment_ViewBinding implements Unbinder {
  private PoetryFragment target;

  public PoetryFragment_ViewBinding(PoetryFragment target, View source) {
    this.target = target;

    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.vpType = Utils.findRequiredViewAsType(source, R.id.vpType, "field 'vpType'", ViewPager.class);
  }

  @Override
  public void unbind() {
    PoetryFragment target = this.target;
    // Clearing target first means a second unbind call throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.vpType = null;
  }
}
