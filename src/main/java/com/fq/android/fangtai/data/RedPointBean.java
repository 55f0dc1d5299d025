/*
 * Carries counts of messages per kind for a family and user, plus a list of module entries, and
 * prints them all through toString. Every field starts at a non-null default: an empty string,
 * zero or an empty list. A fresh bean therefore reads as having no messages.
 */
package com.fq.android.fangtai.data;

import java.util.ArrayList;
import java.util.List;

/**
 * 接受服务器端的消息数量的统计结果
 */
public class RedPointBean {

    /**
     * Starts as an empty ArrayList, so getList stays non-null unless setList(null) is called.
     */
    private List<RedPointBeanListInfo> list = new ArrayList<>();

    public void setList(List<RedPointBeanListInfo> list) {
        this.list = list;
    }

    public List<RedPointBeanListInfo> getList() {
        return list;
    }

    private String familyId = "";
    private String user_id = "";
    /**
     * Counts are long and start at 0; the setters accept any value, negatives included.
     */
    private long msgBoard = 0;
    private long invitation = 0;
    private long deviceNotice =  0;
    private long alertMsg =  0;
    private long broadcastMsg =  0;

    public String getFamilyId() {
        return familyId;
    }

    public void setFamilyId(String familyId) {
        this.familyId = familyId;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public long getMsgBoard() {
        return msgBoard;
    }

    public void setMsgBoard(long msgBoard) {
        this.msgBoard = msgBoard;
    }

    public long getInvitation() {
        return invitation;
    }

    public void setInvitation(long invitation) {
        this.invitation = invitation;
    }

    public long getDeviceNotice() {
        return deviceNotice;
    }

    public void setDeviceNotice(long deviceNotice) {
        this.deviceNotice = deviceNotice;
    }

    public long getAlertMsg() {
        return alertMsg;
    }

    public void setAlertMsg(long alertMsg) {
        this.alertMsg = alertMsg;
    }

    public long getBroadcastMsg() {
        return broadcastMsg;
    }

    public void setBroadcastMsg(long broadcastMsg) {
        this.broadcastMsg = broadcastMsg;
    }
    @Override
    public String toString() {
        // Builds one line; the list part uses each RedPointBeanListInfo.toString, so one entry
        // with id 3 and type "a" prints as list=[{id=3, msgModuleType='a'}].
        final StringBuffer sb = new StringBuffer("RedPointBean{");
        sb.append("list=").append(list);
        sb.append(", familyId='").append(familyId).append('\'');
        sb.append(", user_id='").append(user_id).append('\'');
        sb.append(", msgBoard=").append(msgBoard);
        sb.append(", invitation=").append(invitation);
        sb.append(", deviceNotice=").append(deviceNotice);
        sb.append(", alertMsg=").append(alertMsg);
        sb.append(", broadcastMsg=").append(broadcastMsg);
        sb.append('}');
        return sb.toString();
    }
}
