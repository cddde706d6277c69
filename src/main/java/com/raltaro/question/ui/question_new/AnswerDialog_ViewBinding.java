/*
 * Binds AnswerDialog's seven view fields by id and releases them on unbind, following the same
 * pattern as the activity's binding.
 */
package com.raltaro.question.ui.question_new;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aries.ui.view.radius.RadiusTextView;
import com.raltaro.question.R;

public class AnswerDialog_ViewBinding implements Unbinder {
    private AnswerDialog target;

    public AnswerDialog_ViewBinding(AnswerDialog target) {
        // A dialog's views sit under its window's decor view, so that view is the root searched
        // when none is passed.
        this(target, target.getWindow().getDecorView());
    }

    public AnswerDialog_ViewBinding(AnswerDialog target, View source) {
        this.target = target;

        // Each lookup must find the id and match the declared class, such as FrameLayout for the
        // close control; otherwise an error naming the quoted field is raised and binding stops.
        target.ivClose = Utils.findRequiredViewAsType(source, R.id.ivClose, "field 'ivClose'", FrameLayout.class);
        target.tvNum = Utils.findRequiredViewAsType(source, R.id.tvNum, "field 'tvNum'", TextView.class);
        target.llCommit = Utils.findRequiredViewAsType(source, R.id.llCommit, "field 'llCommit'", RelativeLayout.class);
        target.tvPaperTitle = Utils.findRequiredViewAsType(source, R.id.tvPaperTitle, "field 'tvPaperTitle'", TextView.class);
        target.bottomPopRy = Utils.findRequiredViewAsType(source, R.id.bottomPopRy, "field 'bottomPopRy'", RecyclerView.class);
        target.tvCommitPaper = Utils.findRequiredViewAsType(source, R.id.tvCommitPaper, "field 'tvCommitPaper'", RadiusTextView.class);
        target.rootView = Utils.findRequiredViewAsType(source, R.id.rootView, "field 'rootView'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        AnswerDialog target = this.target;
        // Only the first unbind succeeds: target is nulled before the fields, so a repeat call
        // throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing each field lets the views be collected even if the dialog object itself is
        // kept.
        target.ivClose = null;
        target.tvNum = null;
        target.llCommit = null;
        target.tvPaperTitle = null;
        target.bottomPopRy = null;
        target.tvCommitPaper = null;
        target.rootView = null;
    }
}
