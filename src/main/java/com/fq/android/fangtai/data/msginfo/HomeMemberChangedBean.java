package com.fq.android.fangtai.data.msginfo;

/**
 * Push of a change of a home's members (notify types 4, 9, 12): type "add", "remove" or "delete" of the member user_id.
 */
public class HomeMemberChangedBean {
    private String home_id;
    private int user_id;
    private String type;
    private String role;
    private String name;

    public String getHome_id() {
        return home_id;
    }

    public int getUser_id() {
        return user_id;
    }

    public String getType() {
        return type;
    }

    public String getRole() {
        return role;
    }

    public String getName() {
        return name;
    }
}
