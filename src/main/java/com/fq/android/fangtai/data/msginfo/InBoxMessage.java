package com.fq.android.fangtai.data.msginfo;

/**
 * The message a home's inbox stored (reply of POST /v2/home/{home_id}/inbox/message_add).
 */
public class InBoxMessage {

    private String id;
    private String creator;
    private String title;
    private String content;

    public String getId() {
        return id;
    }

    public String getCreator() {
        return creator;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }
}
