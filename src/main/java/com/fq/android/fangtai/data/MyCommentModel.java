/*
 * Holds one display row of "my comments" as plain mutable fields, all Strings except img_url,
 * which is a list. Compared with MyCommentBean.Data, the picture list here holds plain Strings
 * rather than CommentPicture wrappers, and the time field is named time instead of createat.
 * Nothing in this class converts between the two forms.
 */
package com.fq.android.fangtai.data;

import java.util.List;

/**
 * One row of "my comments": the commented page (title, title_url), when, the text, its pictures,
 * and its like and reply counts as shown.
 */
public class MyCommentModel {

    private String id;
    private String title;
    private String time;
    private String content;
    /**
     * May be null or empty, so a caller showing thumbnails must check the size first.
     */
    private List<String> img_url;
    private String title_url;
    /**
     * zan_num and comment_num are Strings kept as shown, so a caller must parse them, e.g.
     * Integer.parseInt("3") gives 3, before changing a count.
     */
    private String zan_num;
    private String comment_num;

    public String getId() {
        return id;
    }

    public void setId(String id) {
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

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public List<String> getImg_url() {
        return img_url;
    }

    public void setImg_url(List<String> img_url) {
        this.img_url = img_url;
    }

    public String getTitle_url() {
        return title_url;
    }

    public void setTitle_url(String title_url) {
        this.title_url = title_url;
    }

    public String getZan_num() {
        return zan_num;
    }

    public void setZan_num(String zan_num) {
        this.zan_num = zan_num;
    }

    public String getComment_num() {
        return comment_num;
    }

    public void setComment_num(String comment_num) {
        this.comment_num = comment_num;
    }
}
