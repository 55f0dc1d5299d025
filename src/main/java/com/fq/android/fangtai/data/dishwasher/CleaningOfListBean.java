package com.fq.android.fangtai.data.dishwasher;

/**
 * One curve of the user's own cleaning list ("my intelligent clean"): id, name, picture, type
 * (0 fruit and vegetables, 1 bowls and dishes) and its thumb-ups.
 */
public class CleaningOfListBean {
    private int id;
    private String name;
    private String pictureURL;
    private int type;
    private int thumbUpNumber;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getPictureURL() {
        return pictureURL;
    }

    public int getType() {
        return type;
    }

    public int getThumbUpNumber() {
        return thumbUpNumber;
    }
}
