package com.fq.android.fangtai.data.home;

/**
 * One entry of a home's user_list: the member's id and phone, role (1 admin, 2 and 3 forever,
 * others temporary) and, for a temporary member, when the membership ends (ms, 0 for never).
 */
public class HomeUser {

    private String user_id;
    private String phone;
    private int role;
    private long expire_time;

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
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
}
