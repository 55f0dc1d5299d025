/*
 * Holds one recipe's summary fields, parsed from a JSONObject in setAttributeWithJson and
 * otherwise passed through plain getters and setters. Unlike RecipeDetail it has no step, tool or
 * material lists, adds total and spotid, and keeps benefit and masterscore as strings. The parse
 * reads sixteen of the nineteen fields. favorite, photo and mastername are never touched by it and
 * change only through their setters.
 */
package com.fq.fangtai.entity;

import com.fq.lib.json.JSONObject;
import com.google.j2objc.annotations.ObjectiveCName;

import java.io.Serializable;

/**
 * The j2objc annotation keeps the Objective-C class name equal to the Java name.
 */
@ObjectiveCName("RecipeInfo")
public class RecipeInfo extends FangTaiEntity implements Serializable {
    private int id;
    private String name;
    private String weight;
    private int scorenum;
    /**
     * Kept as a String and read with optString, while RecipeDetail keeps benefit as an int. Code
     * copying values between the two classes has to convert, and masterscore has the same
     * mismatch.
     */
    private String benefit;
    private String masterphoto;
    private String difficulty;
    private String masterscore;
    private int favorite;
    private String photo;
    private String mastername;
    private int masterid;
    private String identity;
    private int total;
    private int spotid;
    private String time;
    private String categoryname;
    private int agree;
    private String note;

    @Override
    public void setAttributeWithJson(JSONObject jo) {
        // Each call overwrites the sixteen fields it reads, so an earlier parse is replaced, not
        // merged. favorite, photo and mastername keep whatever they held before the call.
        id = jo.optInt("id");
        name = jo.optString("name");
        weight = jo.optString("weight");
        scorenum = jo.optInt("scorenum");
        benefit = jo.optString("benefit");
        masterphoto = jo.optString("masterphoto");
        difficulty = jo.optString("difficulty");
        masterscore = jo.optString("masterscore");
        masterid = jo.optInt("masterid");
        identity = jo.optString("identity");
        total = jo.optInt("total");
        spotid = jo.optInt("spotid");
        time = jo.optString("time");
        categoryname = jo.optString("categoryname");
        agree = jo.optInt("agree");
        // The two-argument form makes null the fallback, so a missing note key leaves note null.
        // The other string fields instead get optString's one-argument default.
        note = jo.optString("note",null);
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getWeight() {
        return weight;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }

    public int getScorenum() {
        return scorenum;
    }

    public void setScorenum(int scorenum) {
        this.scorenum = scorenum;
    }

    public String getBenefit() {
        return benefit;
    }

    public void setBenefit(String benefit) {
        this.benefit = benefit;
    }

    public String getMasterphoto() {
        return masterphoto;
    }

    public void setMasterphoto(String masterphoto) {
        this.masterphoto = masterphoto;
    }

    public String getDifficulty() {
        return difficulty;
    }

    public void setDifficulty(String difficulty) {
        this.difficulty = difficulty;
    }

    public String getMasterscore() {
        return masterscore;
    }

    public void setMasterscore(String masterscore) {
        this.masterscore = masterscore;
    }

    public int getFavorite() {
        return favorite;
    }

    public void setFavorite(int favorite) {
        this.favorite = favorite;
    }

    public String getPhoto() {
        return photo;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public String getMastername() {
        return mastername;
    }

    public void setMastername(String mastername) {
        this.mastername = mastername;
    }

    public int getMasterid() {
        return masterid;
    }

    public void setMasterid(int masterid) {
        this.masterid = masterid;
    }

    public String getIdentity() {
        return identity;
    }

    public void setIdentity(String identity) {
        this.identity = identity;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public int getSpotid() {
        return spotid;
    }

    public void setSpotid(int spotid) {
        this.spotid = spotid;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getCategoryname() {
        return categoryname;
    }

    public void setCategoryname(String categoryname) {
        this.categoryname = categoryname;
    }

    public int getAgree() {
        return agree;
    }

    public void setAgree(int agree) {
        this.agree = agree;
    }
    /**
     * Can return null when the parsed JSON had no note key, so callers should check before using
     * the text.
     */
    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }

    @Override
    public String toString() {
        // A null note or name prints as "null", because string concatenation renders a null
        // reference that way.
        return "RecipeInfo [id=" + id + ", name=" + name + ", weight="
                + weight + ", scorenum=" + scorenum + ", benefit=" + benefit
                + ", masterphoto=" + masterphoto + ", difficulty=" + difficulty
                + ", masterscore=" + masterscore + ", favorite=" + favorite
                + ", photo=" + photo + ", mastername=" + mastername
                + ", masterid=" + masterid + ", identity=" + identity
                + ", total=" + total + ", spotid=" + spotid + ", time=" + time
                + ", categoryname=" + categoryname + ", agree=" + agree + ", note="
                + note + "]";
    }
}
