/*
 * Wraps a single image address read from the JSON key photo, the same key CourseOrder reads into
 * its own photoUrl field.
 */
package com.fq.fangtai.entity;

import com.fq.lib.json.JSONObject;
import com.google.j2objc.annotations.ObjectiveCName;

import java.io.Serializable;

@SuppressWarnings("serial")
@ObjectiveCName("PhotoUrl")
public class PhotoUrl extends FangTaiEntity implements Serializable {
	private String photoUrl;

	@Override
	public void setAttributeWithJson(JSONObject jsonObject) {
		this.photoUrl = jsonObject.optString("photo");
	}

	public String getPhotoUrl() {
		return photoUrl;
	}

	public void setPhotoUrl(String photoUrl) {
		this.photoUrl = photoUrl;
	}

}
