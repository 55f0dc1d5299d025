/*
 * Holds one cleaning curve and makes it Parcelable by hand. The Parcel constructor reads the
 * fields in the same order that writeToParcel writes them: id, name, pictureURL, description,
 * type, collectNumber, thumbUpNumber, then the step list. CREATOR calls that constructor to
 * rebuild the bean. Getters cover every field, but setters exist only for id, name, type and the
 * step list, so the picture, description and counts come only from the parcel or from reflection.
 */
package com.fq.android.fangtai.data.dishwasher;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * One cleaning curve of the dishwasher, as the cloud returns it (getCleaningCurveDate) and as it
 * is saved (ChangeNewCleaningCurve): id, name, picture, type (0 fruit and vegetables, 1 bowls and
 * dishes) and its steps. It travels between screens as the CLEANING_CURVE_BEAN extra.
 */
public class CleaningCurveBean implements Parcelable {
    private long id;
    private String name;
    private String pictureURL;
    private String description;
    private int type;
    private int collectNumber;
    private int thumbUpNumber;
    /**
     * A new bean starts with an empty list, so getStepList is not null. After unparcelling, the
     * field holds whatever createTypedArrayList returns, and setStepList can also set it to null.
     */
    private List<StepBean> stepList = new ArrayList<>();

    public CleaningCurveBean() {
    }

    /**
     * Each read must match writeToParcel field for field. If one side is reordered, every later
     * value shifts; for example, reading type before description would take a string slot as an
     * int.
     */
    protected CleaningCurveBean(Parcel in) {
        id = in.readLong();
        name = in.readString();
        pictureURL = in.readString();
        description = in.readString();
        type = in.readInt();
        collectNumber = in.readInt();
        thumbUpNumber = in.readInt();
        // Needs StepBean.CREATOR to rebuild each step; a null list written by writeTypedList comes
        // back as null here, not as an empty list.
        stepList = in.createTypedArrayList(StepBean.CREATOR);
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPictureURL() {
        return pictureURL;
    }

    public String getDescription() {
        return description;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getCollectNumber() {
        return collectNumber;
    }

    public int getThumbUpNumber() {
        return thumbUpNumber;
    }

    public List<StepBean> getStepList() {
        return stepList;
    }

    public void setStepList(List<StepBean> stepList) {
        this.stepList = stepList;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(id);
        dest.writeString(name);
        dest.writeString(pictureURL);
        dest.writeString(description);
        dest.writeInt(type);
        dest.writeInt(collectNumber);
        dest.writeInt(thumbUpNumber);
        // Writes the count and then each step, which is the layout that createTypedArrayList in
        // the constructor expects.
        dest.writeTypedList(stepList);
    }

    public static final Creator<CleaningCurveBean> CREATOR = new Creator<CleaningCurveBean>() {
        @Override
        public CleaningCurveBean createFromParcel(Parcel in) {
            return new CleaningCurveBean(in);
        }

        @Override
        public CleaningCurveBean[] newArray(int size) {
            return new CleaningCurveBean[size];
        }
    };
}
