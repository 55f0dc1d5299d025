package com.fq.android.fangtai.data;

import java.util.ArrayList;
import java.util.List;

/**
 * Reply of the operate content list for the multi-thread recipes: each entry's id (a multi-recipe
 * id), name and images.
 */
public class GetMultiRecipeIdBean {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private String id;
        private String name;
        private List<String> images = new ArrayList<>();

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
