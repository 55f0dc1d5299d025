/*
 * Gson model holding two counts, redNum and unredNum, both defaulting to zero.
 */
package com.fq.android.fangtai.data

import com.google.gson.annotations.SerializedName

data class UserLikeRemindNum(
    @SerializedName("redNum")
    val redNum: Int = 0,
    @SerializedName("unredNum")
    val unredNum: Int = 0
)
