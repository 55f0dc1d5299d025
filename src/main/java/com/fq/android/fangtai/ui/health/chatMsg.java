/*
 * Holds one chat list entry, which is either a text or a bitmap. It also carries a mode type
 * (received, sent or time), which picks the row layout, and an information type (text, photo or
 * voice), which picks the widget shown in the row.
 */
package com.fq.android.fangtai.ui.health;

import android.graphics.Bitmap;

public class chatMsg {
    static final int TYPE_RECEIVED = 0;//收到

    static final int TYPE_SENT = 1;//发送

    static final int TYPE_TIME = 2;//时间

    static final int TYPE_CONTENT = 3;//文字聊天

    static final int TYPE_PHOTO = 4;//图片聊天

    /**
     * Both groups of constants are plain ints but go into separate fields: 0 to 2 belong in
     * modeType and 3 to 5 in imformationType.
     */
    static final int TYPE_VOICE = 5;//声音聊天

    private String content;

    private Bitmap bitmap;

    private int modeType;

    private int imformationType;//文字、图片或声音

    public chatMsg(String content, int modeType, int imformationType) {
        this.content = content;
        this.modeType = modeType;
        this.imformationType = imformationType;

    }

    public chatMsg(Bitmap bitmap, int modeType, int imformationType) {
        this.bitmap = bitmap;
        this.modeType = modeType;
        this.imformationType = imformationType;
    }

    /**
     * Leaves imformationType at 0, which matches no TYPE_CONTENT, TYPE_PHOTO or TYPE_VOICE case;
     * this suits time rows, where the adapter reads only the content.
     */
    public chatMsg(String content, int type) {
        this.content = content;
        this.modeType = type;
    }

    public String getContent() {
        return content;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public int getModeType() {
        return modeType;
    }

    public void setModeType(int modeType) {
        this.modeType = modeType;
    }

    public int getImformationType() {
        return imformationType;
    }

    public void setImformationType(int imformationType) {
        this.imformationType = imformationType;
    }
}
