package com.fq.android.fangtai.ui.device.communal;

import java.util.List;

/**
 * Reply of the operate-position content list for the recommended recipe categories: each item's id, name and images.
 */
public class C2Parse_CarrouselSortDetail {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private String id;
        private String name;
        private List<String> images;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public List<String> getImages() {
            return images;
        }
    }
}
