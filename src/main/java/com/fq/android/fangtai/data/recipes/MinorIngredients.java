/*
 * A minor ingredient's name and amount, which is both Parcelable and Serializable. It has only a
 * no-arg constructor, so it is filled by setters or parsing. MaterialBean(MinorIngredients) copies
 * its name and unit into an editor row.
 */
package com.fq.android.fangtai.data.recipes;

import android.os.Parcel;
import android.os.Parcelable;
import java.io.Serializable;

/**
 * A minor ingredient of a recipe: its name and amount.
 */
public class MinorIngredients implements Parcelable, Serializable {

    private String name;
    private String unit;

    public MinorIngredients() {
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    /**
     * Reads name then unit, mirroring writeToParcel.
     */
    protected MinorIngredients(Parcel in) {
        name = in.readString();
        unit = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(unit);
    }

    /**
     * Parcel uses this CREATOR to rebuild minor ingredients, including those in typed lists.
     */
    public static final Creator<MinorIngredients> CREATOR = new Creator<MinorIngredients>() {
        @Override
        public MinorIngredients createFromParcel(Parcel in) {
            return new MinorIngredients(in);
        }

        @Override
        public MinorIngredients[] newArray(int size) {
            return new MinorIngredients[size];
        }
    };
}
