package com.fq.android.fangtai.ui.device.communal;

import java.util.List;

/**
 * Reply of the operate-position list for the device screen's recommended recipes: per position, the ids of its contents.
 */
public class C2Parse_DeviceViewCarrouselId {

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
