/*
 * Extends UserOpenInfoBean with a member's remark name, role code, expire_time, join flag and
 * invite id, and turns them into display text. getName picks the best name available, and
 * getRoleName maps the role code to a label from the app's string resources.
 */
package com.fq.android.fangtai.data.home;

import android.text.TextUtils;

import com.fq.android.fangtai.MyApplication;
import com.fq.android.fangtai.R;

public class HomeMemberBean extends UserOpenInfoBean {

    private String remarkName;
    private int role;
    private long expire_time;
    /**
     * Starts true, and only setJoin changes it.
     */
    private boolean isJoin = true;
    private String inviteId;

    public String getRemarkName() {
        return remarkName;
    }

    public void setRemarkName(String remarkName) {
        this.remarkName = remarkName;
    }

    public int getRole() {
        return role;
    }

    public void setRole(int role) {
        this.role = role;
    }

    public long getExpire_time() {
        return expire_time;
    }

    public void setExpire_time(long expire_time) {
        this.expire_time = expire_time;
    }

    public void setJoin(boolean join) {
        isJoin = join;
    }

    public boolean isJoin() {
        return isJoin;
    }

    public String getInviteId() {
        return inviteId;
    }

    public void setInviteId(String inviteId) {
        this.inviteId = inviteId;
    }

    @Override
    public String getName() {
        // Falls back from remarkName to nickname to phone; TextUtils.isEmpty treats null and ""
        // alike, so a remarkName of "" with nickname "Ann" yields "Ann". The phone is returned
        // even when it is empty too.
        return TextUtils.isEmpty(remarkName) ? (TextUtils.isEmpty(getNickname()) ? getPhone() : getNickname()) : remarkName;
    }

    public String getRoleName() {
        String type;
        // Role 1 gets the admin label, and 2 and 3 share the forever label. Any other value,
        // including 0 when the role was never set, gets the temporary label.
        switch (getRole()) {
            case 1:
                type = MyApplication.getApp().getString(R.string.type_member_admin);
                break;
            case 2:
            case 3:
                type = MyApplication.getApp().getString(R.string.type_member_forever);
                break;
            default:
                type = MyApplication.getApp().getString(R.string.type_member_temporary);
                break;
        }
        return type;
    }

    @Override
    public String toString() {
        // Adds the inherited user_id, nickname and avatar through their getters, but leaves out
        // isJoin and inviteId.
        return "HomeMemberBean{" +
                "remarkName='" + remarkName + '\'' +
                ", role=" + role +
                ", expire_time=" + expire_time +
                ", user_id=" + getUser_id() +
                ", nickname=" + getNickname() +
                ", avatar=" + getAvatar() +
                '}';
    }
}
