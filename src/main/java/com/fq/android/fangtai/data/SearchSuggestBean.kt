/*
 * Gson response whose data is a nullable list of strings, plus an error message and status.
 */
package com.fq.android.fangtai.data

import com.google.gson.annotations.SerializedName

data class SearchSuggestBean(
    @SerializedName("data")
    val data: List<String>?,
    @SerializedName("errorMessage")
    val errorMessage: String = "",
    @SerializedName("status")
    val status: Int = 0
)
