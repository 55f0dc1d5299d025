/*
 * Holds one recipe step and is Parcelable so steps can move between screens. getNewCookingStep
 * returns an editable copy with its own image list. writeToParcel writes all seven fields in
 * declaration order, and the Parcel constructor reads them back in that same order, with fold
 * stored as one byte.
 */
package com.fq.android.fangtai.data.recipes;

import android.os.Parcel;
import android.os.Parcelable;
import java.util.ArrayList;
import java.util.List;

/**
 * One step of a recipe (a preparation or a cooking step): its number, its text, its pictures and a\nreminder. type is the state of the step picture while it uploads (0 done, 1 uploading, 2 failed)\nand fold whether the step is shown folded while steps are reordered.
 */
public class CookingStep implements Parcelable {

    private int index;
    private String description;
    private List<String> images;
    private String reminder;
    private String reminderText;
    private int type;
    private boolean fold;

    public CookingStep() {
    }

    /**
     * reminderText, type and fold keep their defaults: null, 0 and false.
     */
    public CookingStep(int index, String description, List<String> images) {
        this.index = index;
        this.description = description;
        this.images = images;
    }

    public CookingStep(int index, String description, List<String> images, String reminder) {
        this(index, description, images);
        this.reminder = reminder;
    }

    /**
     * A copy to edit, so the bean's own step stays as it is until the edit is saved.
     */
    public CookingStep getNewCookingStep() {
        // The images go into a new ArrayList, so adding or removing pictures in the copy leaves
        // the original step's list unchanged. A null list stays null.
        CookingStep step = new CookingStep(index, description,
                images == null ? null : new ArrayList<>(images), reminder);
        // reminderText and type are copied by hand because no constructor takes them. fold is not
        // copied, so the copy always starts with fold false.
        step.reminderText = reminderText;
        step.type = type;
        return step;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public List<String> getImages() {
        return images;
    }

    public void setImages(List<String> images) {
        this.images = images;
    }

    public String getReminder() {
        return reminder;
    }

    public void setReminder(String reminder) {
        this.reminder = reminder;
    }

    public String getReminderText() {
        return reminderText;
    }

    public void setReminderText(String reminderText) {
        this.reminderText = reminderText;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public boolean isFold() {
        return fold;
    }

    public void setFold(boolean fold) {
        this.fold = fold;
    }

    protected CookingStep(Parcel in) {
        index = in.readInt();
        description = in.readString();
        // createStringArrayList returns null when writeStringList wrote a null list, so a step
        // without images keeps null rather than getting an empty list.
        images = in.createStringArrayList();
        reminder = in.readString();
        reminderText = in.readString();
        type = in.readInt();
        // fold travels as a byte, 1 for true and 0 for false. Any non-zero byte reads as true.
        fold = in.readByte() != 0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(index);
        dest.writeString(description);
        dest.writeStringList(images);
        dest.writeString(reminder);
        dest.writeString(reminderText);
        dest.writeInt(type);
        dest.writeByte((byte) (fold ? 1 : 0));
    }

    /**
     * Parcel rebuilds steps through this CREATOR, for example a whole list of steps put into an
     * Intent.
     */
    public static final Creator<CookingStep> CREATOR = new Creator<CookingStep>() {
        @Override
        public CookingStep createFromParcel(Parcel in) {
            return new CookingStep(in);
        }

        @Override
        public CookingStep[] newArray(int size) {
            return new CookingStep[size];
        }
    };
}
