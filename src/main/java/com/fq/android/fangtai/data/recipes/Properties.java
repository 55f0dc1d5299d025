/*
 * Holds a recipe's labels, difficulty and cooking time with its unit. It passes them through a
 * Parcel as a string list followed by three strings, and CREATOR rebuilds an instance through the
 * parcel constructor.
 */
package com.fq.android.fangtai.data.recipes;

import android.os.Parcel;
import android.os.Parcelable;
import java.util.List;

/**
 * Recipe attributes: its labels, difficulty and cooking time (with its unit).
 */
public class Properties implements Parcelable {

    private List<String> label;
    private String difficulty;
    /**
     * The amount of cooking time as text; its unit is kept apart in time_unit.
     */
    private String cooking_time;
    private String time_unit;

    public Properties() {
    }

    public List<String> getlabel() {
        return label;
    }

    public void setlabel(List<String> label) {
        this.label = label;
    }

    public String getDifficulty() {
        return difficulty;
    }

    public void setDifficulty(String difficulty) {
        this.difficulty = difficulty;
    }

    public String getCooking_time() {
        return cooking_time;
    }

    public void setCooking_time(String cooking_time) {
        this.cooking_time = cooking_time;
    }

    public String getTime_unit() {
        return time_unit;
    }

    public void setTime_unit(String time_unit) {
        this.time_unit = time_unit;
    }

    protected Properties(Parcel in) {
        // createStringArrayList matches the writeStringList call in writeToParcel; a null label
        // list written there comes back as null here.
        label = in.createStringArrayList();
        difficulty = in.readString();
        cooking_time = in.readString();
        time_unit = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes the label list first, so the parcel constructor must read it first, before the
        // three strings.
        dest.writeStringList(label);
        dest.writeString(difficulty);
        dest.writeString(cooking_time);
        dest.writeString(time_unit);
    }

    public static final Creator<Properties> CREATOR = new Creator<Properties>() {
        @Override
        public Properties createFromParcel(Parcel in) {
            return new Properties(in);
        }

        @Override
        public Properties[] newArray(int size) {
            return new Properties[size];
        }
    };
}
