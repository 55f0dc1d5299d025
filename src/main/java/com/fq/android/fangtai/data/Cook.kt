/*
 * Immutable Gson-mapped record of one cook entry. It holds text fields, integer counters,
 * Long-valued time fields and a nested Picture. Each property is bound by @SerializedName to the
 * JSON key of the same name.
 */
package com.fq.android.fangtai.data

import com.google.gson.annotations.SerializedName

/**
 * Every property except picture has a default of an empty string or zero, so Kotlin code that
 * constructs a Cook directly must always pass a Picture.
 */
data class Cook(
    @SerializedName("modifyby") val modifyby: String="",
    @SerializedName("followCount") val followCount: Int=0,
    @SerializedName("birthdate") val birthdate: Long=0L,
    @SerializedName("cookName") val cookName: String="",
    @SerializedName("remark") val remark: String="",
    @SerializedName("likeCount") val likeCount: Int=0,
    @SerializedName("picture") val picture: Picture ,
    @SerializedName("createat") val createat: Long=0L,
    @SerializedName("url") val url: String="",
    @SerializedName("commentCount") val commentCount: Int=0,
    @SerializedName("shareCount") val shareCount: Int=0,
    @SerializedName("createby") val createby: String="",
    @SerializedName("pictureId") val pictureId: Int=0,
    @SerializedName("topic") val topic: String="",
    @SerializedName("id") val id: Int=0,
    @SerializedName("viewCount") val viewCount: Int=0,
    @SerializedName("modifyat") val modifyat: Long=0L
)
