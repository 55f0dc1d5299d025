/*
 * Holds the full detail of one course as the server sends it: setAttributeWithJson copies each
 * scalar value out of one flat JSON object into the fields below, and the getters and setters
 * expose them. The recipe list and the photo album are never read from JSON, so they stay null
 * until setCourseRecipeList and setCoursePhotoList are called. Calling setAttributeWithJson again
 * on the same instance replaces every scalar field but leaves both lists as they were. The class
 * is Serializable, so an instance with non-null lists serializes only if CourseRecipe is
 * Serializable too. @ObjectiveCName fixes the name the j2objc translation gives the class.
 */
package com.fq.fangtai.entity;

import com.fq.lib.json.JSONObject;
import com.google.j2objc.annotations.ObjectiveCName;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 课程信息
 */
@ObjectiveCName("CourseDetail")
public class CourseDetail extends FangTaiEntity implements Serializable {

	/** 课程ID */
	private int id;
	/**
	 * 课程状态<br>
	 * 1：新添加的<br>
	 * 2：原有的
	 */
	private int state;
	/** 是否已经赞过1 是 0 否 */
	private int isAgree;
	/** 是否收藏 1 是 0 否 */
	private int isFavorite;
	/** 评分0：未评分 1：已评分 */
	private int isScore;
	/** 标题 */
	private String name;
	/** 描述 */
	private String content;
	/** 院方费用 */
	private String fee;
	/** 收藏人数 */
	private int favorite;
	/** 赞次数 */
	private int agree;
	/** 课程封面照片 */
	private String photoUrl;
	/** 报名人数总和（分母） */
	private int total;
	/** 院方ID */
	private int spotid;
	/** 院方名称 */
	private String spotname;
	/** 上课时间：例如2015-06-23 13:00:00, 多天用@符号分割 */
	private String time;
	/** 城市名称 */
	private String cityname;
	/** 本次上课时间 */
	private String date;
	/** 城市ID */
	private int cityid;
	/** 评分人数 */
	private String scorenum;
	/** 院方注册的电话 */
	private String hotline;
	/** 主厨（师父）的相片 */
	private String masterphoto;
	/** 主厨（师父）的评分 */
	private int masterscore;
	/** 上课时间 */
	private String weeks;
	/** 主厨（师父）ID */
	private int masterid;
	/** 主厨（师父）姓名 */
	private String mastername;
	/** 客户与主厨关系 */
	private String identity;
	/** 此课程已经剩余几个名额 */
	private int remain;

	// 院方信息

	/** 院方详细地址 */
	private String address;
	/** 菜系，例如中式 */
	private String categoryname;
	/** 课程时间 */
	private String spottime;

	/** 课程链接URL */
	private String linkUrl;
	/** 院方信息的URL */
	private String shopUrl;
	/** 立即评分的URL 课程菜谱下，放置点击评分时显示的URL */
	private String scoreUrl;
	/** 主厨（个人信息）的URL */
	private String masterUrl;

	// 课程菜谱
	private ArrayList<CourseRecipe> CourseRecipeList;

	// 课程相册
	private ArrayList<String> coursePhotoList;

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public int getIsAgree() {
		return isAgree;
	}

	public void setIsAgree(int isAgree) {
		this.isAgree = isAgree;
	}

	public int getIsFavorite() {
		return isFavorite;
	}

	public void setIsFavorite(int isFavorite) {
		this.isFavorite = isFavorite;
	}

	public int getIsScore() {
		return isScore;
	}

	public void setIsScore(int isScore) {
		this.isScore = isScore;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public String getFee() {
		return fee;
	}

	public void setFee(String fee) {
		this.fee = fee;
	}

	public int getFavorite() {
		return favorite;
	}

	public void setFavorite(int favorite) {
		this.favorite = favorite;
	}

	public int getAgree() {
		return agree;
	}

	public void setAgree(int agree) {
		this.agree = agree;
	}

	public String getPhotoUrl() {
		return photoUrl;
	}

	public void setPhotoUrl(String photoUrl) {
		this.photoUrl = photoUrl;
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

	/**
	 * Returns the raw string as parsed; a course held on several days keeps its '@' separators,
	 * and nothing in this class splits them, so callers must split the value themselves.
	 */
	public String getTime() {
		return time;
	}

	public void setTime(String time) {
		this.time = time;
	}

	public String getCityname() {
		return cityname;
	}

	public void setCityname(String cityname) {
		this.cityname = cityname;
	}

	public String getDate() {
		return date;
	}

	public void setDate(String date) {
		this.date = date;
	}

	public int getCityid() {
		return cityid;
	}

	public void setCityid(int cityid) {
		this.cityid = cityid;
	}

	public String getScorenum() {
		return scorenum;
	}

	public void setScorenum(String scorenum) {
		this.scorenum = scorenum;
	}

	public String getHotline() {
		return hotline;
	}

	public void setHotline(String hotline) {
		this.hotline = hotline;
	}

	public String getMasterphoto() {
		return masterphoto;
	}

	public void setMasterphoto(String masterphoto) {
		this.masterphoto = masterphoto;
	}

	public int getMasterscore() {
		return masterscore;
	}

	public void setMasterscore(int masterscore) {
		this.masterscore = masterscore;
	}

	public String getWeeks() {
		return weeks;
	}

	public void setWeeks(String weeks) {
		this.weeks = weeks;
	}

	public int getMasterid() {
		return masterid;
	}

	public void setMasterid(int masterid) {
		this.masterid = masterid;
	}

	public String getMastername() {
		return mastername;
	}

	public void setMastername(String mastername) {
		this.mastername = mastername;
	}

	public String getIdentity() {
		return identity;
	}

	public void setIdentity(String identity) {
		this.identity = identity;
	}

	/**
	 * remain comes straight from the "remain" key and is not computed from total or from any other
	 * field here.
	 */
	public int getRemain() {
		return remain;
	}

	public void setRemain(int remain) {
		this.remain = remain;
	}

	public String getAddress() {
		return address;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public String getCategoryname() {
		return categoryname;
	}

	public void setCategoryname(String categoryname) {
		this.categoryname = categoryname;
	}

	public String getSpottime() {
		return spottime;
	}

	public void setSpottime(String spottime) {
		this.spottime = spottime;
	}

	public String getSpotname() {
		return spotname;
	}

	public void setSpotname(String spotname) {
		this.spotname = spotname;
	}

	/**
	 * Returns the stored list itself, not a copy, so a caller that edits it changes this object.
	 * It is null until setCourseRecipeList runs, because setAttributeWithJson never fills it.
	 */
	public ArrayList<CourseRecipe> getCourseRecipeList() {
		return CourseRecipeList;
	}

	/**
	 * The parameter differs from the field only in the case of its first letter, so this bare
	 * assignment writes the field without needing this.
	 */
	public void setCourseRecipeList(ArrayList<CourseRecipe> courseRecipeList) {
		CourseRecipeList = courseRecipeList;
	}

	/**
	 * Like the recipe list, the album is not parsed from JSON and is returned by reference; it
	 * stays null until setCoursePhotoList assigns it.
	 */
	public ArrayList<String> getCoursePhotoList() {
		return coursePhotoList;
	}

	public void setCoursePhotoList(ArrayList<String> coursePhotoList) {
		this.coursePhotoList = coursePhotoList;
	}

	public int getState() {
		return state;
	}

	public void setState(int state) {
		this.state = state;
	}

	public String getShopUrl() {
		return shopUrl;
	}

	public void setShopUrl(String shopUrl) {
		this.shopUrl = shopUrl;
	}

	public String getScoreUrl() {
		return scoreUrl;
	}

	public void setScoreUrl(String scoreUrl) {
		this.scoreUrl = scoreUrl;
	}

	public String getMasterUrl() {
		return masterUrl;
	}

	public void setMasterUrl(String masterUrl) {
		this.masterUrl = masterUrl;
	}

	public String getLinkUrl() {
		return linkUrl;
	}

	public void setLinkUrl(String linkUrl) {
		this.linkUrl = linkUrl;
	}

	@Override
	public String toString() {
		// Concatenates every field, including both lists, whose elements print through their own
		// toString; null fields and null lists appear as "null".
		return "CourseDetail [id=" + id + ", state=" + state + ", isAgree=" + isAgree + ", isFavorite=" + isFavorite
				+ ", isScore=" + isScore + ", name=" + name + ", content=" + content + ", fee=" + fee
				+ ", favorite=" + favorite + ", agree=" + agree + ", photoUrl=" + photoUrl + ", total=" + total
				+ ", spotid=" + spotid + ", spotname=" + spotname + ", time=" + time + ", cityname=" + cityname
				+ ", date=" + date + ", cityid=" + cityid + ", scorenum=" + scorenum + ", hotline=" + hotline
				+ ", masterphoto=" + masterphoto + ", masterscore=" + masterscore + ", weeks=" + weeks + ", masterid="
				+ masterid + ", mastername=" + mastername + ", identity=" + identity + ", remain=" + remain
				+ ", address=" + address + ", categoryname=" + categoryname + ", spottime=" + spottime + ", linkUrl="
				+ linkUrl + ", shopUrl=" + shopUrl + ", scoreUrl=" + scoreUrl + ", masterUrl=" + masterUrl
				+ ", CourseRecipeList=" + CourseRecipeList + ", coursePhotoList=" + coursePhotoList + "]";
	}

	/**
	 * Overwrites the fields in one pass using opt accessors, so a key missing from the JSON writes
	 * the accessor's fallback instead of throwing. A partial JSON object therefore resets the
	 * fields it lacks rather than keeping their earlier values. Some server keys differ from the
	 * field names, as the lines below show, and a key spelled wrongly fails silently.
	 */
	@Override
	public void setAttributeWithJson(JSONObject object) {

		id = object.optInt("id");
		state = object.optInt("state");
		isAgree = object.optInt("isAgree");
		isFavorite = object.optInt("isFavorite");
		isScore = object.optInt("isScore");
		name = object.optString("name");
		content = object.optString("content");
		fee = object.optString("fee");
		favorite = object.optInt("favorite");
		agree = object.optInt("agree");
		// The cover URL arrives under the key "photo", not "photoUrl".
		photoUrl = object.optString("photo");
		total = object.optInt("total");
		spotid = object.optInt("spotid");
		spotname = object.optString("spotname");
		time = object.optString("time");
		cityname = object.optString("cityname");
		date = object.optString("date");
		cityid = object.optInt("cityid");
		// scorenum is kept as a String and read with optString here, while MenuInfo reads the same
		// key into an int, so moving values between the two needs a conversion.
		scorenum = object.optString("scorenum");
		hotline = object.optString("hotline");
		masterphoto = object.optString("masterphoto");
		// masterscore is an int here, but MenuInfo keeps the key of the same name as a String.
		masterscore = object.optInt("masterscore");
		weeks = object.optString("weeks");
		masterid = object.optInt("masterid");
		mastername = object.optString("mastername");
		identity = object.optString("identity");
		remain = object.optInt("remain");
		address = object.optString("address");
		categoryname = object.optString("categoryname");
		spottime = object.optString("spottime");
		// These three URL keys are all lower case ("shopurl", "scoreurl", "masterurl"), unlike the
		// camel-case fields, and must match the server's spelling exactly.
		shopUrl = object.optString("shopurl");
		scoreUrl = object.optString("scoreurl");
		masterUrl = object.optString("masterurl");
		// The course link is read from the plain key "url".
		linkUrl = object.optString("url");

	}

}
