package com.fq.android.fangtai.ui.device.new_dishwasher.bean;

import java.util.List;

/**
 * The article list of one product-encyclopedia entry: each article's title, link and body.
 */
public class ProductEncycyContentsBean {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private String title;
        private String link;
        private String content;

        public String getTitle() {
            return title;
        }

        public String getLink() {
            return link;
        }

        public String getContent() {
            return content;
        }
    }
}
