/*
 * Gson model of a comment response: a nullable item list, an error message and a status, each with
 * a declared default.
 */
package com.fq.android.fangtai.view.personal.comment.bean

import com.google.gson.annotations.SerializedName

data class CommentBean(
        @SerializedName("data")
        val data: List<DataItem>?,
        @SerializedName("errorMessage")
        val errorMessage: String = "",
        @SerializedName("status")
        val status: Int = 0
)
