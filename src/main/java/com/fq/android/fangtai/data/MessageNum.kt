/*
 * Same shape as CommentRemindNum: redNum and unredNum integers, each defaulting to zero.
 */
package com.fq.android.fangtai.data

import com.google.gson.annotations.SerializedName

data class MessageNum(
    @SerializedName("redNum") val redNum: Int=0,
    @SerializedName("unredNum") val unredNum: Int=0
)
