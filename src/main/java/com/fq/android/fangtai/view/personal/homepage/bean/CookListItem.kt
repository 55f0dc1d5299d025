/*
 * Holds one entry of the cookList array in DataItem, which Gson fills from JSON by key.
 */
package com.fq.android.fangtai.view.personal.homepage.bean

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin emits a no-arg constructor and absent keys keep their
 * defaults.
 */
data class CookListItem  (
		@field: SerializedName("birthdate")
		val birthdate: Long = 0,
		@field: SerializedName("count")
		val count: Int = 0,
		@field: SerializedName("name")
		val name: String = "",
		@field: SerializedName("id")
		val id: Int = 0,
		@field: SerializedName("picture")
		val picture: String = "",
		@field: SerializedName("createat")
		val createat: Long = 0,
		@field: SerializedName("url")
		val url: String = ""

)
