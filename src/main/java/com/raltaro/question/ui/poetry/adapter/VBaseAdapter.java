/*
 * Adapts one list to a vlayout DelegateAdapter section. The chained setters store the data,
 * layout, LayoutHelper, holder class and listener, and all of them must be set before the section
 * is displayed. Holders are built by reflection from the class given to setHolder. Every bind
 * hands the shared listener to the holder before setData, which is how holder taps reach the
 * listener.
 */
package com.raltaro.question.ui.poetry.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;

import java.util.List;

/**
 * One section of a DelegateAdapter, set up by chained calls: its rows (data), the row layout, the
 * LayoutHelper, the holder class (built with the row's view) and the listener the holder reports to.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public class VBaseAdapter<T> extends DelegateAdapter.Adapter<VBaseAdapter.Holder> {
    private final Context mContext;
    private List<T> mData;
    private int mLayout;
    private LayoutHelper mLayoutHelper;
    private Class<? extends Holder> mHolderClass;
    private ItemListener mListener;

    public VBaseAdapter(Context context) {
        mContext = context;
    }

    // The list is kept by reference, and getItemCount reads its size each time, so changes to it
    // appear after a RecyclerView notify.
    public VBaseAdapter<T> setData(List<T> data) {
        mData = data;
        return this;
    }

    public List<T> getData() {
        return mData;
    }

    public VBaseAdapter<T> setLayout(int layout) {
        mLayout = layout;
        return this;
    }

    public VBaseAdapter<T> setLayoutHelper(LayoutHelper layoutHelper) {
        mLayoutHelper = layoutHelper;
        return this;
    }

    public VBaseAdapter<T> setHolder(Class<? extends Holder> holder) {
        mHolderClass = holder;
        return this;
    }

    public VBaseAdapter<T> setListener(ItemListener listener) {
        mListener = listener;
        return this;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        // vlayout calls this to lay out the section; the returned helper decides how its rows are
        // arranged.
        return mLayoutHelper;
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(mLayout, parent, false);
        try {
            // Needs a public constructor taking exactly one View. Without one, the reflection
            // error is rethrown as an IllegalStateException.
            return mHolderClass.getConstructor(View.class).newInstance(view);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        // Set on every bind, so a holder reused from another position still reports to this
        // adapter's current listener.
        holder.mListener = mListener;
        holder.setData(position, mData.get(position));
    }

    /** A row of a VBaseAdapter; its subclass needs a public (View) constructor. */
    public abstract static class Holder<D> extends RecyclerView.ViewHolder {
        protected ItemListener mListener;

        public Holder(View itemView) {
            super(itemView);
        }

        public abstract void setData(int position, D data);
    }
}
