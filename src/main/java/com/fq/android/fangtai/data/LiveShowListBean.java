/*
 * Splits shows into two lists, live and back, which share one element class, so code that handles
 * a show works on either list. The element class is Serializable and can therefore travel as a
 * Serializable extra, while the outer wrappers are not. All levels are mutable beans with plain
 * accessors, and any field is null or 0 until set.
 */
package com.fq.android.fangtai.data;

import java.io.Serializable;
import java.util.List;

/**
 * The kitchen-theatre reply (/live/...): the show on now and past shows; each show carries its stream, chat room and host.
 */
public class LiveShowListBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * Both lists are null until set and may be empty; neither setter copies its argument.
         */
        private List<BackBean> live;
        /**
         * Uses the same BackBean type as live, so a show can sit in either list without any
         * conversion.
         */
        private List<BackBean> back;

        public List<BackBean> getLive() {
            return live;
        }

        public void setLive(List<BackBean> live) {
            this.live = live;
        }

        public List<BackBean> getBack() {
            return back;
        }

        public void setBack(List<BackBean> back) {
            this.back = back;
        }

        /**
         * One show: stream addresses (rtmp live, url replay), chat group, host card and counts; times are millisecond strings.
         */
        public static class BackBean implements Serializable {
            /**
             * Every field is a String or a primitive, so Java serialization needs no other
             * Serializable types. No serialVersionUID is declared, so Java computes one from the
             * class shape. Adding or removing a field changes that value, and data serialized
             * before such a change then fails to deserialize.
             */
            private String id;
            private String name;
            private String description;
            private String picturePath;
            private String shareUrl;
            private String url;
            private String rtmp;
            /**
             * status is a free string; this class defines no allowed values and does not check it.
             */
            private String status;
            private String tags;
            private String groupId;
            private String groupName;
            /**
             * cookName, cookDesc and cookPicture are three separate strings rather than a nested
             * object, so each may be null on its own.
             */
            private String cookName;
            private String cookDesc;
            private String cookPicture;
            /**
             * videoLong is text too; nothing here converts it to a number.
             */
            private String videoLong;
            /**
             * startTime, endTime and modifytime are strings, so they must be parsed (for example
             * with Long.parseLong) before being compared. Compared as text, "999" sorts after
             * "1000", and a null or non-numeric value makes the parse throw.
             */
            private String startTime;
            private String endTime;
            private String modifytime;
            /**
             * viewCount is a long while commentCount is an int; both are 0 until set.
             */
            private long viewCount;
            private int commentCount;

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

            public String getDescription() {
                return description;
            }

            public void setDescription(String description) {
                this.description = description;
            }

            public String getPicturePath() {
                return picturePath;
            }

            public void setPicturePath(String picturePath) {
                this.picturePath = picturePath;
            }

            public String getShareUrl() {
                return shareUrl;
            }

            public void setShareUrl(String shareUrl) {
                this.shareUrl = shareUrl;
            }

            public String getUrl() {
                return url;
            }

            public void setUrl(String url) {
                this.url = url;
            }

            public String getRtmp() {
                return rtmp;
            }

            public void setRtmp(String rtmp) {
                this.rtmp = rtmp;
            }

            public String getStatus() {
                return status;
            }

            public void setStatus(String status) {
                this.status = status;
            }

            public String getTags() {
                return tags;
            }

            public void setTags(String tags) {
                this.tags = tags;
            }

            public String getGroupId() {
                return groupId;
            }

            public void setGroupId(String groupId) {
                this.groupId = groupId;
            }

            public String getGroupName() {
                return groupName;
            }

            public void setGroupName(String groupName) {
                this.groupName = groupName;
            }

            public String getCookName() {
                return cookName;
            }

            public void setCookName(String cookName) {
                this.cookName = cookName;
            }

            public String getCookDesc() {
                return cookDesc;
            }

            public void setCookDesc(String cookDesc) {
                this.cookDesc = cookDesc;
            }

            public String getCookPicture() {
                return cookPicture;
            }

            public void setCookPicture(String cookPicture) {
                this.cookPicture = cookPicture;
            }

            public String getVideoLong() {
                return videoLong;
            }

            public void setVideoLong(String videoLong) {
                this.videoLong = videoLong;
            }

            public String getStartTime() {
                return startTime;
            }

            public void setStartTime(String startTime) {
                this.startTime = startTime;
            }

            public String getEndTime() {
                return endTime;
            }

            public void setEndTime(String endTime) {
                this.endTime = endTime;
            }

            public String getModifytime() {
                return modifytime;
            }

            public void setModifytime(String modifytime) {
                this.modifytime = modifytime;
            }

            public long getViewCount() {
                return viewCount;
            }

            public void setViewCount(long viewCount) {
                this.viewCount = viewCount;
            }

            public int getCommentCount() {
                return commentCount;
            }

            public void setCommentCount(int commentCount) {
                this.commentCount = commentCount;
            }
        }
    }
}
