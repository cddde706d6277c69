/*
 * Read-only poem data from the API that can be put into an Intent or a Bundle. writeToParcel and
 * the Parcel constructor must mirror each other field for field, or values land in the wrong
 * fields.
 */
package com.raltaro.question.ui.poetry.entity;

import android.os.Parcel;
import android.os.Parcelable;

/** One poem; Parcelable, as it travels in a type's content list. Fields cross a Parcel in one fixed order. */
public class PoetryBean implements Parcelable {

    private String id;
    private String title;
    private String authorName;
    private String chaodai;
    private String content;
    private String voice;
    private int isLike;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getAuthorName() {
        return authorName;
    }

    public String getChaodai() {
        return chaodai;
    }

    public String getContent() {
        return content;
    }

    public String getVoice() {
        return voice;
    }

    public int getIsLike() {
        return isLike;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Six strings, then one int. writeString and readString both carry null, so fields the
        // server left out survive the round trip as null.
        dest.writeString(this.id);
        dest.writeString(this.title);
        dest.writeString(this.authorName);
        dest.writeString(this.chaodai);
        dest.writeString(this.content);
        dest.writeString(this.voice);
        // The int goes last. A new field must be written and read at the same position, or every
        // later read shifts into the wrong field.
        dest.writeInt(this.isLike);
    }

    /**
     * Rebuilds a poem by reading in exactly the order writeToParcel wrote.
     */
    protected PoetryBean(Parcel in) {
        this.id = in.readString();
        this.title = in.readString();
        this.authorName = in.readString();
        this.chaodai = in.readString();
        this.content = in.readString();
        this.voice = in.readString();
        this.isLike = in.readInt();
    }

    /**
     * Used by Android when unparcelling, for single beans and, through newArray, for arrays.
     */
    public static final Parcelable.Creator<PoetryBean> CREATOR = new Parcelable.Creator<PoetryBean>() {
        @Override
        public PoetryBean createFromParcel(Parcel source) {
            return new PoetryBean(source);
        }

        @Override
        public PoetryBean[] newArray(int size) {
            return new PoetryBean[size];
        }
    };
}
