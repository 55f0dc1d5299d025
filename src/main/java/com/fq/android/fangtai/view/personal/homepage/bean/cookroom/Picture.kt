/*
 * Gson-mapped data class holding one picture record: its path, creator and modifier, id, and
 * creation and modification timestamps.
 */
package com.fq.android.fangtai.view.personal.homepage.bean.cookroom

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin also generates a no-argument constructor, which Gson
 * uses, leaving absent JSON keys at these defaults.
 */
data class Picture(
        @SerializedName("path") val path: String = "",
        @SerializedName("modifyby") val modifyby: String = "",
        @SerializedName("createby") val createby: String = "",
        @SerializedName("id") val id: Int = 0,
        @SerializedName("modifyat") val modifyat: Long = 0,
        @SerializedName("createat") val createat: Long = 0
)
