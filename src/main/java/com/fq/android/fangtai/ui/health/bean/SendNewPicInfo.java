package com.fq.android.fangtai.ui.health.bean;

/**
 * Event to the chat screen that the function panel did something: 1 a photo was taken, 2 photos
 * were picked, 3 the panel is ready. The chat then closes its panels and scrolls to the end.
 */
public class SendNewPicInfo {
    private int type;

    public SendNewPicInfo(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
