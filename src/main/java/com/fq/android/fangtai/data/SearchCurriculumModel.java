/*
 * Mutable row data of eight strings, each with a plain getter and setter, covering a name, remark,
 * two addresses, content, end time, tags and a recipe id. It stores what a caller sets and does no
 * parsing, so any field left unset reads as null.
 */
package com.fq.android.fangtai.data;

/**
 * One row of the search result lists (class, recipe, article or teacher): name, text, picture url, the page it opens and its time line.
 */
public class SearchCurriculumModel {
    private String name;
    private String remark;
    /**
     * url and link_url are stored apart and never derived from each other.
     */
    private String url;
    private String link_url;
    private String content;
    private String endtime;
    /**
     * Tags are one string, not a list, so any splitting into single tags is left to the reader.
     */
    private String tags;
    private String recipeId;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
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

    public String getEndtime() {
        return endtime;
    }

    public void setEndtime(String endtime) {
        this.endtime = endtime;
    }

    public String getTags() {
        return tags;
    }

    public void setTags(String tags) {
        this.tags = tags;
    }

    public String getRecipeId() {
        return recipeId;
    }

    public void setRecipeId(String recipeId) {
        this.recipeId = recipeId;
    }
}
