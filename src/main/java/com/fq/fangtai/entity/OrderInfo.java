/*
 * Holds one course order as the server reports it: who ordered, which course, how many places, the
 * fees, the payment state and the venue details. setAttributeWithJson copies each field from a
 * JSON object whose key names often differ from the field names, so the mapping lines below are
 * the place to check when a value comes out empty. Fees stay as the strings the server sends.
 * @ObjectiveCName gives the translated class the name CourseOrder, which differs from the Java
 * name.
 */
package com.fq.fangtai.entity;

import com.fq.lib.json.JSONObject;
import com.google.j2objc.annotations.ObjectiveCName;

import java.io.Serializable;

/** 
 * 订单实体类
 */
@ObjectiveCName("CourseOrder")
public class OrderInfo extends FangTaiEntity implements Serializable {
 
	/**客户ID*/
	private int clientId;
	
	/** 订单号码 */
	private String orderno;
	
	/** 课程ID */
	private int courseId;
	
	/** 课程名称 */
	private String name;
	
	/** 课程封面照片 */
	private String photoUrl;
	
	/** 要支付的总共费用 */
	private String totalFee ;
	
	/** 课程费用 */
	private String fee ;
	
	/** 报名人数（商品数量）*/
	private int enrolmentNum ;
	
	/** 付款状态 */
	private int paystate ;
	
	/** 付款状态描述 */
	private String paydesc;
	
	/** 院方名称 */
	private String siteName;
	
	/** 此院方地址 */
	private String siteaddress;
	
	/** 此课程上课时间：例如2015-07-12 10:30:00 */
	private String courseTime;
	
	/** 订单创建时间 */
	private String createTime;
	
	/** 订单付款成功时间 */
	private String payTime;
	
	/** 院方电话 */
	private String phone;
	
	/** 剩余点数 */
	private int point;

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

	@Override
	public String toString() {
		// Prints every field, including point at the end.
		return "OrderInfo [clientId=" + clientId + ", orderno=" + orderno + ", courseId=" + courseId + ", name=" + name + ", photoUrl=" + photoUrl + ", totalFee=" + totalFee
				+ ", fee=" + fee + ", enrolmentNum=" + enrolmentNum + ", paystate=" + paystate + ", paydesc=" + paydesc + ", siteName=" + siteName + ", siteaddress=" + siteaddress + ", courseTime="
				+ courseTime + ", createTime=" + createTime + ", payTime=" + payTime + ", phone=" + phone + ", point="+point+"]";
	}
	
	@Override
	public void setAttributeWithJson(JSONObject obj) {
		
		// Each call overwrites all fields from the JSON object; a missing key writes the opt
		// accessor's fallback rather than keeping the old value.
		clientId = obj.optInt("clientId");
		courseId = obj.optInt("courseId");
		orderno = obj.optString("orderno");
		name = obj.optString("name");
		// The cover URL is read from "photo", as in CourseDetail.
		photoUrl = obj.optString("photo");
		// totalFee and fee stay as strings, so any arithmetic on them needs parsing; this class
		// does not check totalFee against fee and enrolmentNum.
		totalFee = obj.optString("totalFee");
		fee = obj.optString("fee");
		// enrolment_num, pay_state and pay_desc are snake-case keys, unlike the camel-case
		// "clientId", "courseId" and "totalFee" nearby.
		enrolmentNum = obj.optInt("enrolment_num");
		point = obj.optInt("point");
		paystate = obj.optInt("pay_state");
		paydesc = obj.optString("pay_desc");
		// The venue fields read the course-style keys "spotname" and "address", not keys named
		// after siteName and siteaddress.
		siteName = obj.optString("spotname");
		siteaddress = obj.optString("address");
		// courseTime comes from "dateTime", createTime from "ts", and payTime from "updateTs".
		courseTime = obj.optString("dateTime");
		createTime = obj.optString("ts");
		payTime = obj.optString("updateTs");
		// The venue phone is read from "hotline", the same key CourseDetail uses.
		phone = obj.optString("hotline");
	}

}
