/*
 * Reply shape of a status and a list of DataBean nodes, filled only by reflection since there are
 * no setters.
 */
package com.fq.android.fangtai.data;

import java.util.List;

/**
 * Reply of /classification/listSon/v410: the sub-classifications of one classification, each with its own list.
 */
public class StoreCategoriesBean {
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
        private String imgUrl;
        /**
         * Uses the same DataBean type as its parent, so the shape is recursive: each node's list
         * holds more nodes, each with its own list. Any list may be null, so walking the tree
         * needs a null check at every level.
         */
        private List<DataBean> list;

        public String getUuid() {
            return uuid;
        }

        public String getPath() {
            return path;
        }

        public String getClassificationName() {
            return classificationName;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public List<DataBean> getList() {
            return list;
        }
    }
}
