/*
 * Gson maps a JSON cooker object, with its count and videoShortCount totals, onto these properties
 * by key.
 */
package com.fq.android.fangtai.view.personal.homepage.bean

import com.google.gson.annotations.SerializedName

/**
 * All nine parameters have defaults, so absent JSON keys stay zero or empty.
 */
data class CookerBean  (
		@field: SerializedName("count")
		val count: Int = 0,
		@field: SerializedName("videoShortCount")
		val videoShortCount: Int = 0,
		@field: SerializedName("name")
		val name: String = "",
		@field: SerializedName("topic")
		val topic: String = "",
		@field: SerializedName("remark")
		val remark: String = "",
		@field: SerializedName("id")
		val id: Int = 0,
		@field: SerializedName("picture")
		val picture: String = "",
		@field: SerializedName("createat")
		val createat: Long = 0,
		@field: SerializedName("url")
		val url: String = ""


)
