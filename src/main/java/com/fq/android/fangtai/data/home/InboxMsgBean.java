/*
 * Holds board messages in two forms: InboxMsgBean is the read-only server item, and InboxMsg is
 * the editable form built from it for display. The copying constructor takes id, title, content
 * and creator from the item. It puts the server's create_time into both create_time and
 * orginal_create_time. create_time can later be replaced with display text while the server's own
 * time stays in orginal_create_time. nickname and avatar are not part of the server item and stay
 * null until they are set.
 */
package com.fq.android.fangtai.data.home;

/**
 * One message of a home's message board as the server lists it (create_time like
 * 2017-08-01T10:00:00.000Z, creator the writer's user id).
 */
public class InboxMsgBean {

    private String id;
    /**
     * type is read from the reply but is not copied into InboxMsg.
     */
    private int type;
    private String title;
    private String content;
    private String creator;
    /**
     * Kept as the raw text; nothing here parses it.
     */
    private String create_time;

    public String getId() {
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

    public String getCreator() {
        return creator;
    }

    public String getCreate_time() {
        return create_time;
    }

    /**
     * A board message as the board shows it: the writer's nickname and avatar, create_time as
     * display text and orginal_create_time the server's time.
     */
    public static class InboxMsg {
        private String id;
        private String title;
        private String content;
        private String creator;
        private String create_time;
        private String orginal_create_time;
        private String nickname;
        private String avatar;

        /**
         * Leaves every field null for a caller that fills the fields one by one.
         */
        public InboxMsg() {
        }

        /**
         * bean must not be null, because every field is read from it.
         */
        public InboxMsg(InboxMsgBean bean) {
            id = bean.getId();
            title = bean.getTitle();
            content = bean.getContent();
            creator = bean.getCreator();
            create_time = bean.getCreate_time();
            // Both fields start with the same server string; changing create_time with its setter
            // leaves this copy untouched.
            orginal_create_time = bean.getCreate_time();
        }

        /**
         * id has no setter, so it stays what the constructor copied, or null after the empty
         * constructor.
         */
        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getCreator() {
            return creator;
        }

        public void setCreator(String creator) {
            this.creator = creator;
        }

        public String getCreate_time() {
            return create_time;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public String getOrginal_create_time() {
            return orginal_create_time;
        }

        public void setOrginal_create_time(String orginal_create_time) {
            this.orginal_create_time = orginal_create_time;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }
    }
}
