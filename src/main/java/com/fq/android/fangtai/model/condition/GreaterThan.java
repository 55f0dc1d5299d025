/*
 * Wraps one string bound as a recipe-matching condition and moves it through Android Parcels,
 * writing the ConditionBase fields before the bound and reading them back in that same order.
 */
package com.fq.android.fangtai.model.condition;

import android.os.Parcel;
import android.os.Parcelable;

import com.fq.android.fangtai.data.recipes.ConditionBase;

public class GreaterThan extends ConditionBase {
    private String $gt;

    public GreaterThan(String $gt) {
        this.$gt = $gt;
    }

    @Override
    public String toString() {
        return "Gt{" +
                "$gt='" + $gt + '\'' +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // writeString accepts null, and readString below gives it back as null.
        dest.writeString(this.$gt);
    }

    protected GreaterThan(Parcel in) {
        super(in);
        // Must follow super(in) so the read position matches the write order.
        this.$gt = in.readString();
    }

    public static final Parcelable.Creator<GreaterThan> CREATOR = new Parcelable.Creator<GreaterThan>() {
        @Override
        public GreaterThan createFromParcel(Parcel source) {
            return new GreaterThan(source);
        }

        @Override
        public GreaterThan[] newArray(int size) {
            return new GreaterThan[size];
        }
    };
}
