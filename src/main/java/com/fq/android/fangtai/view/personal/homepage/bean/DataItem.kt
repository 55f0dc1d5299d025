package com.fq.android.fangtai.view.personal.homepage.bean

import com.google.gson.annotations.SerializedName

/**
 * cookList has no default, so no no-arg constructor exists; the list may be null.
 */
data class DataItem  (
		@field: SerializedName("name")
		val name: String = "",
		@field: SerializedName("storeName")
		val storeName: String = "",
		@field: SerializedName("id")
		val id: Int = 0,
		@field: SerializedName("cookNames")
		val cookNames: String = "",
		@field: SerializedName("picture")
		val picture: String = "",
		@field: SerializedName("url")
		val url: String = "",
		@field: SerializedName("cookList")
		val cookList: List<CookListItem>?,
		@field: SerializedName("startTime")
		val startTime: Long = 0,
		@field: SerializedName("price")
		val price: Int = 0

)
