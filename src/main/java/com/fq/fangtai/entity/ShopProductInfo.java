/*
 * Groups four lists, of ProductAdvertise, ProductCare, ProductHot and ProductInfo entries, that
 * callers fill through the setters. setAttributeWithJson is empty, so parsing JSON into this
 * object sets nothing and every list stays null until set.
 */
package com.fq.fangtai.entity;

import com.fq.lib.json.JSONObject;
import com.google.j2objc.annotations.ObjectiveCName;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * The j2objc annotation exports this class to Objective-C as HotCourseInfo, not ShopProductInfo,
 * so native code must use that name.
 */
@ObjectiveCName("HotCourseInfo")
public class ShopProductInfo extends FangTaiEntity implements Serializable {
	private ArrayList<ProductAdvertise> advertiseList;
	private ArrayList<ProductCare> careList;
	private ArrayList<ProductHot> hotList;
	private ArrayList<ProductInfo> infoList;

	/**
	 * The empty body keeps nothing from jo, so the lists have to be built elsewhere and passed to
	 * the setters.
	 */
	@Override
	public void setAttributeWithJson(JSONObject jo) {
	}

	public ArrayList<ProductAdvertise> getAdvertiseList() {
		return advertiseList;
	}

	public void setAdvertiseList(ArrayList<ProductAdvertise> advertiseList) {
		this.advertiseList = advertiseList;
	}

	public ArrayList<ProductCare> getCareList() {
		return careList;
	}

	public void setCareList(ArrayList<ProductCare> careList) {
		this.careList = careList;
	}

	public ArrayList<ProductHot> getHotList() {
		return hotList;
	}

	public void setHotList(ArrayList<ProductHot> hotList) {
		this.hotList = hotList;
	}

	/**
	 * Returns the stored list itself, so edits through it change this object.
	 */
	public ArrayList<ProductInfo> getInfoList() {
		return infoList;
	}

	public void setInfoList(ArrayList<ProductInfo> infoList) {
		this.infoList = infoList;
	}

	@Override
	public String toString() {
		return "ShopProductInfo [advertiseList=" + advertiseList + ", careList="
				+ careList + ", hotList=" + hotList + ", infoList=" + infoList
				+ "]";
	}

}
