/*
 * Binds a QuestionBankFragmentNew's views from its inflated layout, a SegmentTabLayout into
 * quetionSuspension and a ViewPager into viewPager, and fails at once if either id is missing or
 * has the wrong type.
 */
package com.raltaro.question.ui.question_new;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SegmentTabLayout;
import com.raltaro.question.R;

public class QuestionBankFragmentNew_ViewBinding implements Unbinder {
    private QuestionBankFragmentNew target;

    public QuestionBankFragmentNew_ViewBinding(QuestionBankFragmentNew target, View source) {
        this.target = target;

        target.quetionSuspension = Utils.findRequiredViewAsType(source, R.id.quetion_suspension, "field 'quetionSuspension'", SegmentTabLayout.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    }

    @Override
    public void unbind() {
        QuestionBankFragmentNew target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes a second unbind throw above rather than clear fields twice.
        this.target = null;

        target.quetionSuspension = null;
        target.viewPager = null;
    }
}
