/*
 * A plain data holder for one chat message, with a getter and setter for every field. ChatAdapter
 * reads type for the view type, imageUrl and filepath to choose between picture and voice,
 * voiceTime for the voice width, and sendState for the sending and failed marks. PickPhotoActivity
 * fills sendType, imageUrl and local for picked pictures.
 */
package com.fq.android.fangtai.ui.health.bean;

/**
 * 聊天列表中的一条消息，也原样（Gson）存入问题表的 chat_message_info 列。
 * type: 1 医生（左），2 用户（右），3 居中提示（ChatConstants.CHAT_ITEM_TYPE_*）。
 * sendType: "text", "image" or "audio"; sendState: 4 sending, 5 failed, 6 sent.
 * local is true while imageUrl/filepath is still a file on the phone that has not been uploaded.
 */
public class ChatMessageInfo {
    private int type;
    private String sendType;
    private int sendState;
    private String content;
    /**
     * Any non-empty value makes ChatAdapter show the message as a picture, even when filepath is
     * set.
     */
    private String imageUrl;
    /**
     * The message is shown as a voice only when imageUrl is empty.
     */
    private String filepath;
    private long voiceTime;
    private boolean local;
    /**
     * ChatAdapter does not use this for the avatar; it takes avatars from DoctorAndUserHandler.
     */
    private String header;
    private String msgId;
    private String time;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getSendType() {
        return sendType;
    }

    public void setSendType(String sendType) {
        this.sendType = sendType;
    }

    public int getSendState() {
        return sendState;
    }

    public void setSendState(int sendState) {
        this.sendState = sendState;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getFilepath() {
        return filepath;
    }

    public void setFilepath(String filepath) {
        this.filepath = filepath;
    }

    /** Length of a voice message in seconds. */
    public long getVoiceTime() {
        return voiceTime;
    }

    public void setVoiceTime(long voiceTime) {
        this.voiceTime = voiceTime;
    }

    public boolean isLocal() {
        return local;
    }

    public void setLocal(boolean local) {
        this.local = local;
    }

    public String getHeader() {
        return header;
    }

    public void setHeader(String header) {
        this.header = header;
    }

    public String getMsgId() {
        return msgId;
    }

    public void setMsgId(String msgId) {
        this.msgId = msgId;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
