/*
 * Data holder for a recipe list page: the recipe lists read data and walk its DataBean entries,
 * and each entry carries its labels in a nested PropertiesBean. Every class here is Serializable,
 * so a whole page or a single recipe can be put into an Intent or Bundle extra; apart from that
 * there are only getters and setters.
 */
package com.fq.android.fangtai.model;

import java.io.Serializable;
import java.util.List;

/**
 * A page of recipes as the recipe lists get it: {"data": [recipe, ...]}.
 */
public class MenuListBean implements Serializable {

    /**
     * No initialiser, so this stays null, not empty, until it is set or filled; callers must check
     * it before iterating.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One recipe of the list: id, name, text, pictures (minImages are the small ones), labels,
     * counts, kind (type) and the page it opens (url).
     */
    public static class DataBean implements Serializable {
        private String _id;
        private String name;
        private String instructions;
        /**
         * Both picture lists default to null, and nothing here ties their sizes or their order
         * together.
         */
        private List<String> images;
        private List<String> minImages;
        /**
         * PropertiesBean must stay Serializable: serialising a DataBean also writes this object,
         * and a non-serializable one would make that throw NotSerializableException.
         */
        private PropertiesBean properties;
        /**
         * Views and collections are held as long and comments as int, so keep these types apart
         * when summing or formatting them.
         */
        private long pageviews;
        private long collect_count;
        private int comment_count;
        /**
         * The creation time is kept as a raw string; this class neither parses nor checks its
         * format.
         */
        private String create_time;
        private int type;
        private String url;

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

        public String getInstructions() {
            return instructions;
        }

        public void setInstructions(String instructions) {
            this.instructions = instructions;
        }

        public List<String> getImages() {
            return images;
        }

        public void setImages(List<String> images) {
            this.images = images;
        }

        public List<String> getMinImages() {
            return minImages;
        }

        public void setMinImages(List<String> minImages) {
            this.minImages = minImages;
        }

        public PropertiesBean getProperties() {
            return properties;
        }

        public void setProperties(PropertiesBean properties) {
            this.properties = properties;
        }

        public long getPageviews() {
            return pageviews;
        }

        public void setPageviews(long pageviews) {
            this.pageviews = pageviews;
        }

        public long getCollect_count() {
            return collect_count;
        }

        public void setCollect_count(long collect_count) {
            this.collect_count = collect_count;
        }

        public int getComment_count() {
            return comment_count;
        }

        public void setComment_count(int comment_count) {
            this.comment_count = comment_count;
        }

        public String getCreate_time() {
            return create_time;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }

    /**
     * The labels of a recipe.
     */
    public static class PropertiesBean implements Serializable {
        /**
         * Null when the recipe has no labels; it is written out whenever its DataBean is
         * serialised.
         */
        private List<String> label;

        public List<String> getLabel() {
            return label;
        }

        public void setLabel(List<String> label) {
            this.label = label;
        }
    }
}
