package com.fq.android.fangtai.view.recipe.topic.bean;

/**
 * The head of a recipe topic: its title and its description (HTML).
 */
public class RecipeTopicTopBean {

    private String title;
    private String desc;

    public RecipeTopicTopBean(String title, String desc) {
        this.title = title;
        this.desc = desc;
    }

    public String getTitle() {
        return title;
    }

    public String getDesc() {
        return desc;
    }
}
