/*
 * Holds one homework entry from the recipe service: setAttributeWithJson fills every field from
 * one JSON object, and the getters and setters then read or overwrite those fields.
 */
package com.fq.fangtai.entity;

import com.fq.lib.json.JSONObject;
import com.google.j2objc.annotations.ObjectiveCName;

@ObjectiveCName("SimpleWork")
public class SimpleWork extends FangTaiEntity {

	private int id;
	private String ehPhotoUrl;
	private String comment;
	private String mark;
	private String ecPhotoUrl;
	private String userName;
	private String isSelect;

	@Override
	public void setAttributeWithJson(JSONObject json) {
		// The JSON keys differ from some field names: "ehPhoto" and "ecPhoto" fill the two photo
		// URL fields, and "username" fills userName, so renaming a key on either side breaks the
		// mapping without any error.
		this.id = json.optInt("id");
		this.ehPhotoUrl = json.optString("ehPhoto");
		this.comment = json.optString("comment");
		this.mark = json.optString("mark");
		this.ecPhotoUrl = json.optString("ecPhoto");
		this.userName = json.optString("username");
		// isSelect stays the raw string from the payload rather than a boolean, so callers must
		// compare its text themselves.
		this.isSelect = json.optString("isSelect");
	}

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getEhPhotoUrl() {
		return ehPhotoUrl;
	}

	public void setEhPhotoUrl(String ehPhotoUrl) {
		this.ehPhotoUrl = ehPhotoUrl;
	}

	public String getComment() {
		return comment;
	}

	public void setComment(String comment) {
		this.comment = comment;
	}

	public String getMark() {
		return mark;
	}

	public void setMark(String mark) {
		this.mark = mark;
	}

	public String getEcPhotoUrl() {
		return ecPhotoUrl;
	}

	public void setEcPhotoUrl(String ecPhotoUrl) {
		this.ecPhotoUrl = ecPhotoUrl;
	}

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public String getIsSelect() {
		return isSelect;
	}

	public void setIsSelect(String isSelect) {
		this.isSelect = isSelect;
	}


}
