/*
 * A recipe's device, holding lists of ProductsBean and CookingPromptsInfo and an optional
 * AutoExec. It is Parcelable and passes each nested part through that part's own parceling. The
 * parcel order is three strings, then the two typed lists, then the AutoExec, and the Parcel
 * constructor reads them in that same order.
 */
package com.fq.android.fangtai.data.recipes;

import android.os.Parcel;
import android.os.Parcelable;
import java.util.List;

/**
 * A device a recipe is made for: the product (id, name), the device id it was recorded on, its\nproducts, its prompt points and the recorded program.
 */
public class Device implements Parcelable {

    private String id;
    private String name;
    private String device_id;
    private List<ProductsBean> products;
    private List<CookingPromptsInfo> cooking_prompts_info;
    private AutoExec autoExec;

    public Device() {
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

    public String getDevice_id() {
        return device_id;
    }

    public void setDevice_id(String device_id) {
        this.device_id = device_id;
    }

    public List<ProductsBean> getProducts() {
        return products;
    }

    public void setProducts(List<ProductsBean> products) {
        this.products = products;
    }

    public List<CookingPromptsInfo> getCooking_prompts_info() {
        return cooking_prompts_info;
    }

    public void setCooking_prompts_info(List<CookingPromptsInfo> cooking_prompts_info) {
        this.cooking_prompts_info = cooking_prompts_info;
    }

    public AutoExec getAutoExec() {
        return autoExec;
    }

    public void setAutoExec(AutoExec autoExec) {
        this.autoExec = autoExec;
    }

    protected Device(Parcel in) {
        id = in.readString();
        name = in.readString();
        device_id = in.readString();
        // createTypedArrayList rebuilds each element with ProductsBean.CREATOR, since
        // writeTypedList stores no class names. A list written as null reads back as null.
        products = in.createTypedArrayList(ProductsBean.CREATOR);
        cooking_prompts_info = in.createTypedArrayList(CookingPromptsInfo.CREATOR);
        // readParcelable needs a class loader to find AutoExec's CREATOR from the class name that
        // writeParcelable stored. An autoExec written as null reads back as null.
        autoExec = in.readParcelable(AutoExec.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(name);
        dest.writeString(device_id);
        // Writes each element through its own writeToParcel without its class name, which is why
        // the reader must name the matching CREATOR.
        dest.writeTypedList(products);
        dest.writeTypedList(cooking_prompts_info);
        // Unlike the typed lists, writeParcelable records the class name before the fields, so the
        // reader passes a class loader instead of a CREATOR.
        dest.writeParcelable(autoExec, flags);
    }

    public static final Creator<Device> CREATOR = new Creator<Device>() {
        @Override
        public Device createFromParcel(Parcel in) {
            return new Device(in);
        }

        @Override
        public Device[] newArray(int size) {
            return new Device[size];
        }
    };
}
