/*
 * Reads a single scroll flag from JSON; a missing key leaves it false.
 */
package com.fq.android.fangtai.view.personal.homepage.bean

import com.google.gson.annotations.SerializedName

data class HomeScrollowBean  (
		@field: SerializedName("scroll")
		val scroll: Boolean = false


)
