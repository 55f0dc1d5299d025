package com.fq.android.fangtai.data;

/**
 * A user's profile inside UserDetailInfoBean: the nickname and the head picture.
 */
public class MyUserData {
    private String nickName;
    private Picture titlePicture;

    public String getNickName() {
        return nickName;
    }

    public Picture getTitlePicture() {
        return titlePicture;
    }
}
