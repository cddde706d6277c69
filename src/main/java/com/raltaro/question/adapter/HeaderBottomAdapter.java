/*
 * A RecyclerView adapter that shows one banner header row above one row per course item, with a
 * footer slot that is counted as zero. Positions are split by the two counts: those below
 * mHeaderCount are header rows, the next getContentItemCount() positions are course rows, and
 * anything after those would be footer rows. getItemViewType picks the type from the position,
 * onCreateViewHolder inflates the matching layout, and onBindViewHolder removes the header offset
 * before reading mDatas. The list setters do not notify the adapter, so the caller must refresh it
 * after replacing either list.
 */
package com.raltaro.question.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.talrinex.common.base.BaseViewHolder;
import com.talrinex.data.model.ClassRoomModel;
import com.talrinex.data.model.HomeBannerModel;
import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.holder.Holder;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.raltaro.question.R;
import com.raltaro.question.adapter.holder.BannerHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * 带头部轮播图的内容适配器
 */
public class HeaderBottomAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * These are the values returned by getItemViewType and compared in onCreateViewHolder, so the
     * three values must stay distinct.
     */
    public static final int ITEM_TYPE_HEADER = 0;
    public static final int ITEM_TYPE_CONTENT = 1;
    public static final int ITEM_TYPE_BOTTOM = 2;
    private Context mContext;
    private LayoutInflater mLayoutInflater;
    /**
     * Course rows, indexed from zero, so their adapter positions start at mHeaderCount. setDatas
     * replaces this reference, and getData returns the same list rather than a copy.
     */
    private List<ClassRoomModel.CdataBean> mDatas = new ArrayList<>();
    private List<HomeBannerModel> bannerData = new ArrayList<>();
    /**
     * With the value 1, position 0 is the banner row and every course row sits one position later.
     */
    private int mHeaderCount = 1; //头部View个数
    /**
     * Because this is 0, isBottomView and the bottom branch of getItemViewType never match, and
     * getItemCount adds no footer row.
     */
    private int mBottomCount = 0;  //底部View个数

    /**
     * Only the reference is swapped. A null list would fail later in getContentItemCount, and the
     * RecyclerView does not see the change until the caller notifies it.
     */
    public void setDatas(List<ClassRoomModel.CdataBean> datas) {
        mDatas = datas;
    }

    public List<ClassRoomModel.CdataBean> getData() {
        return mDatas;
    }

    public List<HomeBannerModel> getBannerData() {
        return bannerData;
    }

    /**
     * The whole list is handed to the banner the next time the header row is bound.
     */
    public void setBannerData(List<HomeBannerModel> bannerData) {
        this.bannerData = bannerData;
    }

    public HeaderBottomAdapter(Context context) {
        mContext = context;
        mLayoutInflater = LayoutInflater.from(mContext);
    }

    /**
     * 内容项个数
     *
     * @return int
     */
    public int getContentItemCount() {
        return mDatas.size();
    }

    /**
     * 判断当前item是否是HeadView
     *
     * @param position 当前下标
     * @return 返回true当前item是HeadView
     */
    public boolean isHeaderView(int position) {
        // For example, with mHeaderCount 1, only position 0 is a header and position 1 is the
        // first course row.
        return mHeaderCount != 0 && position < mHeaderCount;
    }

    /**
     * 判断当前item是否是BottomView
     *
     * @param position 当前下标
     * @return 返回true当前item是BottomView
     */
    public boolean isBottomView(int position) {
        // For example, with one header and three courses, positions 4 and beyond would be footer
        // rows, but only when mBottomCount is non-zero.
        return mBottomCount != 0 && (position >= (mHeaderCount + getContentItemCount()));
    }

    @Override
    public int getItemViewType(int position) {
        int dataItemCount = getContentItemCount();
        // The header test runs first, so a position that passes both tests is treated as a header.
        // These are the same rules that isHeaderView and isBottomView apply.
        if (mHeaderCount != 0 && position < mHeaderCount) {
            return ITEM_TYPE_HEADER;
        } else if (mBottomCount != 0 && position >= (mHeaderCount + dataItemCount)) {
            return ITEM_TYPE_BOTTOM;
        } else {
            return ITEM_TYPE_CONTENT;
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Only the header and content layouts are inflated here. While mBottomCount is 0,
        // getItemViewType never produces any other type.
        if (viewType == ITEM_TYPE_HEADER) {
            View view = mLayoutInflater.inflate(R.layout.home_child_head, parent, false);
            return new HeaderViewHolder(view);
        } else if (viewType == ITEM_TYPE_CONTENT) {
            View view = mLayoutInflater.inflate(R.layout.item_home_curse, parent, false);
            return new ContentHolder(view);
        }
        return null;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The header offset is removed before indexing. For example, position 3 with one header
        // reads mDatas index 2.
        if (holder instanceof ContentHolder) {
            ((ContentHolder) holder).bind(mDatas.get(position - mHeaderCount));
        } else if (holder instanceof HeaderViewHolder) {
            ((HeaderViewHolder) holder).bind(bannerData);
        }
    }

    @Override
    public int getItemCount() {
        // For example, 1 header plus 5 courses plus 0 footers gives 6 rows.
        return mHeaderCount + getContentItemCount() + mBottomCount;
    }

    public static class BottomViewHolder extends RecyclerView.ViewHolder {
        public BottomViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * header的viewholder
     */
    public static class HeaderViewHolder extends RecyclerView.ViewHolder {
        /**
         * Both views are looked up once, when the holder is created, and the holder is then reused
         * across binds.
         */
        ConvenientBanner<HomeBannerModel> mBanner;
        RelativeLayout viewMore;

        public HeaderViewHolder(View itemView) {
            super(itemView);
            viewMore=itemView.findViewById(R.id.viewMore);
            //banner轮播
            mBanner = itemView.findViewById(R.id.homeBanner);
        }

        /**
         * Each bind passes a new page creator and the given list to setPages, turns the page
         * indicators on, and starts auto-paging every 5000 ms.
         */
        void bind(List<HomeBannerModel> bannersModel) {
            //轮播图
            mBanner.setPages(new CBViewHolderCreator() {
                @Override
                public Holder createHolder(View itemView) {
                    // Each banner page is built by BannerHolder over the banner_item_home layout.
                    return new BannerHolder(itemView);
                }

                @Override
                public int getLayoutId() {
                    return R.layout.banner_item_home;
                }
            }, bannersModel).setPointViewVisible(true).startTurning(5000);

        }
    }

    /**
     * This holder is an inner class, not a static one, so it can only be created through an
     * adapter instance, as onCreateViewHolder does.
     */
    class ContentHolder extends BaseViewHolder {
        ImageView iv;

        public ContentHolder(View itemView) {
            super(itemView);
            iv = itemView.findViewById(R.id.iv_course_cover);
        }

        public void bind(ClassRoomModel.CdataBean dataBean) {
            setText(R.id.tv_course_name, dataBean.getName());
            // Glide loads the cover URL into the cached ImageView, with corners rounded to a
            // radius of 10 pixels.
            Glide.with(itemView.getContext()).load(dataBean.getImg()).apply(RequestOptions.bitmapTransform(new RoundedCorners(10))).into(iv);
        }
    }
}
