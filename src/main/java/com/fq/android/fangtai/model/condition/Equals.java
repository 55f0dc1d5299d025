/*
 * Holds one comparison value of any type as a recipe-matching condition and carries it across
 * Android Parcels. The ConditionBase part is written and read first, then the value, so both
 * directions must keep that order.
 */
package com.fq.android.fangtai.model.condition;

import android.os.Parcel;
import android.os.Parcelable;

import com.fq.android.fangtai.data.recipes.ConditionBase;

/**
 * 食谱匹配
 * equals
 */
public class Equals<T> extends ConditionBase {

    private T $eq;

    public Equals(T $eq) {
        this.$eq = $eq;
    }

    @Override
    public String toString() {
        return "Eq{" +
                "$eq='" + $eq + '\'' +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // writeValue tags the value with its type, so T must be a type that Parcel.writeValue
        // supports.
        dest.writeValue($eq);
    }

    protected Equals(Parcel in) {
        super(in);
        // Read after super(in) so the stream position matches writeToParcel; the cast to T is
        // unchecked.
        this.$eq = (T) in.readValue(Equals.class.getClassLoader());
    }

    public static final Parcelable.Creator<Equals> CREATOR = new Parcelable.Creator<Equals>() {
        @Override
        public Equals createFromParcel(Parcel source) {
            return new Equals(source);
        }

        @Override
        public Equals[] newArray(int size) {
            return new Equals[size];
        }
    };
}
