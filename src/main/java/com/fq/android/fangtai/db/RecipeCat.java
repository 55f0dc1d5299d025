package com.fq.android.fangtai.db;

import java.util.List;

/**
 * A category of the device recipe library, as the server lists it: id, name, pictures and the id
 * of its parent category.
 */
public class RecipeCat {

    private String _id;
    private String name;
    private String parent_id;
    private List<String> images;

    public String get_id() {
        return _id;
    }

    public void set_id(String _id) {
        this._id = _id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getParent_id() {
        return parent_id;
    }

    public void setParent_id(String parent_id) {
        this.parent_id = parent_id;
    }

    public List<String> getImages() {
        return images;
    }

    public void setImages(List<String> images) {
        this.images = images;
    }
}
