/*
 * A plain holder for recommended videos. Each DataBean carries an id, a title, a time string, a
 * link, a PictureBean and the chooseSel flag. PictureBean is a local type with a single path
 * field, separate from the shared Picture class that the other beans use.
 */
package com.fq.android.fangtai.data;

import java.util.List;

/**
 * Recommended videos: {"data": [{id, title, time, url, picture: {path}}]}; chooseSel marks a video
 * chosen in the edit mode of the list.
 */
public class VideoRecommonListBean {

    /**
     * Null until it is set or filled; an empty list means there is nothing to show.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        private int id;
        private String title;
        /**
         * The time stays as text; nothing here parses or formats it.
         */
        private String time;
        private String url;
        private PictureBean picture;
        /**
         * A boolean field starts as false, so each item starts unchosen until setChooseSel(true)
         * is called.
         */
        private boolean chooseSel;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public PictureBean getPicture() {
            return picture;
        }

        public void setPicture(PictureBean picture) {
            this.picture = picture;
        }

        public boolean isChooseSel() {
            return chooseSel;
        }

        public void setChooseSel(boolean chooseSel) {
            this.chooseSel = chooseSel;
        }
    }

    /**
     * Holds only the picture's path; it is null when the reply carries no picture.
     */
    public static class PictureBean {

        private String path;

        public String getPath() {
            return path;
        }

        public void setPath(String path) {
            this.path = path;
        }
    }
}
