/*
 * Holds a count, an amount string and two lists of CartCourse and CartProduct entries.
 * setAttributeWithJson reads only count and amount. Both lists stay null until their setters are
 * given lists.
 */
package com.fq.fangtai.entity;

import com.fq.lib.json.JSONObject;
import com.google.j2objc.annotations.ObjectiveCName;

import java.io.Serializable;
import java.util.ArrayList;

@ObjectiveCName("ShopInfo")
public class ShopInfo extends FangTaiEntity implements Serializable {
	private int count;
	private String amount;
	private ArrayList<CartCourse> cartCourseList;
	private ArrayList<CartProduct> cartProductList;

	@Override
	public void setAttributeWithJson(JSONObject jo) {
		count = jo.optInt("count");
		// amount is kept as a string, so any arithmetic on it needs an explicit parse first.
		amount = jo.optString("amount");
	}

	public int getCount() {
		return count;
	}

	public void setCount(int count) {
		this.count = count;
	}

	public String getAmount() {
		return amount;
	}

	public void setAmount(String amount) {
		this.amount = amount;
	}

	/**
	 * Returns the stored list, not a copy, or null if setCartCourseList has not run.
	 * getCartProductList behaves the same way.
	 */
	public ArrayList<CartCourse> getCartCourseList() {
		return cartCourseList;
	}

	public void setCartCourseList(ArrayList<CartCourse> cartCourseList) {
		this.cartCourseList = cartCourseList;
	}

	public ArrayList<CartProduct> getCartProductList() {
		return cartProductList;
	}

	public void setCartProductList(ArrayList<CartProduct> cartProductList) {
		this.cartProductList = cartProductList;
	}

	@Override
	public String toString() {
		return "ShopInfo [count=" + count + ", amount=" + amount
				+ ", cartCourseList=" + cartCourseList + ", cartProductList="
				+ cartProductList + "]";
	}

}
