// Stand-in for com.alibaba.android.vlayout.DelegateAdapter (served only on the old support library): one RecyclerView
// adapter showing its sub-adapters' items one section after another, each section laid out by its LayoutHelper.
// Each sub-adapter's rows keep view types of their own (the callers pass hasConsistItemType false; each of their
// sections has one view type).
package com.alibaba.android.vlayout;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings({"rawtypes", "unchecked"})
public class DelegateAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final List<Adapter> mAdapters = new ArrayList<>();
    private final RecyclerView.AdapterDataObserver mObserver = new RecyclerView.AdapterDataObserver() {
        @Override
        public void onChanged() {
            notifyDataSetChanged();
        }
    };

    // Both arguments are ignored here, unlike vlayout's DelegateAdapter, which lays sections out
    // through the given VirtualLayoutManager and uses the flag to choose how view types map.
    public DelegateAdapter(VirtualLayoutManager layoutManager, boolean hasConsistItemType) {
    }

    public void addAdapter(Adapter adapter) {
        mAdapters.add(adapter);
        adapter.registerAdapterDataObserver(mObserver);
        notifyDataSetChanged();
    }

    /** {sub-adapter index, position within it} of a global position. */
    private int[] find(int position) {
        for (int i = 0; i < mAdapters.size(); i++) {
            int count = mAdapters.get(i).getItemCount();
            if (position < count) return new int[]{i, position};
            position -= count;
        }
        throw new IndexOutOfBoundsException();
    }

    @Override
    public int getItemCount() {
        int count = 0;
        for (Adapter adapter : mAdapters) count += adapter.getItemCount();
        return count;
    }

    /** The view type of a row: its sub-adapter's index. */
    @Override
    public int getItemViewType(int position) {
        return find(position)[0];
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passes 0, not the sub-adapter's own view type as vlayout does.
        return mAdapters.get(viewType).onCreateViewHolder(parent, 0);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int[] at = find(position);
        Adapter adapter = mAdapters.get(at[0]);
        adapter.onBindViewHolder(holder, at[1]);
        adapter.onCreateLayoutHelper().layoutItem(holder.itemView, at[1]);
    }

    /** A section of a DelegateAdapter: its items and the LayoutHelper that lays them out. */
    public abstract static class Adapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {
        public abstract LayoutHelper onCreateLayoutHelper();
    }
}
