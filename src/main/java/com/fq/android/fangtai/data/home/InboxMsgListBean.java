package com.fq.android.fangtai.data.home;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * A page of a home's message board (POST /v2/home/{home_id}/inbox/messages): {"count":..,"list":[..]}.
 */
public class InboxMsgListBean {

    private int count;
    @SerializedName("list")
    private List<InboxMsgBean> msgBeanList;

    public int getCount() {
        return count;
    }

    public List<InboxMsgBean> getMsgBeanList() {
        return msgBeanList;
    }
}
