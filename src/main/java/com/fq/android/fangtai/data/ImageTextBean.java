/*
 * Holds one list row's data in fifteen fields with getters and setters, and can travel between
 * Android components either as Serializable or as Parcelable. The Parcel constructor and
 * writeToParcel move the fields in the same fixed order, and CREATOR lets the framework rebuild
 * single items and arrays from a Parcel.
 */
package com.fq.android.fangtai.data;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

/**
 * One row of a list that shows an image and text: a mode, a message entry, a device being added.
 * text is the title, msg the line under it, msgInt a number (a mode, a string id or a result code),
 * timeMsg a time or address line, cout an unread count, check whether it is on or chosen.
 */
public class ImageTextBean implements Serializable, Parcelable {

    private String id;
    private String text;
    private String msg;
    private int msgInt;
    private int imageId;
    private String imageUrl;
    private String timeMsg;
    private long time;
    private int cout;
    private boolean check;
    private String type;
    private String type2;
    private String url;
    private String name;
    /**
     * Starts true and has no setter; only reading a parcel can change it, so a copy keeps whatever
     * value the sender held.
     */
    private boolean selectAble = true;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public int getMsgInt() {
        return msgInt;
    }

    public void setMsgInt(int msgInt) {
        this.msgInt = msgInt;
    }

    public int getImageId() {
        return imageId;
    }

    public void setImageId(int imageId) {
        this.imageId = imageId;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getTimeMsg() {
        return timeMsg;
    }

    public void setTimeMsg(String timeMsg) {
        this.timeMsg = timeMsg;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public int getCout() {
        return cout;
    }

    public void setCout(int cout) {
        this.cout = cout;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getType2() {
        return type2;
    }

    public void setType2(String type2) {
        this.type2 = type2;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean getSelectAble() {
        return selectAble;
    }

    public ImageTextBean() {
    }

    /** Lists of these travel between screens as parcelable extras (the gateway's subscribe results). */
    protected ImageTextBean(Parcel in) {
        // Reads must follow writeToParcel field for field, because parcels carry no names; moving
        // or adding a field on only one side shifts every later value and misreads its type.
        id = in.readString();
        text = in.readString();
        msg = in.readString();
        msgInt = in.readInt();
        imageId = in.readInt();
        imageUrl = in.readString();
        timeMsg = in.readString();
        time = in.readLong();
        cout = in.readInt();
        // Booleans travel as one byte: check = true is written as 1, and readByte() != 0 turns
        // that 1 back into true.
        check = in.readByte() != 0;
        type = in.readString();
        type2 = in.readString();
        url = in.readString();
        name = in.readString();
        selectAble = in.readByte() != 0;
    }

    @Override
    public int describeContents() {
        // 0 says the parcel holds no file descriptors, which fits since only strings, ints, longs
        // and bytes are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order: id, text, msg, msgInt, imageId, imageUrl, timeMsg, time, cout, check, type,
        // type2, url, name, selectAble; the Parcel constructor must read in exactly this order.
        dest.writeString(id);
        dest.writeString(text);
        dest.writeString(msg);
        dest.writeInt(msgInt);
        dest.writeInt(imageId);
        dest.writeString(imageUrl);
        dest.writeString(timeMsg);
        dest.writeLong(time);
        dest.writeInt(cout);
        dest.writeByte((byte) (check ? 1 : 0));
        dest.writeString(type);
        dest.writeString(type2);
        dest.writeString(url);
        dest.writeString(name);
        dest.writeByte((byte) (selectAble ? 1 : 0));
    }

    /**
     * The framework finds this field by the name CREATOR to rebuild items, so it must stay public,
     * static and under that name.
     */
    public static final Creator<ImageTextBean> CREATOR = new Creator<ImageTextBean>() {
        @Override
        public ImageTextBean createFromParcel(Parcel in) {
            return new ImageTextBean(in);
        }

        @Override
        public ImageTextBean[] newArray(int size) {
            // Returns an array of nulls that is then filled item by item.
            return new ImageTextBean[size];
        }
    };
}
