/*
 * Gson mapping of one cooking step: its nullable image list, reminder, description and index.
 */
package com.fq.android.fangtai.view.recipe.normal.bean

import com.google.gson.annotations.SerializedName

data class CookingStepsItem(

	@field:SerializedName("images")
	val images: List<String>?,

	@field:SerializedName("reminder")
	val reminder: String = "",

	@field:SerializedName("description")
	val description: String = "",

	@field:SerializedName("index")
	val index: Int = 0
)
