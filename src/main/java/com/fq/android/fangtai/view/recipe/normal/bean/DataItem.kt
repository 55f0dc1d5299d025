/*
 * Gson mapping of a draft record whose content stays a raw string, unlike DraftBean, which parses
 * the same key.
 */
package com.fq.android.fangtai.view.recipe.normal.bean

import com.google.gson.annotations.SerializedName

data class DataItem(

	@field:SerializedName("modifyTime")
	val modifyTime: Long = 0,

	@field:SerializedName("id")
	val id: Int = 0,

	@field:SerializedName("userId")
	val userId: Int = 0,

	@field:SerializedName("content")
	val content: String = "",

	@field:SerializedName("status")
	val status: Int = 0
)
