package com.fq.android.fangtai.data.recipes;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

/**
 * A condition on one query field (equals, greater than, in a list ...). Subclasses hold the
 * operator field that goes into the JSON query and write it to the parcel after this part.
 */
public abstract class ConditionBase implements Parcelable, Serializable {

    public ConditionBase() {
    }

    protected ConditionBase(Parcel in) {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
