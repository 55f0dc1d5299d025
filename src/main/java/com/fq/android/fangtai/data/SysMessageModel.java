package com.fq.android.fangtai.data;

import java.util.List;

/**
 * The reply of the system message list (apiNo "messageList"): {"status":200,"data":{"list":[..]}}.
 * getData gives the page's messages.
 */
public class SysMessageModel {

    private int status;
    private Page data;

    public int getStatus() {
        return status;
    }

    public List<DataBean> getData() {
        return data == null ? null : data.list;
    }

    private static class Page {
        private List<DataBean> list;
    }

    /**
     * One system message; selected marks it for deleting and is not sent by the server.
     */
    public static class DataBean {
        private long id;
        private String descpt;
        private String content;
        private long modifyat;
        private boolean selected;

        public long getId() {
            return id;
        }

        public String getDescpt() {
            return descpt;
        }

        public String getContent() {
            return content;
        }

        public long getModifyat() {
            return modifyat;
        }

        public boolean isSelected() {
            return selected;
        }

        public void setIsSelected(boolean selected) {
            this.selected = selected;
        }
    }
}
