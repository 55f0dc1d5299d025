/*
 * Holds one level of recipe categories as read from the answer, with plain getters and setters
 * whose fields match its keys.
 */
package com.fq.android.fangtai.model;

import java.util.List;

/**
 * Recipe categories of one level: {"data": [{"_id", "name", "images"}, ...]}.
 */
public class AssortedMenuTopicCate {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Also the element type of secondCategory in AssortedMenuTopicCate2, so changing its fields
     * changes both answers.
     */
    public static class DataBean {
        private String _id;
        private String name;
        /**
         * Several picture urls can belong to one category.
         */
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

        public List<String> getImages() {
            return images;
        }

        public void setImages(List<String> images) {
            this.images = images;
        }
    }
}
