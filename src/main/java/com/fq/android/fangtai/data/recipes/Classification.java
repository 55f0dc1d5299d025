/*
 * A recipe category's id and name, Parcelable so it can be passed in an Intent or a Bundle. Both
 * strings are written and read in the same order: _id first, then name.
 */
package com.fq.android.fangtai.data.recipes;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A category a recipe belongs to.
 */
public class Classification implements Parcelable {

    private String _id;
    private String name;

    /**
     * The empty constructor lets a parser or setters fill the object field by field.
     */
    public Classification() {
    }

    public String get_id() {
        return _id;
    }

    public void set_id(String _id) {
        this._id = _id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Must read _id and then name, mirroring writeToParcel. Swapping the order would swap the two
     * values.
     */
    protected Classification(Parcel in) {
        _id = in.readString();
        name = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(_id);
        dest.writeString(name);
    }

    /**
     * Parcel uses this CREATOR to rebuild categories, including those inside typed lists.
     */
    public static final Creator<Classification> CREATOR = new Creator<Classification>() {
        @Override
        public Classification createFromParcel(Parcel in) {
            return new Classification(in);
        }

        @Override
        public Classification[] newArray(int size) {
            return new Classification[size];
        }
    };
}
