package com.fq.android.fangtai.data;

import java.util.List;

/**
 * Reply of the operate-position list naming a device's multi-thread recipes: per position, the ids
 * of its contents.
 */
public class GetMultiRecipeDetailIdDetailBean {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private String _id;
        private String name;
        private List<ContentBean> content;

        public String get_id() {
            return _id;
        }

        public String getName() {
            return name;
        }

        public List<ContentBean> getContent() {
            return content;
        }

        public static class ContentBean {
            private String id;

            public String getId() {
                return id;
            }
        }
    }
}
