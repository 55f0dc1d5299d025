/*
 * Carries a recipe's device program as two strings. It is Parcelable so that Device and Param can
 * nest it inside their own parcels.
 */
package com.fq.android.fangtai.data.recipes;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Data a device runs by itself for a recipe: value holds the recorded program, type says how it is\ncoded ("HEX").
 */
public class AutoExec implements Parcelable {

    private String type;
    private String value;

    /**
     * The empty constructor lets a parser create the object before its fields are set.
     */
    public AutoExec() {
    }

    public AutoExec(String type, String value) {
        this.type = type;
        this.value = value;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    /**
     * Reads type then value, the same order writeToParcel uses.
     */
    protected AutoExec(Parcel in) {
        type = in.readString();
        value = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(type);
        dest.writeString(value);
    }

    /**
     * Device and Param read it with readParcelable, which finds this CREATOR through the class
     * loader they pass.
     */
    public static final Creator<AutoExec> CREATOR = new Creator<AutoExec>() {
        @Override
        public AutoExec createFromParcel(Parcel in) {
            return new AutoExec(in);
        }

        @Override
        public AutoExec[] newArray(int size) {
            return new AutoExec[size];
        }
    };
}
