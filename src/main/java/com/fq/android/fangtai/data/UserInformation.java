/*
 * Read-only holder of the profile fields: nickname, sex, phone, email, level, health type, two
 * counts and user type. It has no setters and no constructor, so its fields can only be filled by
 * reflection, such as a JSON parser.
 */
package com.fq.android.fangtai.data;

/**
 * The profile inside the login answer (data.userInfomation), read by AccountManager when it saves the account.
 */
public class UserInformation {
    private String nickName;
    /**
     * sex is an int here, while UserHomeBean holds the same kind of value as a String.
     */
    private int sex;
    private String tel;
    private String email;
    private int level;
    private String healthType;
    private int count;
    private int buyCount;
    private int userType;

    public String getNickName() {
        return nickName;
    }

    public int getSex() {
        return sex;
    }

    public String getTel() {
        return tel;
    }

    public String getEmail() {
        return email;
    }

    public int getLevel() {
        return level;
    }

    public String getHealthType() {
        return healthType;
    }

    public int getCount() {
        return count;
    }

    public int getBuyCount() {
        return buyCount;
    }

    public int getUserType() {
        return userType;
    }
}
