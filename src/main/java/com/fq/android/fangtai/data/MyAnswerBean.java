/*
 * Models the "my replies" reply as read-only: fields have getters but no setters or constructors,
 * so they can only be written by reflection. Data links the three sides of one reply:
 * userInfomation is the replier, parentUserInfomation is the author being answered, and
 * parentComment holds the answered text. Both author fields use the same User type.
 */
package com.fq.android.fangtai.data;

import java.util.List;

/**
 * The reply of "my replies" (apiNo "my_answer"): {"status":200,"data":[..]}, each reply with the
 * comment it answered, that comment's author and the replier.
 */
public class MyAnswerBean {

    /**
     * An int, so a missing status reads 0, which differs from the 200 of a normal reply.
     */
    private int status;
    private List<Data> data;

    public int getStatus() {
        return status;
    }

    public List<Data> getData() {
        return data;
    }

    public static class Data {
        private String id;
        private String title;
        /**
         * createat and the counts are Strings, so convert them before doing arithmetic or sorting;
         * as text, "9" sorts after "10".
         */
        private String createat;
        private String content;
        private String likeCount;
        private String commentCount;
        private User userInfomation;
        /**
         * Either parent field may be null, so check before calling getNickName or getContent on
         * it.
         */
        private User parentUserInfomation;
        private Parent parentComment;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getCreateat() {
            return createat;
        }

        public String getContent() {
            return content;
        }

        public String getLikeCount() {
            return likeCount;
        }

        public String getCommentCount() {
            return commentCount;
        }

        public User getUserInfomation() {
            return userInfomation;
        }

        public User getParentUserInfomation() {
            return parentUserInfomation;
        }

        public Parent getParentComment() {
            return parentComment;
        }
    }

    public static class User {
        private String nickName;
        private String titlePicture;

        public String getNickName() {
            return nickName;
        }

        public String getTitlePicture() {
            return titlePicture;
        }
    }

    public static class Parent {
        private String content;

        public String getContent() {
            return content;
        }
    }
}
