/*
 * Describes one poetry category as a tree node. child holds sub-categories of the same type, and
 * contentList holds poems. Being Parcelable, a whole subtree can be put into an Intent extra, as
 * the hot-poetry screen does. writeToParcel, the Parcel constructor and readFromParcel use one
 * field order, which must stay identical in all three. Children are parcelled recursively through
 * CREATOR, while poems go through the generic list methods with PoetryBean's class loader.
 */
package com.raltaro.question.ui.poetry.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class PoetryTypeBean implements Parcelable {

    private String id;
    private String parentIds;
    private String name;
    private String pId;
    /**
     * Starts empty so callers can call size() without a null check. After unparcelling, child
     * comes back as null if null was written, because createTypedArrayList returns null for a list
     * written as null.
     */
    private List<PoetryTypeBean> child = new ArrayList<>();
    private List<PoetryBean> contentList = new ArrayList<>();
    private int sort;
    private int level;
    private String sourceUrl;
    private String isAppShow;
    private String backgroundImg;
    private String parentId;

    /**
     * No-arg constructor for code that fills the bean through its setters.
     */
    public PoetryTypeBean() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getParentIds() {
        return parentIds;
    }

    public void setParentIds(String parentIds) {
        this.parentIds = parentIds;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getpId() {
        return pId;
    }

    public void setpId(String pId) {
        this.pId = pId;
    }

    public List<PoetryTypeBean> getChild() {
        return child;
    }

    public void setChild(List<PoetryTypeBean> child) {
        this.child = child;
    }

    public List<PoetryBean> getContentList() {
        return contentList;
    }

    public void setContentList(List<PoetryBean> contentList) {
        this.contentList = contentList;
    }

    public int getSort() {
        return sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public String getSourceUrl() {
        return sourceUrl;
    }

    public void setSourceUrl(String sourceUrl) {
        this.sourceUrl = sourceUrl;
    }

    public String getIsAppShow() {
        return isAppShow;
    }

    public void setIsAppShow(String isAppShow) {
        this.isAppShow = isAppShow;
    }

    public String getBackgroundImg() {
        return backgroundImg;
    }

    public void setBackgroundImg(String backgroundImg) {
        this.backgroundImg = backgroundImg;
    }

    public String getParentId() {
        return parentId;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.parentIds);
        dest.writeString(this.name);
        dest.writeString(this.pId);
        // Writes each child by calling its own writeToParcel, so the parcel size grows with the
        // whole subtree below this node.
        dest.writeTypedList(this.child);
        // writeList tags every element with its type, unlike the typed list above. The read side
        // therefore needs a class loader to resolve the poem class.
        dest.writeList(this.contentList);
        dest.writeInt(this.sort);
        dest.writeInt(this.level);
        dest.writeString(this.sourceUrl);
        dest.writeString(this.isAppShow);
        dest.writeString(this.backgroundImg);
        dest.writeString(this.parentId);
    }

    /**
     * Reuses this instance when reading and replaces both lists with freshly built ones,
     * discarding whatever lists the object held before.
     */
    public void readFromParcel(Parcel source) {
        this.id = source.readString();
        this.parentIds = source.readString();
        this.name = source.readString();
        this.pId = source.readString();
        // Recurses through CREATOR, which calls the Parcel constructor for each child and each
        // grandchild in turn.
        this.child = source.createTypedArrayList(CREATOR);
        // readList appends into the list it is given, so a new empty list is created first to
        // avoid mixing in old entries.
        this.contentList = new ArrayList<PoetryBean>();
        source.readList(this.contentList, PoetryBean.class.getClassLoader());
        this.sort = source.readInt();
        this.level = source.readInt();
        this.sourceUrl = source.readString();
        this.isAppShow = source.readString();
        this.backgroundImg = source.readString();
        this.parentId = source.readString();
    }

    /**
     * Reached through CREATOR and also recursively while reading the child list. Its read order
     * must match writeToParcel field for field.
     */
    protected PoetryTypeBean(Parcel in) {
        this.id = in.readString();
        this.parentIds = in.readString();
        this.name = in.readString();
        this.pId = in.readString();
        this.child = in.createTypedArrayList(CREATOR);
        this.contentList = new ArrayList<PoetryBean>();
        in.readList(this.contentList, PoetryBean.class.getClassLoader());
        this.sort = in.readInt();
        this.level = in.readInt();
        this.sourceUrl = in.readString();
        this.isAppShow = in.readString();
        this.backgroundImg = in.readString();
        this.parentId = in.readString();
    }

    public static final Parcelable.Creator<PoetryTypeBean> CREATOR = new Parcelable.Creator<PoetryTypeBean>() {
        @Override
        public PoetryTypeBean createFromParcel(Parcel source) {
            return new PoetryTypeBean(source);
        }

        @Override
        public PoetryTypeBean[] newArray(int size) {
            return new PoetryTypeBean[size];
        }
    };
}
