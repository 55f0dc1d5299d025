/*
 * Base entity; its empty setAttributeWithJson is overridden to parse server JSON.
 */
package com.fq.fangtai.entity;

import com.fq.lib.json.JSONObject;

public class FangTaiEntity {

	 /** 
	  *接受服务端返回的原始对象数据并解析更新到属性中 
	  *@param obj 服务端返回的原始数据
	  */
	public void setAttributeWithJson(JSONObject obj) {
		
	}
	                  
}
