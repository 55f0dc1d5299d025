package com.fq.android.fangtai.view.comment.photo;

/**
 * One picture of the photo picker: its file path and whether it is selected (0 no, 1 yes).
 */
public class PhotoItem {
    private final String path;
    private int select;

    public PhotoItem(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }

    public int getSelect() {
        return select;
    }

    public void setSelect(int select) {
        this.select = select;
    }
}
