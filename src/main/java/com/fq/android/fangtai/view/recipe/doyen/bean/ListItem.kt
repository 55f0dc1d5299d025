/*
 * One recipe row parsed by Gson, whose text, image, count and videoLong fields the adapter
 * displays.
 */
package com.fq.android.fangtai.view.recipe.doyen.bean

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin generates a no-arg constructor and fields missing from
 * the JSON keep their defaults, though an explicit JSON null can still reach the String fields. id
 * and Id map to the separate keys "id" and "_id".
 */
data class ListItem(@SerializedName("image") val image: String = "",
                    @SerializedName("pageviews") val pageviews: Int = 0,
                    @SerializedName("userImage") val userImage: String = "",
                    @SerializedName("videoLong") val videoLong: String = "",
                    @SerializedName("name") val name: String = "",
                    @SerializedName("id") val id: Int = 0,
                    @SerializedName("_id") val Id: String = "",
                    @SerializedName("video") val video: String = "",
                    @SerializedName("userName") val userName: String = "",
                    @SerializedName("userId") val userId: Int = 0,
                    @SerializedName("userUrl") val userUrl: String = "",
                    @SerializedName("url") val url: String = "",
                    @SerializedName("collect_count") val collect_count: Int = 0
)
