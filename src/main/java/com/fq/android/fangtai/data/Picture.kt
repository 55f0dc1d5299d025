/*
 * Gson maps each SerializedName key onto a picture record's fields; keys absent from the JSON keep
 * the empty-string or zero defaults.
 */
package com.fq.android.fangtai.data

import com.google.gson.annotations.SerializedName

data class Picture(
    @SerializedName("path")
    val path: String = "",
    @SerializedName("modifyby")
    val modifyby: String = "",
    @SerializedName("createby")
    val createby: String = "",
    @SerializedName("id")
    val id: Int = 0,
    @SerializedName("modifyat")
    val modifyat: Long = 0,
    @SerializedName("createat")
    val createat: Long = 0
)
