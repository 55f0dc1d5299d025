/*
 * Combines top-level redNum and unredNum counts with nested MessageNum, UserLikeRemindNum and
 * CommentRemindNum objects; the three nested fields are non-null and have no defaults.
 */
package com.fq.android.fangtai.data

import com.google.gson.annotations.SerializedName

data class MainMessageInfo
(
    @SerializedName("redNum") val redNum: Int=0,
    @SerializedName("unredNum")  val unredNum: Int=0,
    @SerializedName("messageNum")  val messageNum: MessageNum,
    @SerializedName("userLikeRemindNum") val userLikeRemindNum:UserLikeRemindNum,
    @SerializedName("commentRemindNum") val commentRemindNum:CommentRemindNum
)
