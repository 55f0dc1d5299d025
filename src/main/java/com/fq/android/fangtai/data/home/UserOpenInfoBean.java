package com.fq.android.fangtai.data.home;

import android.text.TextUtils;

/**
 * A user's open info as the device cloud returns it (GET user/{user_id}/open_info): id, nickname
 * and avatar; the phone is filled in from the current home's user list.
 */
public class UserOpenInfoBean {

    private String user_id;
    private String nickname;
    private String avatar;
    private String phone;

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    /**
     * The account name (the phone) that the account server's lookup by phone takes, or the nickname
     * when the phone is not known.
     */
    public String getName() {
        return TextUtils.isEmpty(phone) ? nickname : phone;
    }
}
