/*
 * A main ingredient's name and amount, which is both Parcelable and Serializable. The Parcel form
 * writes name then unit, and the Parcel constructor reads them back in that order.
 */
package com.fq.android.fangtai.data.recipes;

import android.os.Parcel;
import android.os.Parcelable;
import java.io.Serializable;

/**
 * A main ingredient of a recipe: its name and amount (unit).
 */
public class MajorIngredients implements Parcelable, Serializable {

    private String name;
    private String unit;

    public MajorIngredients() {
    }

    /**
     * Takes unit first and name second, the reverse of the field order.
     * MaterialBean.getMajorIngredients calls it as (quantity, entity), so changing this order
     * would put the amount into name.
     */
    public MajorIngredients(String unit, String name) {
        this.unit = unit;
        this.name = name;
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
     * Reads name then unit to match writeToParcel. The argument order of the two-string
     * constructor plays no part here.
     */
    protected MajorIngredients(Parcel in) {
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
     * Parcel uses this CREATOR to rebuild ingredients, including those in typed lists.
     */
    public static final Creator<MajorIngredients> CREATOR = new Creator<MajorIngredients>() {
        @Override
        public MajorIngredients createFromParcel(Parcel in) {
            return new MajorIngredients(in);
        }

        @Override
        public MajorIngredients[] newArray(int size) {
            return new MajorIngredients[size];
        }
    };
}
