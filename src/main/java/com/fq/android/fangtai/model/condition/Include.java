/*
 * Holds a list of strings as a recipe-matching condition. It parcels the list after the
 * ConditionBase fields and, on read, rebuilds it as a new ArrayList in the same order.
 */
package com.fq.android.fangtai.model.condition;

import android.os.Parcel;
import android.os.Parcelable;

import com.fq.android.fangtai.data.recipes.ConditionBase;

import java.util.List;

public class Include extends ConditionBase {

    private List<String> $in;

    public Include(List<String> $in) {
        this.$in = $in;
    }

    @Override
    public String toString() {
        return "In{" +
                "$in=" + $in +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // Writes a length prefix and then each string. A null list is written as a marker that
        // createStringArrayList turns back into null.
        dest.writeStringList(this.$in);
    }

    protected Include(Parcel in) {
        super(in);
        this.$in = in.createStringArrayList();
    }

    public static final Parcelable.Creator<Include> CREATOR = new Parcelable.Creator<Include>() {
        @Override
        public Include createFromParcel(Parcel source) {
            return new Include(source);
        }

        @Override
        public Include[] newArray(int size) {
            return new Include[size];
        }
    };
}
