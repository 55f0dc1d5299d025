/*
 * Serializable holder of an article's id and name, with a no-arg constructor so it can be created
 * empty and then filled by setters or by parsing.
 */
package com.fq.android.fangtai.data.recipes;

import java.io.Serializable;

/**
 * An article that can be shared.
 */
public class ArticleBean implements Serializable {

    private String _id;
    private String name;

    public ArticleBean() {
    }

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

}
