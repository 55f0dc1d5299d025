/*
 * Gson response wrapper pairing a Data payload with an error message and status.
 */
package com.fq.android.fangtai.data

import com.google.gson.annotations.SerializedName

data class SearchKitchBean(
    @SerializedName("data")
    val data: Data,
    @SerializedName("errorMessage")
    val errorMessage: String = "",
    @SerializedName("status")
    val status: Int = 0
)
