/*
 * Shows parent categories, each with its own nested list of child options, and reports which child
 * the user picks. Every bind builds a fresh child adapter seeded with the last picked id, so a
 * pick in one row shows in all rows once they rebind. The picked id is kept in mValue and also
 * pushed to the registered ISelectValue listener.
 */
package com.raltaro.question.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.talrinex.common.base.BaseAdapter;
import com.talrinex.common.base.BaseViewHolder;
import com.talrinex.data.model.ClassificationModel;
import com.raltaro.question.R;

import java.util.List;

public class ClassificationAdapter extends BaseAdapter<ClassificationModel, BaseViewHolder> {
    /**
     * Overwritten on each bind, so it holds the child adapter of whichever row was bound most
     * recently.
     */
    SelectClassifyAdapter adapter;
    private int mCurrentPosition = -1;
    /**
     * The id of the child last picked in any row; each child adapter starts from it.
     */
    private String mValue = "";
    ISelectValue mISelectValue;
    public ClassificationAdapter(List<ClassificationModel> data) {
        super(data);
    }
    public String getSelectValue() {
        return mValue;
    }
    /**
     * Rebinding all rows hands the current mValue to newly built child adapters; the second call
     * refreshes the one kept in the field.
     */
    public void notifyItem() {
        notifyDataSetChanged();
        if (adapter != null) adapter.notifyDataSetChanged();
    }
    public void setPosition(int mCurrentPosition) {
    }
    @Override
    protected BaseViewHolder getViewHolder(int viewType, View view) {
        return new BaseViewHolder(view);
    }

    @Override
    protected int getItemViewLayoutResId(int viewType) {
        return R.layout.item_classify_parent;
    }

    public void setISelectValue(ISelectValue ISelectValue) {
        this.mISelectValue = ISelectValue;
    }

    public interface ISelectValue {
        void getSelectValue(String value, String text,int position);
    }

    @Override
    public void onBindBaseViewHolder(BaseViewHolder holder, int position) {
        TextView tvName = holder.itemView.findViewById(R.id.tvName);
        RecyclerView ry = holder.itemView.findViewById(R.id.childRy);
        // The guard covers a null or empty list; with data present, position is taken to be in
        // range.
        if(getData() != null && getData().size() > 0){
            tvName.setText(getData().get(position).getCname());
            adapter = new SelectClassifyAdapter(getData().get(position).getChild(),mValue);
            ry.setAdapter(adapter);
            adapter.setOnItemViewClickListener((childPosition,bean)->{
                // Stored before the listener runs, so a listener that calls getSelectValue or
                // notifyItem already sees the new id.
                mValue = bean.getId();
                if(mISelectValue != null ){
                    mISelectValue.getSelectValue(bean.getId(),bean.getCname(),childPosition);
                }
            });
        }
    }
}
