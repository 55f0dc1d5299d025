/*
 * Carries one prompt-point item (its position, name, value, text and type) through a Parcel. The
 * parcel constructor and writeToParcel must keep one order: an int index, three strings, then an
 * int type. A Parcel has no field names, so any mismatch silently shifts values into the wrong
 * fields. CREATOR rebuilds items through the parcel constructor.
 */
package com.fq.android.fangtai.data.recipes;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One item of a prompt point, shown in turn: a text (type 1, describe) or an ingredient (type 2, name\nand amount in value).
 */
public class PromptContent implements Parcelable {

    private int index;
    private String name;
    private String value;
    private String describe;
    private int type;

    public PromptContent() {
    }

    /**
     * Takes all five fields at once; name, value and describe are all strings, so the compiler
     * cannot catch them passed in the wrong order.
     */
    public PromptContent(int index, String name, String value, String describe, int type) {
        this.index = index;
        this.name = name;
        this.value = value;
        this.describe = describe;
        this.type = type;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getDescribe() {
        return describe;
    }

    public void setDescribe(String describe) {
        this.describe = describe;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * Reads index, name, value, describe and type in the exact order writeToParcel writes them; a
     * new field has to be added at the same place on both sides.
     */
    protected PromptContent(Parcel in) {
        index = in.readInt();
        name = in.readString();
        value = in.readString();
        describe = in.readString();
        type = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(index);
        dest.writeString(name);
        dest.writeString(value);
        dest.writeString(describe);
        dest.writeInt(type);
    }

    public static final Creator<PromptContent> CREATOR = new Creator<PromptContent>() {
        @Override
        public PromptContent createFromParcel(Parcel in) {
            return new PromptContent(in);
        }

        @Override
        public PromptContent[] newArray(int size) {
            return new PromptContent[size];
        }
    };
}
