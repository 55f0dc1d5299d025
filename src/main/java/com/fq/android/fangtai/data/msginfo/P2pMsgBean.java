package com.fq.android.fangtai.data.msginfo;

/**
 * A message sent from one user to another (POST /v2/user/{user_id}/messages/p2p). Type 3 is a
 * share, whose content is a P2pShareSendBean as JSON.
 */
public class P2pMsgBean {

    private String id;
    private int type;
    private String content;
    private String create_date;

    public String getId() {
        return id;
    }

    public int getType() {
        return type;
    }

    public String getContent() {
        return content;
    }

    public String getCreate_date() {
        return create_date;
    }
}
