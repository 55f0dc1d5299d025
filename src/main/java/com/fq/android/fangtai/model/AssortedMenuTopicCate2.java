/*
 * Holds the whole two-level category tree of one answer: data lists top categories, and each
 * carries its second categories in the same shape as the one-level answer. Code written for
 * AssortedMenuTopicCate.DataBean can therefore take a second level from here unchanged.
 */
package com.fq.android.fangtai.model;

import java.util.List;

/**
 * All recipe categories at once: top categories, each with its second categories
 * ({"data": [{"_id", "name", "secondCategory": [{"_id", "name", "images"}]}]}).
 */
public class AssortedMenuTopicCate2 {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * A top category has no images of its own; only its second categories do.
     */
    public static class DataBean {
        private String _id;
        private String name;
        /**
         * Reuses the one-level element type.
         */
        private List<AssortedMenuTopicCate.DataBean> secondCategory;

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

        public List<AssortedMenuTopicCate.DataBean> getSecondCategory() {
            return secondCategory;
        }

        public void setSecondCategory(List<AssortedMenuTopicCate.DataBean> secondCategory) {
            this.secondCategory = secondCategory;
        }
    }
}
