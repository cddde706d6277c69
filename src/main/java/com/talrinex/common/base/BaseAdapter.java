/*
 * Adapter skeleton: onCreateViewHolder inflates the subclass's layout for the view type and asks
 * it for a holder. onBindViewHolder then attaches the row click handler and leaves the binding to
 * onBindBaseViewHolder. mData is the list given at construction and is read directly.
 */
package com.talrinex.common.base;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * RecyclerView adapter over a list: subclasses give the row layout, the holder and the binding;
 * a tap on a row reports its position and item to the OnItemViewClickListener.
 */
public abstract class BaseAdapter<T, VH extends BaseViewHolder> extends RecyclerView.Adapter<VH> {

    private List<T> mData;
    private OnItemViewClickListener<T> mOnItemViewClickListener;

    public BaseAdapter(List<T> data) {
        mData = data;
    }

    public List<T> getData() {
        return mData;
    }

    public void setOnItemViewClickListener(OnItemViewClickListener<T> listener) {
        mOnItemViewClickListener = listener;
    }

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with the parent but not attaching gives the row the parent's layout params;
        // RecyclerView attaches the row itself.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(getItemViewLayoutResId(viewType), parent, false);
        return getViewHolder(viewType, view);
    }

    @Override
    public void onBindViewHolder(final VH holder, int position) {
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at tap time, not captured at bind time, so a row moved
                // after binding still reports its current index. NO_POSITION means the row is
                // being removed, so the tap is ignored.
                int position = holder.getAdapterPosition();
                if (mOnItemViewClickListener != null && position != RecyclerView.NO_POSITION) {
                    mOnItemViewClickListener.onClick(position, mData.get(position));
                }
            }
        });
        onBindBaseViewHolder(holder, position);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return mData == null ? 0 : mData.size();
    }

    protected abstract int getItemViewLayoutResId(int viewType);

    protected abstract VH getViewHolder(int viewType, View itemView);

    public abstract void onBindBaseViewHolder(VH holder, int position);

    public interface OnItemViewClickListener<T> {
        void onClick(int position, T data);
    }
}
