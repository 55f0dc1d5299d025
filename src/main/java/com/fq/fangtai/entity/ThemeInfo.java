/*
 * Groups three lists, of ThemeAdvertise, ThemeHot and ThemeNormal entries, which arrive only
 * through their setters. setAttributeWithJson reads nothing, so the lists are null before the
 * setters run.
 */
package com.fq.fangtai.entity;

import com.fq.lib.json.JSONObject;
import com.google.j2objc.annotations.ObjectiveCName;

import java.io.Serializable;
import java.util.ArrayList;

@ObjectiveCName("ThemeInfo")
public class ThemeInfo extends FangTaiEntity implements Serializable {
	private ArrayList<ThemeAdvertise> advertiseList;
	private ArrayList<ThemeHot> hotList;
	private ArrayList<ThemeNormal> normalList;

	/**
	 * The empty body ignores jo entirely, so a parse call leaves all three lists as they were.
	 */
	@Override
	public void setAttributeWithJson(JSONObject jo) {
	}

	public ArrayList<ThemeAdvertise> getAdvertiseList() {
		return advertiseList;
	}

	public void setAdvertiseList(ArrayList<ThemeAdvertise> advertiseList) {
		this.advertiseList = advertiseList;
	}

	public ArrayList<ThemeHot> getHotList() {
		return hotList;
	}

	public void setHotList(ArrayList<ThemeHot> hotList) {
		this.hotList = hotList;
	}

	public ArrayList<ThemeNormal> getNormalList() {
		return normalList;
	}

	public void setNormalList(ArrayList<ThemeNormal> normalList) {
		this.normalList = normalList;
	}

	@Override
	public String toString() {
		// Null lists print as "null", and non-null ones print through each element's toString.
		return "ThemeInfo [advertiseList=" + advertiseList + ", hotList="
				+ hotList + ", normalList=" + normalList + "]";
	}

}
