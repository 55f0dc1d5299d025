/*
 * Response envelope with a status code, an error message and a nullable list of DataItem entries.
 */
package com.fq.android.fangtai.view.personal.homepage.bean.cookroom

import com.google.gson.annotations.SerializedName

data class CookRoomBean(
        @SerializedName("data")
        val data: List<DataItem>?,
        @SerializedName("errorMessage")
        val errorMessage: String="",
        @SerializedName("status")
        val status: Int=0
)
