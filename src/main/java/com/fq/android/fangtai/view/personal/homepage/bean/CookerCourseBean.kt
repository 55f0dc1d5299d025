package com.fq.android.fangtai.view.personal.homepage.bean

import com.google.gson.annotations.SerializedName

/**
 * data may be null; check it.
 */
data class CookerCourseBean  (
		@field: SerializedName("data")
		val data: List<DataItem>?,
		@field: SerializedName("errorMessage")
		val errorMessage: String = "",
		@field: SerializedName("status")
		val status: Int = 0
)
