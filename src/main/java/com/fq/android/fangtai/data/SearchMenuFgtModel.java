/*
 * Mutable card data for one result: title, remark, image address, link, two counts, a video
 * address and its length, all strings with getter and setter pairs. Nothing is derived or checked;
 * the caller sets each field and reads it back as it was set.
 */
package com.fq.android.fangtai.data;

/**
 * One recipe or article card of a search tab: title, text, picture, page, counts and its video.
 */
public class SearchMenuFgtModel {
    private String title;
    private String remark;
    private String image_path;
    private String link_url;
    /**
     * Counts are text, so sorting rows by them as strings puts "10" before "9"; parse with
     * Integer.parseInt for numeric order.
     */
    private String look_num;
    private String love_num;
    /**
     * video and videoLong are independent; nothing ties a length to a set video address.
     */
    private String video;
    private String videoLong;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getImage_path() {
        return image_path;
    }

    public void setImage_path(String image_path) {
        this.image_path = image_path;
    }

    public String getLink_url() {
        return link_url;
    }

    public void setLink_url(String link_url) {
        this.link_url = link_url;
    }

    public String getLook_num() {
        return look_num;
    }

    public void setLook_num(String look_num) {
        this.look_num = look_num;
    }

    public String getLove_num() {
        return love_num;
    }

    public void setLove_num(String love_num) {
        this.love_num = love_num;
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
}
