/*
 * Holds one comment record that Gson parses from JSON, using each @field:SerializedName to place
 * the JSON key on the backing field. A record can nest its parent comment as another DataItem, and
 * it carries UserInfomation for its own author and for the parent's author.
 */
package com.fq.android.fangtai.view.personal.comment.bean

import com.google.gson.annotations.SerializedName

/**
 * Three parameters have no default, so the class has no no-arg constructor and Gson builds it
 * without running one; keys absent from the JSON then stay null, 0 or false, not the Kotlin
 * defaults. Only isChecked and manage are var, and because the data-class equals covers them,
 * changing either changes equality.
 */
data class DataItem(
	@field:SerializedName("modifyby")
	val modifyby: String = "",

	@field:SerializedName("isLike")
	val isLike: Int = 0,

	@field:SerializedName("rootId")
	val rootId: Int = 0,

	@field:SerializedName("pageSize")
	val pageSize: Int = 0,

	@field:SerializedName("likeCount")
	val likeCount: Int = 0,

	@field:SerializedName("best")
	val best: Int = 0,

	@field:SerializedName("type")
	val type: Int = 0,

	@field:SerializedName("title")
	val title: String = "",

	@field:SerializedName("content")
	val content: String = "",

	@field:SerializedName("createby")
	val createby: String = "",

	@field:SerializedName("otstatus")
	val otstatus: Int = 0,

	@field:SerializedName("parentComment")
	val parentComment: DataItem,

	@field:SerializedName("commentType")
	val commentType: String = "",

	@field:SerializedName("userInfomation")
	val userInfomation: UserInfomation,

	@field:SerializedName("rank")
	val rank: Int = 0,

	@field:SerializedName("parentUserInfomation")
	val parentUserInfomation: UserInfomation,

	@field:SerializedName("id")
	val id: Int = 0,

	@field:SerializedName("userId")
	val userId: Int = 0,

	@field:SerializedName("createat")
	val createat: Long = 0,

	@field:SerializedName("parentId")
	val parentId: Int = 0,

	@field:SerializedName("url")
	val url: String = "",

	@field:SerializedName("commentCount")
	val commentCount: Int = 0,

	@field:SerializedName("refId")
	val refId: Int = 0,

	@field:SerializedName("modifyat")
	val modifyat: Long = 0,

	@field:SerializedName("status")
	val status: String = "",
	@field:SerializedName("isChecked")
	var isChecked:Boolean=false,
	@SerializedName("manage")
	var manage:Boolean=false
)
