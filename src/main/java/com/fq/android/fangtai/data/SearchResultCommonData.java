/*
 * Holds a recommendation list: one data list of DataBean recipes, each with an _id, name, image
 * list, link, video address and length, and two int counts. Every field has a setter, and unlike
 * the recipe entries of SearchResultModel the counts here are int, not text, so values moved
 * between the two need converting. No status field is kept.
 */
package com.fq.android.fangtai.data;

import java.util.List;

/**
 * Recipes recommended when a search finds nothing: {"data": [{name, images, video, counts}]}.
 */
public class SearchResultCommonData {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * The leading underscore carries into get_id and set_id; the name is used as it stands.
         */
        private String _id;
        private String name;
        /**
         * May be null or empty; check both before reading the first image.
         */
        private List<String> images;
        private String url;
        private String video;
        private String videoLong;
        /**
         * Reads 0 when the key is missing, since an int cannot be null.
         */
        private int collect_count;
        private int like_count;

        public String get_id() {
            return _id;
        }

        public void set_id(String _id) {
            this._id = _id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public List<String> getImages() {
            return images;
        }

        public void setImages(List<String> images) {
            this.images = images;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getVideo() {
            return video;
        }

        public void setVideo(String video) {
            this.video = video;
        }

        public String getVideoLong() {
            return videoLong;
        }

        public void setVideoLong(String videoLong) {
            this.videoLong = videoLong;
        }

        public int getCollect_count() {
            return collect_count;
        }

        public void setCollect_count(int collect_count) {
            this.collect_count = collect_count;
        }

        public int getLike_count() {
            return like_count;
        }

        public void setLike_count(int like_count) {
            this.like_count = like_count;
        }
    }
}
