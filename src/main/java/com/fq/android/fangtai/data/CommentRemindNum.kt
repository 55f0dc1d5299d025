/*
 * Gson-mapped pair of integer counts, redNum and unredNum, each defaulting to zero.
 */
package com.fq.android.fangtai.data

import com.google.gson.annotations.SerializedName

data class CommentRemindNum(
    @SerializedName("redNum") val redNum: Int=0,
    @SerializedName("unredNum") val unredNum: Int=0
)
