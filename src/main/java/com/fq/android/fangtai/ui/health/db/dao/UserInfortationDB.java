/*
 * Maps the userinfortation table, holding the user's name, picture, sex and age plus the most
 * recent problem id and doctor picture, with a second pair under recent_vip names. The class has
 * only plain getters and setters, with no logic.
 */
package com.fq.android.fangtai.ui.health.db.dao;

import com.lidroid.xutils.db.annotation.Column;
import com.lidroid.xutils.db.annotation.NoAutoIncrement;
import com.lidroid.xutils.db.annotation.Table;

@Table(name = "userinfortation")
public class UserInfortationDB {
    /**
     * Fixed at 1 and never generated, so instances share this key unless setId is called.
     */
    @Column(column = "id")
    @NoAutoIncrement
    private int id = 1;
    @Column(column = "user_name")
    private String user_name;
    @Column(column = "user_picture")
    private String user_picture;
    /**
     * Problem ids are kept as String here, while QuestionDetail's problem_id is an int, so lookups
     * between them need a conversion.
     */
    @Column(column = "recent_problem_id")
    private String recent_problem_id;
    @Column(column = "recent_doctor_pic")
    private String recent_doctor_pic;
    /**
     * Wrapper types let sex and age stay null when unset, unlike the primitive id.
     */
    @Column(column = "user_sex")
    private Boolean user_sex;
    @Column(column = "user_age")
    private Integer user_age;
    /**
     * These mirror the two recent_ fields above under vip names and are stored independently of
     * them.
     */
    @Column(column = "recent_vip_problem_id")
    private String recent_vip_problem_id;
    @Column(column = "recent_vip_doctor_pic")
    private String recent_vip_doctor_pic;


    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getUser_name() {
        return user_name;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public String getUser_picture() {
        return user_picture;
    }

    public void setUser_picture(String user_picture) {
        this.user_picture = user_picture;
    }

    public String getRecent_problem_id() {
        return recent_problem_id;
    }

    public void setRecent_problem_id(String recent_problem_id) {
        this.recent_problem_id = recent_problem_id;
    }

    public String getRecent_doctor_pic() {
        return recent_doctor_pic;
    }

    public void setRecent_doctor_pic(String recent_doctor_pic) {
        this.recent_doctor_pic = recent_doctor_pic;
    }

    public Boolean getUser_sex() {
        return user_sex;
    }

    public void setUser_sex(Boolean user_sex) {
        this.user_sex = user_sex;
    }

    public Integer getUser_age() {
        return user_age;
    }

    public void setUser_age(Integer user_age) {
        this.user_age = user_age;
    }

    public String getRecent_vip_problem_id() {
        return recent_vip_problem_id;
    }

    public void setRecent_vip_problem_id(String recent_vip_problem_id) {
        this.recent_vip_problem_id = recent_vip_problem_id;
    }

    public String getRecent_vip_doctor_pic() {
        return recent_vip_doctor_pic;
    }

    public void setRecent_vip_doctor_pic(String recent_vip_doctor_pic) {
        this.recent_vip_doctor_pic = recent_vip_doctor_pic;
    }

}
