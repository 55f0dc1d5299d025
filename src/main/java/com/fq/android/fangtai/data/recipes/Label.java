/*
 * A label's id and text, with an empty constructor and setters so it can be filled field by field.
 * Unlike most recipe beans here, it is neither Parcelable nor Serializable.
 */
package com.fq.android.fangtai.data.recipes;


/**
 * A recipe label offered by the server.
 */
public class Label {

    private String _id;
    private String label;

    public Label() {
    }

    public String get_id() {
        return _id;
    }

    public void set_id(String _id) {
        this._id = _id;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

}
