package com.fq.android.fangtai.view.personal.message.bean;

import java.util.List;

/**
 * A page of system messages (the "data" of the messageList reply). type says what a tap opens,
 * status is "UNR" while unread; checked and manage are the list's own state.
 */
public class SystemMessageBean {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private long id;
        private String type;
        private String descpt;
        private String content;
        private long createat;
        private String status;
        private String url;
        private String refId;
        private boolean checked;
        private boolean manage;

        public long getId() {
            return id;
        }

        public String getType() {
            return type;
        }

        public String getDescpt() {
            return descpt;
        }

        public String getContent() {
            return content;
        }

        public long getCreateat() {
            return createat;
        }

        public String getStatus() {
            return status;
        }

        public String getUrl() {
            return url;
        }

        public String getRefId() {
            return refId;
        }

        public boolean isChecked() {
            return checked;
        }

        public void setChecked(boolean checked) {
            this.checked = checked;
        }

        public boolean isManage() {
            return manage;
        }

        public void setManage(boolean manage) {
            this.manage = manage;
        }
    }
}
