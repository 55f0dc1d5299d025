/*
 * Wraps a JSON response: a nullable list of DataItem as data, plus errorMessage and a numeric
 * status defaulting to 0.
 */
package com.fq.android.fangtai.view.personal.message.bean

import com.google.gson.annotations.SerializedName

data class PraiseMessageBean(
        @SerializedName("data")
        val data: List<DataItem>?,
        @SerializedName("errorMessage")
        val errorMessage: String = "",
        @SerializedName("status")
        val status: Int = 0
)
