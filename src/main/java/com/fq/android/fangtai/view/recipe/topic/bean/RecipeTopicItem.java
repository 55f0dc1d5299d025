package com.fq.android.fangtai.view.recipe.topic.bean;

/**
 * One recipe of a recipe topic: id ("_id"), name, picture, video length and counts.
 */
public class RecipeTopicItem {

    private String _id;
    private String name;
    private String picture;
    private String videoLong;
    private int pageviews;
    private int collectCount;

    public String getId() {
        return _id;
    }

    public String getName() {
        return name;
    }

    public String getPicture() {
        return picture;
    }

    public String getVideoLong() {
        return videoLong;
    }

    public int getPageviews() {
        return pageviews;
    }

    public int getCollectCount() {
        return collectCount;
    }
}
