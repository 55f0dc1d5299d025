package com.fq.android.fangtai.data;

import java.util.List;

/**
 * One item of an operate position (the cloud's operate-content list): its id, title, pictures and the page it links to.
 */
public class Operate {
    private String _id;
    private String title;
    private String url;
    private List<String> images;

    public String get_id() {
        return _id;
    }

    public void set_id(String _id) {
        this._id = _id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public List<String> getImages() {
        return images;
    }

    public void setImages(List<String> images) {
        this.images = images;
    }
}
