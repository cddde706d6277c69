/*
 * Wires AnswerActivity's four view fields to views looked up by id, and clears them again on
 * unbind.
 */
package com.raltaro.question.ui.question_new;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raltaro.question.R;

public class AnswerActivity_ViewBinding implements Unbinder {
    private AnswerActivity target;

    public AnswerActivity_ViewBinding(AnswerActivity target) {
        // With no root given, the lookup searches the whole window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    public AnswerActivity_ViewBinding(AnswerActivity target, View source) {
        this.target = target;

        // Each lookup is required: the quoted field name goes into the error raised when the id is
        // not found or the view has another type.
        target.tvLook = Utils.findRequiredViewAsType(source, R.id.tvLook, "field 'tvLook'", TextView.class);
        target.tvComplete = Utils.findRequiredViewAsType(source, R.id.tvComplete, "field 'tvComplete'", TextView.class);
        target.llBottom = Utils.findRequiredView(source, R.id.llBottom, "field 'llBottom'");
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.answerRy, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        AnswerActivity target = this.target;
        // target is cleared before the fields, so a second unbind throws instead of running twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvLook = null;
        target.tvComplete = null;
        target.llBottom = null;
        target.recyclerView = null;
    }
}
