/*
 * Reply shape of a status and a list of categories, each with an id, a title and a nested Picture.
 * Only isChecked has a setter; every other field is filled by reflection or stays null.
 */
package com.fq.android.fangtai.data;

import java.util.List;

/**
 * Reply of /merchandise/topCategory and /merchandise/secondCategory: store categories; isChecked marks the one shown.
 */
public class StoreAssortFstBean {
    private String status;
    private List<DataBean> data;

    public String getStatus() {
        return status;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String id;
        private String title;
        private Picture picture;
        /**
         * Defaults to false and changes only through setIsChecked; nothing here clears the other
         * rows.
         */
        private boolean isChecked;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public Picture getPicture() {
            return picture;
        }

        public void setIsChecked(boolean isChecked) {
            this.isChecked = isChecked;
        }

        public boolean isChecked() {
            return isChecked;
        }
    }
}
