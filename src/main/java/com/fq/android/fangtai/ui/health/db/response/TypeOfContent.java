package com.fq.android.fangtai.ui.health.db.response;

/**
 * One element of a Content's JSON array: type "text" carries text, "image" and "audio" carry file
 * (the address).
 */
public class TypeOfContent {
    private String type;
    private String text;
    private String file;

    public String getType() {
        return type;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getFile() {
        return file;
    }

    @Override
    public String toString() {
        return "TypeOfContent{type='" + type + "', text='" + text + "', file='" + file + "'}";
    }
}
