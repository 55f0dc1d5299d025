/*
 * Mutable card data for one shop item: name, image address, two point values, link and content,
 * each a String with a getter and setter. Nothing is computed here; a caller sets each field and
 * reads it back unchanged.
 */
package com.fq.android.fangtai.data;

/**
 * One goods item of the points shop as PointShoppingAdapter shows it.
 */
public class PointShopBean {
    private String name;
    private String img_url;
    /**
     * Both point values are text, and as text "1000" sorts before "900" because '1' comes before
     * '9', so parse them before comparing numerically.
     */
    private String old_point;
    private String new_point;
    private String link_url;
    private String content;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImg_url() {
        return img_url;
    }

    public void setImg_url(String img_url) {
        this.img_url = img_url;
    }

    public String getOld_point() {
        return old_point;
    }

    public void setOld_point(String old_point) {
        this.old_point = old_point;
    }

    public String getNew_point() {
        return new_point;
    }

    public void setNew_point(String new_point) {
        this.new_point = new_point;
    }

    public String getLink_url() {
        return link_url;
    }

    public void setLink_url(String link_url) {
        this.link_url = link_url;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
