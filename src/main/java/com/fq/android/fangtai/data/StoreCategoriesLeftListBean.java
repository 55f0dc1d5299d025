/*
 * Reply shape of a status and a flat list of classifications. Unlike StoreCategoriesBean.DataBean,
 * these rows have no imgUrl and no child list.
 */
package com.fq.android.fangtai.data;

import java.util.List;

/**
 * Reply of /classification/listParent/v410: the top classifications; selNativeState marks the selected one.
 */
public class StoreCategoriesLeftListBean {
    private String status;
    private List<DataBean> data;

    public String getStatus() {
        return status;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String uuid;
        private String path;
        private String classificationName;
        /**
         * The only field with a setter. It starts false on every row, so a row counts as selected
         * only once a caller sets it, and nothing here clears the other rows.
         */
        private boolean selNativeState;

        public String getUuid() {
            return uuid;
        }

        public String getPath() {
            return path;
        }

        public String getClassificationName() {
            return classificationName;
        }

        public boolean isSelNativeState() {
            return selNativeState;
        }

        public void setSelNativeState(boolean selNativeState) {
            this.selNativeState = selNativeState;
        }
    }
}
