/*
 * Maps the operate-position list reply: the top list holds one entry per position, each entry
 * holds a content list, and each content item exposes only its id. There are no setters, so the
 * fields are filled by reflection when the reply is parsed.
 */
package com.fq.android.fangtai.ui.device.c2_sterilizer.c2sterilizerjsonparser;

import java.util.List;

/**
 * The operate-position list reply: per position, the ids of its content.
 */
public class C2SterilizerOperatorIdParse {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private List<ContentBean> content;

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
