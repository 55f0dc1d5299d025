package com.fq.android.fangtai.ui.device.communal;

import java.util.ArrayList;
import java.util.List;

/**
 * Reply of the recipe module's list for one device product: each recipe's id, name, images, views
 * and collections.
 */
public class C2Parse_MoreRecipes {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private String _id;
        private String name;
        private List<String> images = new ArrayList<>();
        private int pageviews;
        private int collect_count;

        public String get_id() {
            return _id;
        }

        public String getName() {
            return name;
        }

        public List<String> getImages() {
            return images;
        }

        public int getPageviews() {
            return pageviews;
        }

        public int getCollect_count() {
            return collect_count;
        }
    }
}
