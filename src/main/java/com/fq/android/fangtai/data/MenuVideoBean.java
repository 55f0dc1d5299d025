/*
 * Models a recipe-video list reply: a wrapper holding a list of DataBean items, each with a name,
 * an image list, a page URL and a videoLong string. It is a slimmer counterpart of
 * MenuInfoRecommendData.DataBean, with no id, no counts and no video field.
 */
package com.fq.android.fangtai.data;

import java.util.List;

/**
 * A list of recipe videos: {"data": [{name, images, url, videoLong}]}.
 */
public class MenuVideoBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        private String name;
        /**
         * Can be null or empty, so check it before reading the first image.
         */
        private List<String> images;
        private String url;
        private String videoLong;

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

        public String getVideoLong() {
            return videoLong;
        }

        public void setVideoLong(String videoLong) {
            this.videoLong = videoLong;
        }
    }
}
