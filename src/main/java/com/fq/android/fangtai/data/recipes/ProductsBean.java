/*
 * Holds a device model's id and name and carries them between Android components as a Parcelable.
 * The parcel constructor reads the two strings in the order writeToParcel writes them, and CREATOR
 * rebuilds instances from a parcel.
 */
package com.fq.android.fangtai.data.recipes;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A device model a recipe fits, by its product id.
 */
public class ProductsBean implements Parcelable {

    private String id;
    private String name;

    public ProductsBean() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Reads id and then name, the same order writeToParcel uses; swapping either side would put
     * the name into id.
     */
    protected ProductsBean(Parcel in) {
        id = in.readString();
        name = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(name);
    }

    public static final Creator<ProductsBean> CREATOR = new Creator<ProductsBean>() {
        @Override
        public ProductsBean createFromParcel(Parcel in) {
            return new ProductsBean(in);
        }

        @Override
        public ProductsBean[] newArray(int size) {
            return new ProductsBean[size];
        }
    };
}
