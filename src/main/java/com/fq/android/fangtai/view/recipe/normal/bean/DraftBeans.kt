/*
 * Gson mapping of a draft list response: a nullable DataItem list, errorMessage and status.
 */
package com.fq.android.fangtai.view.recipe.normal.bean

import com.google.gson.annotations.SerializedName

data class DraftBeans(

	@field:SerializedName("data")
	val data: List<DataItem>?,

	@field:SerializedName("errorMessage")
	val errorMessage: String = "",

	@field:SerializedName("status")
	val status: Int = 0
)
