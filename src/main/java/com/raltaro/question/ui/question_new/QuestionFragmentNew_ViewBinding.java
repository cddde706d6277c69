/*
 * Wires QuestionFragmentNew's views from its layout into the fragment's fields, and routes clicks
 * on the clear button and the search label to onViewClicked through ButterKnife's
 * DebouncingOnClickListener. The two clickable views are kept in fields of their own so that
 * unbind can detach their listeners. unbind then nulls every bound field, and it throws if called
 * a second time.
 */
package com.raltaro.question.ui.question_new;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.raltaro.question.R;
import com.raltaro.question.weight.DropDownMenu;
import com.raltaro.question.weight.RequestResultStatusView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class QuestionFragmentNew_ViewBinding implements Unbinder {
    private QuestionFragmentNew target;

    /**
     * Clear button view, held only so unbind can remove its click listener.
     */
    private View view7f0a01a5;
    /**
     * Search label view, held for the same reason.
     */
    private View view7f0a0339;

    public QuestionFragmentNew_ViewBinding(final QuestionFragmentNew target, View source) {
        this.target = target;

        target.edtSearch = Utils.findRequiredViewAsType(source, R.id.edtSearch, "field 'edtSearch'", EditText.class);
        View view;
        // findRequiredView fails when the id is absent and castView then checks the type, so one
        // lookup serves both the field and the listener.
        view = Utils.findRequiredView(source, R.id.ivClear, "field 'ivClear' and method 'onViewClicked'");
        target.ivClear = Utils.castView(view, R.id.ivClear, "field 'ivClear'", ImageView.class);
        view7f0a01a5 = view;
        // Debouncing listener, which ButterKnife uses to ignore rapid repeat clicks before calling
        // the fragment.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvSearch, "field 'tvSearch' and method 'onViewClicked'");
        target.tvSearch = Utils.castView(view, R.id.tvSearch, "field 'tvSearch'", TextView.class);
        view7f0a0339 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recyclerView'", RecyclerView.class);
        target.srl = Utils.findRequiredViewAsType(source, R.id.srl, "field 'srl'", SmartRefreshLayout.class);
        target.emptyView = Utils.findRequiredViewAsType(source, R.id.emptyView, "field 'emptyView'", RequestResultStatusView.class);
        target.dropDownMenu = Utils.findRequiredViewAsType(source, R.id.dropDownMenu, "field 'dropDownMenu'", DropDownMenu.class);
    }

    @Override
    public void unbind() {
        QuestionFragmentNew target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.edtSearch = null;
        target.ivClear = null;
        target.tvSearch = null;
        target.recyclerView = null;
        target.srl = null;
        target.emptyView = null;
        target.dropDownMenu = null;

        // Removing the listeners drops their reference to the fragment, so these views no longer
        // call into it.
        view7f0a01a5.setOnClickListener(null);
        view7f0a01a5 = null;
        view7f0a0339.setOnClickListener(null);
        view7f0a0339 = null;
    }
}
