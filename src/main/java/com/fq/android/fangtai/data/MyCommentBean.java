/*
 * Models "my comments" as read-only, with getters and no setters. Each Data item holds the comment
 * text, the page title and url, String counts, and a list of CommentPicture wrappers. Each wrapper
 * holds one MyTitlePicture, so reaching an image takes
 * getCommentPictureList().get(i).getPicture().
 */
package com.fq.android.fangtai.data;

import java.util.List;

/**
 * The reply of "my comments" (apiNo "my_comment"): {"status":200,"data":[..]}, each comment with
 * the page it was made on, its time (ms, as text), pictures and counts.
 */
public class MyCommentBean {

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
         * Text, not a number, so parse it with Long.parseLong before formatting it as a date; null
         * or empty text makes that throw NumberFormatException.
         */
        private String createat;
        private String content;
        private String url;
        private String likeCount;
        private String commentCount;
        /**
         * Null or empty when a comment has no pictures, so check it before iterating.
         */
        private List<CommentPicture> commentPictureList;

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

        public String getUrl() {
            return url;
        }

        public String getLikeCount() {
            return likeCount;
        }

        public String getCommentCount() {
            return commentCount;
        }

        public List<CommentPicture> getCommentPictureList() {
            return commentPictureList;
        }
    }

    public static class CommentPicture {
        private MyTitlePicture picture;

        public MyTitlePicture getPicture() {
            return picture;
        }
    }
}
