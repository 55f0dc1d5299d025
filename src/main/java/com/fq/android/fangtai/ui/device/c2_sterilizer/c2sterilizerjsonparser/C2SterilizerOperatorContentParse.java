package com.fq.android.fangtai.ui.device.c2_sterilizer.c2sterilizerjsonparser;

import java.util.List;

/**
 * The content list reply: each item's id, name, pictures and the api of its content.
 */
public class C2SterilizerOperatorContentParse {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private String id;
        private String name;
        private List<String> images;
        private String api;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public List<String> getImages() {
            return images;
        }

        public String getApi() {
            return api;
        }
    }
}
