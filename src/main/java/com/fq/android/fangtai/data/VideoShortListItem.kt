/*
 * Holds one item of a short-video list as Gson reads it from JSON, with each property bound to the
 * same-named key by SerializedName and nested Cook and Picture objects.
 */
package com.fq.android.fangtai.data

import com.google.gson.annotations.SerializedName

/**
 * Every property except cook and picture has a default, so Kotlin callers must pass those two. As
 * a data class it gets equals, hashCode, copy and componentN built from all its properties.
 */
data class VideoShortListItem(
	@SerializedName("modifyby")
	val modifyby: String = "",
	@SerializedName("cookId")
	val cookId: Int = 0,
	@SerializedName("otremark")
	val otremark: String = "",
	@SerializedName("cook")
	val cook: Cook,
	@SerializedName("remark")
	val remark: String = "",
	@SerializedName("title")
	val title: String = "",
	@SerializedName("type")
	val type: Int = 0,
	@SerializedName("createat")
	val createat: Long = 0,
	@SerializedName("content")
	val content: String = "",
	@SerializedName("url")
	val url: String = "",
	@SerializedName("picture")
	val picture: Picture,
	@SerializedName("ottime")
	val ottime: Long = 0,
	@SerializedName("createby")
	val createby: String = "",
	@SerializedName("pictureId")
	val pictureId: Int = 0,
	@SerializedName("otstatus")
	val otstatus: Int = 0,
	@SerializedName("rank")
	val rank: Int = 0,
	@SerializedName("pageUrl")
	val pageUrl: String = "",
	@SerializedName("id")
	val id: Int = 0,
	@SerializedName("viewCount")
	val viewCount: Int = 0,
	@SerializedName("time")
	val time: String = "",
	@SerializedName("recommends")
	val recommends: String = "",
	@SerializedName("modifyat")
	val modifyat: Long = 0,
	@SerializedName("fileId")
	val fileId: Int = 0
)
