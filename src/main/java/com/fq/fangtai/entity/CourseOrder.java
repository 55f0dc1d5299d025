/*
 * Holds one course order as read from a server JSON record, keeping fees and times as the strings
 * the server sent and counts and states as ints. setAttributeWithJson fills every field in one
 * pass and overwrites any earlier values. The setters let callers change single fields afterwards.
 * The getters return the stored values unchanged, so any formatting of fees or times is left to
 * the caller.
 */
package com.fq.fangtai.entity;

import com.fq.lib.json.JSONObject;
import com.google.j2objc.annotations.ObjectiveCName;

import java.io.Serializable;

@SuppressWarnings("serial")
@ObjectiveCName("CourseOrder")
public class CourseOrder extends FangTaiEntity implements Serializable {

	private int clientId;// id
	private String orderno;// 订单号
	private int courseId;
	private String name;// 名称
	private String photoUrl;// 图片
	private String totalFee;// 总价
	private String fee;// 费用
	private int point;// 积分
	private int enrolmentNum;
	/**
	 * Numeric pay state read from pay_state and stored beside the text in paydesc; no code here
	 * interprets the number.
	 */
	private int paystate;
	private String paydesc;
	private String siteName;
	private String siteaddress;
	private String courseTime;
	private String createTime;
	private String payTime;
	private String phone;

	@Override
	public void setAttributeWithJson(JSONObject jsonObject) {
		// Several JSON keys differ from the field names. photo feeds photoUrl, spotname feeds
		// siteName, address feeds siteaddress, dateTime feeds courseTime, ts feeds createTime,
		// updateTs feeds payTime and hotline feeds phone, so a server key change is handled only
		// here. A missing key leaves the opt* fallback value instead of raising an error.
		this.clientId = jsonObject.optInt("clientId");
		this.courseId = jsonObject.optInt("courseId");
		this.orderno = jsonObject.optString("orderno");
		this.name = jsonObject.optString("name");
		this.photoUrl = jsonObject.optString("photo");
		// Fees stay strings. Nothing here parses or adds them, so totalFee is not derived from fee
		// and the two can disagree only as the server sent them.
		this.totalFee = jsonObject.optString("totalFee");
		this.fee = jsonObject.optString("fee");
		// The snake_case keys enrolment_num, pay_state and pay_desc fill the camel-case fields
		// enrolmentNum, paystate and paydesc.
		this.enrolmentNum = jsonObject.optInt("enrolment_num");
		this.point = jsonObject.optInt("point");
		this.paystate = jsonObject.optInt("pay_state");
		this.paydesc = jsonObject.optString("pay_desc");
		this.siteName = jsonObject.optString("spotname");
		this.siteaddress = jsonObject.optString("address");
		this.courseTime = jsonObject.optString("dateTime");
		this.createTime = jsonObject.optString("ts");
		this.payTime = jsonObject.optString("updateTs");
		this.phone = jsonObject.optString("hotline");
	}

	public int getPoint() {
		return point;
	}

	public void setPoint(int point) {
		this.point = point;
	}

	public int getClientId() {
		return clientId;
	}

	public void setClientId(int clientId) {
		this.clientId = clientId;
	}

	public String getOrderno() {
		return orderno;
	}

	public void setOrderno(String orderno) {
		this.orderno = orderno;
	}

	public int getCourseId() {
		return courseId;
	}

	public void setCourseId(int courseId) {
		this.courseId = courseId;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getPhotoUrl() {
		return photoUrl;
	}

	public void setPhotoUrl(String photoUrl) {
		this.photoUrl = photoUrl;
	}

	public String getFee() {
		return fee;
	}

	public void setFee(String fee) {
		this.fee = fee;
	}

	public int getEnrolmentNum() {
		return enrolmentNum;
	}

	public void setEnrolmentNum(int enrolmentNum) {
		this.enrolmentNum = enrolmentNum;
	}

	public int getPaystate() {
		return paystate;
	}

	public void setPaystate(int paystate) {
		this.paystate = paystate;
	}

	public String getPaydesc() {
		return paydesc;
	}

	public void setPaydesc(String paydesc) {
		this.paydesc = paydesc;
	}

	public String getTotalFee() {
		return totalFee;
	}

	public void setTotalFee(String totalFee) {
		this.totalFee = totalFee;
	}

	public String getSiteName() {
		return siteName;
	}

	public void setSiteName(String siteName) {
		this.siteName = siteName;
	}

	public String getSiteaddress() {
		return siteaddress;
	}

	public void setSiteaddress(String siteaddress) {
		this.siteaddress = siteaddress;
	}

	public String getCourseTime() {
		return courseTime;
	}

	public void setCourseTime(String courseTime) {
		this.courseTime = courseTime;
	}

	public String getCreateTime() {
		return createTime;
	}

	public void setCreateTime(String createTime) {
		this.createTime = createTime;
	}

	public String getPayTime() {
		return payTime;
	}

	public void setPayTime(String payTime) {
		this.payTime = payTime;
	}

	public String getPhone() {
		return phone;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

}
