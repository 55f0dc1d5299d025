/*
 * Holds one entry of the user's follow list: the followed client's id, name, mobile number and
 * photo, a favorite count, and a followed flag. setAttributeWithJson copies all six values from a
 * JSON object. It passes explicit fallbacks only for the two counters, so an entry whose JSON has
 * no flag reads as followed.
 */
package com.fq.fangtai.entity;

import com.fq.lib.json.JSONObject;
import com.google.j2objc.annotations.ObjectiveCName;

import java.io.Serializable;

@ObjectiveCName("MyAttent")
public class MyAttent extends FangTaiEntity implements Serializable {
 
	/**我的关注ID*/
	private int favoriteClientId;
	
	/** 我的关注名称*/
	private String favoriteClientName;
	
	/**我的关注电话*/
	private String favoriteClientMobile;
	
	/**我的关注照片*/
	private String favoriteClientPhoto;
	
	/** 我的关注数收藏数 */
	private int favoriteNum;
	/** 是否收藏,1：收藏，0：取消收藏*/
	private int isFavorite;

	public int getFavoriteClientId() {
		return favoriteClientId;
	}

	public void setFavoriteClientId(int favoriteClientId) {
		this.favoriteClientId = favoriteClientId;
	}

	public String getFavoriteClientName() {
		return favoriteClientName;
	}

	public void setFavoriteClientName(String favoriteClientName) {
		this.favoriteClientName = favoriteClientName;
	}

	public String getFavoriteClientMobile() {
		return favoriteClientMobile;
	}

	public void setFavoriteClientMobile(String favoriteClientMobile) {
		this.favoriteClientMobile = favoriteClientMobile;
	}

	public String getFavoriteClientPhoto() {
		return favoriteClientPhoto;
	}

	public void setFavoriteClientPhoto(String favoriteClientPhoto) {
		this.favoriteClientPhoto = favoriteClientPhoto;
	}

	public int getFavoriteNum() {
		return favoriteNum;
	}

	public void setFavoriteNum(int favoriteNum) {
		this.favoriteNum = favoriteNum;
	}
	
	public int getIsFavorite() {
		return isFavorite;
	}

	public void setIsFavorite(int isFavorite) {
		this.isFavorite = isFavorite;
	}

	@Override
	public void setAttributeWithJson(JSONObject obj) {
		favoriteClientId = obj.optInt("favoriteClientId");
		favoriteClientName = obj.optString("favoriteClientName");
		favoriteClientMobile = obj.optString("favoriteClientMobile");
		favoriteClientPhoto = obj.optString("favoriteClientPhoto");
		// An explicit fallback of 0 means a missing favoriteNum reads as no favorites.
		favoriteNum = obj.optInt("favoriteNum",0);
		// The fallback is 1, not 0, so an entry sent without "isFavorite" counts as followed;
		// after parsing, only an explicit 0 from the JSON or a call to setIsFavorite marks it as
		// not followed.
		isFavorite = obj.optInt("isFavorite",1);
	} 
}
