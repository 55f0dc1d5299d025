package com.fq.fangtai.entity;

import com.fq.lib.json.JSONObject;

import java.io.Serializable;

/**
 * The signed-in user of the old screens (one per process): filled from the "clientInfo" of the
 * login answer (also when handed the whole answer, as LoginActivity does) and changed by the
 * profile screens. A logout fills it from an empty object, which
 * clears it (id 0).
 */
public class User extends FangTaiEntity implements Serializable {
    private static User instance;

    /** The head picture drawn on the device (a Bitmap), shown before the uploaded one arrives. */
    public Object headerBitmap;
    private int id;
    private String userName;
    private String mobile;
    private String password;
    private String photo;
    private String background;
    private String sex;
    private String address;
    private String message;
    private int score;

    public static synchronized User getInstance() {
        if (instance == null) {
            instance = new User();
        }
        return instance;
    }

    @Override
    public void setAttributeWithJson(JSONObject obj) {
        if (obj == null) {
            return;
        }
        if (obj.optJSONObject("clientInfo") != null) {
            obj = obj.optJSONObject("clientInfo");
        }
        id = obj.optInt("id");
        userName = obj.optString("name");
        mobile = obj.optString("mobile");
        photo = obj.optString("photo");
        background = obj.optString("background");
        sex = obj.optString("sex");
        address = obj.optString("address");
        message = obj.optString("message");
        score = obj.optInt("point");
    }

    public int getId() {
        return id;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getPhoto() {
        return photo;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public String getBackground() {
        return background;
    }

    public void setBackground(String background) {
        this.background = background;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    /** The count of unread notices, as the server gives it. */
    public String getMessage() {
        return message;
    }

    public int getScore() {
        return score;
    }

    public void setScore(int score) {
        this.score = score;
    }
}
