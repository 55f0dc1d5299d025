/*
 * One parameter choice of a local device recipe, holding a nested AutoExec. It is Parcelable:
 * writeToParcel writes three strings and then the AutoExec through writeParcelable, and the Parcel
 * constructor reads them back in that order.
 */
package com.fq.android.fangtai.data.recipes;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One parameter choice of a local device recipe: its id (a decimal number sent to the device), the\nshown name, its type and the data the device runs.
 */
public class Param implements Parcelable {

    /**
     * Kept as a String even though it holds a number, so it must be parsed before it is sent to
     * the device.
     */
    private String param_id;
    private String name;
    private String type;
    private AutoExec autoexec;

    public Param() {
    }

    public String getParam_id() {
        return param_id;
    }

    public void setParam_id(String param_id) {
        this.param_id = param_id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public AutoExec getAutoexec() {
        return autoexec;
    }

    public void setAutoexec(AutoExec autoexec) {
        this.autoexec = autoexec;
    }

    protected Param(Parcel in) {
        param_id = in.readString();
        name = in.readString();
        type = in.readString();
        // writeParcelable stored AutoExec's class name, so a class loader is passed to find its
        // CREATOR. A null autoexec reads back as null.
        autoexec = in.readParcelable(AutoExec.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(param_id);
        dest.writeString(name);
        dest.writeString(type);
        // Writes the class name and then AutoExec's own fields, or only a null marker when
        // autoexec is null.
        dest.writeParcelable(autoexec, flags);
    }

    /**
     * Parcel uses this CREATOR to rebuild parameters, for example a list of them passed between
     * screens.
     */
    public static final Creator<Param> CREATOR = new Creator<Param>() {
        @Override
        public Param createFromParcel(Parcel in) {
            return new Param(in);
        }

        @Override
        public Param[] newArray(int size) {
            return new Param[size];
        }
    };
}
