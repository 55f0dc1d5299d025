/*
 * Holds one page of comment messages as a list of ListBean entries. Apart from checked and manage,
 * every field has only a getter, so the reply's values are read-only here.
 */
package com.fq.android.fangtai.view.personal.message.bean;

import java.util.List;

/**
 * A page of comment messages (the "data" of the commentList reply): who commented, on what (title,
 * refId, url by type) and the comment replied to; checked and manage are the list's own state.
 */
public class CommentMessageBean {

    /**
     * Stays null if it is never set.
     */
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    /**
     * Static, so entries can be created without an outer instance.
     */
    public static class ListBean {
        private long id;
        private int type;
        private String title;
        private String content;
        private long createat;
        private String refId;
        private String url;
        private UserInfomation userInfomation;
        private ParentComment parentComment;
        /**
         * Both flags start false and change only through their setters.
         */
        private boolean checked;
        private boolean manage;

        public long getId() {
            return id;
        }

        public int getType() {
            return type;
        }

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }

        public long getCreateat() {
            return createat;
        }

        public String getRefId() {
            return refId;
        }

        public String getUrl() {
            return url;
        }

        public UserInfomation getUserInfomation() {
            return userInfomation;
        }

        public ParentComment getParentComment() {
            return parentComment;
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
