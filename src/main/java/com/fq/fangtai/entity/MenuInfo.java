/*
 * Holds one recipe entry from the server: setAttributeWithJson fills every non-list field from one
 * flat JSON object, and the getters and setters expose them. The three lists of photo steps, tools
 * and main materials are never read from JSON, so they stay null until their setters are called.
 * Calling setAttributeWithJson again replaces all scalar fields but keeps whatever lists were set
 * before. Several keys share names with CourseDetail fields but are stored with different Java
 * types, so values are not directly interchangeable between the two classes. The class is
 * Serializable, so set lists serialize only if their element types are too.
 */
package com.fq.fangtai.entity;

import com.fq.lib.json.JSONObject;
import com.google.j2objc.annotations.ObjectiveCName;

import java.io.Serializable;
import java.util.ArrayList;

@ObjectiveCName("MenuInfo")
public class MenuInfo extends FangTaiEntity implements Serializable {
	/**
	   1.菜单ID<br>
	   2.菜单名称<br>
	   3.菜单所需时长<br>
	   4.评论人数<br>
	   5.菜单营养成分<br>
	   6.大厨相片<br>
	   7.难易度<br>
	   8.大厨分数<br>
	   9.收藏数<br>
	   10.菜单封面相片<br>
	   11.大厨名称<br>
	   12.大厨ID<br>
	   13.大厨与客户关系<br>
	   14.此菜式被点赞总次数<br>
	   15.院校ID<br>
	   16.更新日期(例如2015-07-12)<br>
	   17.菜式种类名称<br>
	   18.是否赞过此菜式0：否，1：是<br>
	   19.此菜式是否被收藏，0：未收藏，1：已收藏<br>
	   20.做此菜式的注意事项<br>
	 */
	private int id;
	private String name;
	private String weight;
	/**
	 * scorenum is an int here but a String in CourseDetail, so copying it between the two needs a
	 * conversion.
	 */
	private int scorenum;
	private String benefit;
	private String masterphoto;
	private String difficulty;
	/**
	 * masterscore is kept as a String read with optString, unlike CourseDetail's int field of the
	 * same name, so numeric use needs parsing first.
	 */
	private String masterscore;
	private int favorite;
	/**
	 * tool is a single int from the "tool" key; it is separate from toolList, which no JSON
	 * parsing in this class fills.
	 */
	private int tool;
	/**
	 * photo keeps the JSON key's name, while CourseDetail and OrderInfo store the same "photo" key
	 * in a field called photoUrl.
	 */
	private String photo;
	private String mastername;
	private int masterid;
	private String identity;
	private int total;
	private int spotid;
	private String time;
	private String categoryname;
	private int agree;
	private int isFavorite;
	private int isAgree;
	private String note;
	/** 菜谱链接URL */
	private String linkUrl;
	
	/** 此菜谱的做法，用照片描述 */
	private ArrayList<RecipePhotoStep> photoSteps;
	/** 此菜谱的做法，用工具描述 */
	private ArrayList<ToolInfo> toolList;
	/** 此菜谱的做法，用材料描述 */
	private ArrayList<MainMaterial> mainMaterials;
	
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
	public int getTool() {
		return tool;
	}
	public void setTool(int tool) {
		this.tool = tool;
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
	public int getIsFavorite() {
		return isFavorite;
	}
	public void setIsFavorite(int isFavorite) {
		this.isFavorite = isFavorite;
	}
	public int getIsAgree() {
		return isAgree;
	}
	public void setIsAgree(int isAgree) {
		this.isAgree = isAgree;
	}
	public String getNote() {
		return note;
	}
	public void setNote(String note) {
		this.note = note;
	}
	public String getLinkUrl() {
		return linkUrl;
	}
	public void setLinkUrl(String linkUrl) {
		this.linkUrl = linkUrl;
	}
	/**
	 * Returns the stored list by reference, or null; this getter and the two after it give back
	 * only what setPhotoSteps, setToolList and setMainMaterials last assigned.
	 */
	public ArrayList<RecipePhotoStep> getPhotoSteps() {
		return photoSteps;
	}
	public void setPhotoSteps(ArrayList<RecipePhotoStep> photoSteps) {
		this.photoSteps = photoSteps;
	}
	public ArrayList<ToolInfo> getToolList() {
		return toolList;
	}
	public void setToolList(ArrayList<ToolInfo> toolList) {
		this.toolList = toolList;
	}
	public ArrayList<MainMaterial> getMainMaterials() {
		return mainMaterials;
	}
	public void setMainMaterials(ArrayList<MainMaterial> mainMaterials) {
		this.mainMaterials = mainMaterials;
	}
	
	
	@Override
	public String toString() {
		// Includes the three lists, printed through their elements' toString; lists that were
		// never set appear as "null".
		return "MenuInfo [id=" + id + ", name=" + name + ", weight=" + weight + ", scorenum=" + scorenum + ", benefit=" + benefit + ", masterphoto=" + masterphoto + ", difficulty=" + difficulty
				+ ", masterscore=" + masterscore + ", favorite=" + favorite + ", tool=" + tool + ", photo=" + photo + ", mastername=" + mastername + ", masterid=" + masterid + ", identity=" + identity
				+ ", total=" + total + ", spotid=" + spotid + ", time=" + time + ", categoryname=" + categoryname + ", agree=" + agree + ", isFavorite=" + isFavorite + ", isAgree=" + isAgree + ", note="
				+ note + ", linkUrl=" + linkUrl + ", photoSteps=" + photoSteps + ", toolList=" + toolList + ", mainMaterials=" + mainMaterials + "]";
	}
	
	/**
	 * Reads the keys in an order unlike the declaration order, but each of the 23 scalar fields is
	 * written exactly once, so the order has no effect. A missing key writes the opt accessor's
	 * fallback instead of keeping the old value.
	 */
	@Override
	public void setAttributeWithJson(JSONObject obj) {
		id = obj.optInt("id");
		photo = obj.optString("photo");
		name = obj.optString("name");
		weight = obj.optString("weight");
		scorenum = obj.optInt("scorenum");
		benefit = obj.optString("benefit");
		masterphoto = obj.optString("masterphoto");
		difficulty = obj.optString("difficulty");
		mastername = obj.optString("mastername");
		masterscore = obj.optString("masterscore");
		masterid = obj.optInt("masterid");
		identity = obj.optString("identity");
		isAgree = obj.optInt("isAgree");
		isFavorite = obj.optInt("isFavorite");
		tool = obj.optInt("tool");
		total = obj.optInt("total");
		spotid = obj.optInt("spotid");
		time = obj.optString("time");
		categoryname = obj.optString("categoryname");
		agree = obj.optInt("agree");
		favorite = obj.optInt("favorite");
		note = obj.optString("note");
		// The recipe link comes from the plain key "url", as in CourseDetail.
		linkUrl = obj.optString("url");
	}

}
