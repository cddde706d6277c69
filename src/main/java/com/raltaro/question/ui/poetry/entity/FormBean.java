/*
 * Read-only form id and name that can travel in an Intent as a Parcelable.
 */
package com.raltaro.question.ui.poetry.entity;

import android.os.Parcel;
import android.os.Parcelable;

/** A poem form (e.g. 五言绝句), sent as the "Form_Bean" extra. */
public class FormBean implements Parcelable {

    private String id;
    private String name;

    public FormBean() {
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes id, then name. The Parcel constructor reads them back in that same order, so changing
     * only one side swaps the two fields.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.name);
    }

    protected FormBean(Parcel in) {
        this.id = in.readString();
        this.name = in.readString();
    }

    /**
     * Android looks up CREATOR by name to rebuild a FormBean, or an array of them, from a Parcel.
     */
    public static final Parcelable.Creator<FormBean> CREATOR = new Parcelable.Creator<FormBean>() {
        @Override
        public FormBean createFromParcel(Parcel source) {
            return new FormBean(source);
        }

        @Override
        public FormBean[] newArray(int size) {
            return new FormBean[size];
        }
    };
}
