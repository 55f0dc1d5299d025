/*
 * Holds the full record of one recipe, filled in two separate ways. setAttributeWithJson copies
 * seventeen scalar values out of a JSONObject. The step, tool and main material lists are never
 * read from JSON and change only through their setters. Neither path clears the other's fields, so
 * the scalar parse and the list setters can run in either order.
 */
package com.fq.fangtai.entity;

import com.fq.lib.json.JSONObject;
import com.google.j2objc.annotations.ObjectiveCName;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * The j2objc annotation exports this class to Objective-C as MenuInfo rather than RecipeDetail.
 * Because the class is Serializable, serializing an instance with non-null lists also needs their
 * elements to be serializable.
 */
@ObjectiveCName("MenuInfo")
public class RecipeDetail extends FangTaiEntity implements Serializable {
    private int id;
    private String name;
    private String weight;
    private int scorenum;
    /**
     * Stored as an int and read with optInt, whereas RecipeInfo keeps the same key as a String.
     * masterscore differs between the two classes in the same way, so moving values across needs a
     * conversion.
     */
    private int benefit;
    private String masterphoto;
    private String difficulty;
    private int masterscore;
    private int favorite;
    private String photoUrl;
    private String mastername;
    private int masterid;
    private String identity;
    private String time;
    private String categoryname;
    private int agree;
    /**
     * 一些提醒，比如用不用水泡发
     */
    private String note;
    private ArrayList<RecipePhotoStep> recipeList; //步骤
    /**
     * toolList and mainMaterialList, like recipeList, stay null after construction and after
     * setAttributeWithJson. Readers must cope with null until a setter has run.
     */
    private ArrayList<ToolInfo> toolList;
    private ArrayList<MainMaterial> mainMaterialList;

    @Override
    public void setAttributeWithJson(JSONObject jo) {
        // Each call overwrites all seventeen scalar fields from jo, so parsing a second object
        // replaces the earlier values rather than merging them. A key missing from jo gets
        // optInt's or optString's default, not the previous value.
        id = jo.optInt("id");
        name = jo.optString("name");
        weight = jo.optString("weight");
        scorenum = jo.optInt("scorenum");
        benefit = jo.optInt("benefit");
        masterphoto = jo.optString("masterphoto");
        difficulty = jo.optString("difficulty");
        masterscore = jo.optInt("masterscore");
        favorite = jo.optInt("favorite");
        // The JSON key is "photo" although the field is photoUrl, so the key string, not the field
        // name, ties this value to the data.
        photoUrl = jo.optString("photo");
        mastername = jo.optString("mastername");
        masterid = jo.optInt("masterid");
        identity = jo.optString("identity");
        time = jo.optString("time");
        categoryname = jo.optString("categoryname");
        agree = jo.optInt("agree");
        note = jo.optString("note");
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

    public int getBenefit() {
        return benefit;
    }

    public void setBenefit(int benefit) {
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

    public int getMasterscore() {
        return masterscore;
    }

    public void setMasterscore(int masterscore) {
        this.masterscore = masterscore;
    }

    public int getFavorite() {
        return favorite;
    }

    public void setFavorite(int favorite) {
        this.favorite = favorite;
    }

    public String getPhotoUrl() {
        return photoUrl;
    }

    public void setPhotoUrl(String photoUrl) {
        this.photoUrl = photoUrl;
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

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }

    /**
     * Returns the stored list itself, not a copy, so edits through it change this object. It is
     * null until setRecipeList runs.
     */
    public ArrayList<RecipePhotoStep> getRecipeList() {
        return recipeList;
    }

    /**
     * Keeps the caller's list reference, so later changes the caller makes to that list show up
     * here too.
     */
    public void setRecipeList(ArrayList<RecipePhotoStep> recipeList) {
        this.recipeList = recipeList;
    }

    public ArrayList<ToolInfo> getToolList() {
        return toolList;
    }

    public void setToolList(ArrayList<ToolInfo> toolList) {
        this.toolList = toolList;
    }

    public ArrayList<MainMaterial> getMainMaterialList() {
        return mainMaterialList;
    }

    public void setMainMaterialList(ArrayList<MainMaterial> mainMaterialList) {
        this.mainMaterialList = mainMaterialList;
    }

	@Override
	public String toString() {
		// Null lists print as "null", and non-null lists print through each element's own
		// toString, so the output grows with the number of steps, tools and materials.
		return "RecipeDetail [id=" + id + ", name=" + name + ", weight="
				+ weight + ", scorenum=" + scorenum + ", benefit=" + benefit
				+ ", masterphoto=" + masterphoto + ", difficulty=" + difficulty
				+ ", masterscore=" + masterscore + ", favorite=" + favorite
				+ ", photoUrl=" + photoUrl + ", mastername=" + mastername
				+ ", masterid=" + masterid + ", identity=" + identity
				+ ", time=" + time + ", categoryname=" + categoryname
				+ ", agree=" + agree + ", note=" + note + ", recipeList="
				+ recipeList + ", toolList=" + toolList + ", mainMaterialList="
				+ mainMaterialList + "]";
	}
    
    
}
