/*
 * Payload of a share, built with setters on the sending side and read back from JSON on the
 * receiving side. It has three parts: a type string, the sender's avatar and nickname, and the
 * shared item's id and name. It is a plain mutable holder with no checks, so any field may be
 * null.
 */
package com.fq.android.fangtai.data.msginfo;

/**
 * The content of a share sent to a home member (ShareRecipe, ShareMenu or ShareArticle): who
 * sends it and what it is.
 */
public class P2pShareSendBean {

    /**
     * Names the kind of item that content points to, one of the kinds listed in the class comment.
     */
    private String type;
    private SenderInfo senderInfo;
    private Content content;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public SenderInfo getSenderInfo() {
        return senderInfo;
    }

    public void setSenderInfo(SenderInfo senderInfo) {
        this.senderInfo = senderInfo;
    }

    public Content getContent() {
        return content;
    }

    public void setContent(Content content) {
        this.content = content;
    }

    /**
     * The sender's avatar and nickname, shown with the share.
     */
    public static class SenderInfo {
        private String avatar;
        private String nickname;

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }
    }

    /**
     * Carries only the item's id and name, not the item itself.
     */
    public static class Content {
        private String id;
        private String name;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
