/*
 * Groups three recommendation lists for one screen: large courses, advertisements and small
 * courses, where the large and small lists share the HotCourseDetail element type. Its
 * setAttributeWithJson does nothing, so the lists are filled only through their setters, and each
 * getter returns null until its setter has run.
 */
package com.fq.fangtai.entity;

import com.fq.lib.json.JSONObject;
import com.google.j2objc.annotations.ObjectiveCName;

import java.io.Serializable;
import java.util.ArrayList;

@ObjectiveCName("HotCourseInfo")
public class HotCourseInfo extends FangTaiEntity implements Serializable {
	/**推荐大课程*/
	private ArrayList<HotCourseDetail> hotBigList;
	/**推荐广告课程*/
	private ArrayList<HotAdvertise> hotAdvertiseList;
	/**推荐小课程*/
	private ArrayList<HotCourseDetail> hotSmlList;
	
	/**
	 * The empty override means that passing JSON to this object has no effect; whatever builds an
	 * instance must parse the three arrays and hand them to the setters.
	 */
	@Override
	public void setAttributeWithJson(JSONObject obj) {
		//不需要
	}

	public ArrayList<HotCourseDetail> getHotBigList() {
		return hotBigList;
	}

	public void setHotBigList(ArrayList<HotCourseDetail> hotBigList) {
		this.hotBigList = hotBigList;
	}

	public ArrayList<HotAdvertise> getHotAdvertiseList() {
		return hotAdvertiseList;
	}

	public void setHotAdvertiseList(ArrayList<HotAdvertise> hotAdvertiseList) {
		this.hotAdvertiseList = hotAdvertiseList;
	}

	public ArrayList<HotCourseDetail> getHotSmlList() {
		return hotSmlList;
	}

	public void setHotSmlList(ArrayList<HotCourseDetail> hotSmlList) {
		this.hotSmlList = hotSmlList;
	}

	@Override
	public String toString() {
		// Prints all three lists through their elements' toString; a list that was never set shows
		// as "null".
		return "HotCourseInfo [hotBigList=" + hotBigList + ", hotAdvertiseList=" + hotAdvertiseList + ", hotSmlList=" + hotSmlList + "]";
	}

}
