/*
 * Holds one author record: id, name, image, intro, work and quote counts with their URLs, and a
 * voice field. It implements Parcelable so it can travel as an Intent extra. writeToParcel, the
 * Parcel constructor and readFromParcel all walk the same ten fields in the same order, with the
 * two ints in fifth and eighth place. A change to one of the three must be made in all of them, or
 * later fields shift and come back with wrong values or types.
 */
package com.raltaro.question.ui.poetry.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class PoetBean implements Parcelable {

    private String id;
    private String authorName;
    private String heandImg;
    private String intro;
    private int shiwenNum;
    private String sourceUrl;
    private String shiwenUrl;
    private int mingjuNum;
    private String mingjuUrl;
    private String voice;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getAuthorName() {
        return authorName;
    }

    public void setAuthorName(String authorName) {
        this.authorName = authorName;
    }

    public String getHeandImg() {
        return heandImg;
    }

    public void setHeandImg(String heandImg) {
        this.heandImg = heandImg;
    }

    public String getIntro() {
        return intro;
    }

    public void setIntro(String intro) {
        this.intro = intro;
    }

    public int getShiwenNum() {
        return shiwenNum;
    }

    public void setShiwenNum(int shiwenNum) {
        this.shiwenNum = shiwenNum;
    }

    public String getSourceUrl() {
        return sourceUrl;
    }

    public void setSourceUrl(String sourceUrl) {
        this.sourceUrl = sourceUrl;
    }

    public String getShiwenUrl() {
        return shiwenUrl;
    }

    public void setShiwenUrl(String shiwenUrl) {
        this.shiwenUrl = shiwenUrl;
    }

    public int getMingjuNum() {
        return mingjuNum;
    }

    public void setMingjuNum(int mingjuNum) {
        this.mingjuNum = mingjuNum;
    }

    public String getMingjuUrl() {
        return mingjuUrl;
    }

    public void setMingjuUrl(String mingjuUrl) {
        this.mingjuUrl = mingjuUrl;
    }

    public String getVoice() {
        return voice;
    }

    public void setVoice(String voice) {
        this.voice = voice;
    }

    @Override
    public int describeContents() {
        // Returns 0 because the parcel holds only strings and ints, with no file descriptors that
        // would need flagging.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order is the wire format, so the constructor and readFromParcel must read in
        // exactly this sequence.
        dest.writeString(this.id);
        dest.writeString(this.authorName);
        dest.writeString(this.heandImg);
        dest.writeString(this.intro);
        dest.writeInt(this.shiwenNum);
        dest.writeString(this.sourceUrl);
        dest.writeString(this.shiwenUrl);
        dest.writeInt(this.mingjuNum);
        dest.writeString(this.mingjuUrl);
        dest.writeString(this.voice);
    }

    /**
     * Fills an existing instance from a parcel instead of building a new one. It consumes fields
     * in the same order as the constructor, from the parcel's current position.
     */
    public void readFromParcel(Parcel source) {
        this.id = source.readString();
        this.authorName = source.readString();
        this.heandImg = source.readString();
        this.intro = source.readString();
        this.shiwenNum = source.readInt();
        this.sourceUrl = source.readString();
        this.shiwenUrl = source.readString();
        this.mingjuNum = source.readInt();
        this.mingjuUrl = source.readString();
        this.voice = source.readString();
    }

    public PoetBean() {
    }

    /**
     * Used only through CREATOR below when Android rebuilds the object, for example when an
     * activity reads the "Poet_Bean" extra.
     */
    protected PoetBean(Parcel in) {
        this.id = in.readString();
        this.authorName = in.readString();
        this.heandImg = in.readString();
        this.intro = in.readString();
        this.shiwenNum = in.readInt();
        this.sourceUrl = in.readString();
        this.shiwenUrl = in.readString();
        this.mingjuNum = in.readInt();
        this.mingjuUrl = in.readString();
        this.voice = in.readString();
    }

    /**
     * Android finds this field by the exact name CREATOR when unparcelling, so it must stay
     * public, static and named this way.
     */
    public static final Parcelable.Creator<PoetBean> CREATOR = new Parcelable.Creator<PoetBean>() {
        @Override
        public PoetBean createFromParcel(Parcel source) {
            return new PoetBean(source);
        }

        @Override
        public PoetBean[] newArray(int size) {
            // Returns an array of the requested size whose slots are all null; Parcel fills them
            // when reading typed arrays.
            return new PoetBean[size];
        }
    };
}
