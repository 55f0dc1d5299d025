/*
 * One row of the ingredient editor, built from either kind of ingredient and turned back into a
 * MajorIngredients. In every conversion, name maps to entity and unit maps to quantity. It is
 * Parcelable, writing entity then quantity.
 */
package com.fq.android.fangtai.data.recipes;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One row of the ingredient editor and the ingredient basket: the ingredient (entity) and its\namount (quantity).
 */
public class MaterialBean implements Parcelable {

    private String entity;
    private String quantity;

    /** A blank row, as the editor's add row appends it. */
    public MaterialBean() {
        // Uses empty strings, so the getters of a new row never return null.
        this("", "");
    }

    public MaterialBean(String entity, String quantity) {
        this.entity = entity;
        this.quantity = quantity;
    }

    /**
     * Reads name and unit straight away, so a null argument throws a NullPointerException.
     */
    public MaterialBean(MajorIngredients ingredients) {
        this(ingredients.getName(), ingredients.getUnit());
    }

    public MaterialBean(MinorIngredients ingredients) {
        this(ingredients.getName(), ingredients.getUnit());
    }

    /**
     * This row as a main ingredient of the recipe.
     */
    public MajorIngredients getMajorIngredients() {
        // Passes (quantity, entity) because that constructor takes the unit first. For example,
        // entity "egg" with quantity "2" gives name "egg" and unit "2". A row always becomes a
        // MajorIngredients, even when it was built from a MinorIngredients.
        return new MajorIngredients(quantity, entity);
    }

    public String getEntity() {
        return entity;
    }

    public void setEntity(String entity) {
        this.entity = entity;
    }

    public String getQuantity() {
        return quantity;
    }

    public void setQuantity(String quantity) {
        this.quantity = quantity;
    }

    /**
     * Reads entity then quantity, the order writeToParcel uses.
     */
    protected MaterialBean(Parcel in) {
        entity = in.readString();
        quantity = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(entity);
        dest.writeString(quantity);
    }

    public static final Creator<MaterialBean> CREATOR = new Creator<MaterialBean>() {
        @Override
        public MaterialBean createFromParcel(Parcel in) {
            return new MaterialBean(in);
        }

        @Override
        public MaterialBean[] newArray(int size) {
            return new MaterialBean[size];
        }
    };
}
