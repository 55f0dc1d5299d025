/*
 * Holds a push payload's refId, type and url, read through Gson; RouterUtils chooses a screen from
 * type.
 */
package com.fq.android.fangtai.receiver

import com.google.gson.annotations.SerializedName

data class JPushMessageBean(
    @SerializedName("refId")
    val refId: String = "",
    @SerializedName("type")
    val type: String = "",
    @SerializedName("url")
    val url: String = ""
)
