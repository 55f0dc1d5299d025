/*
 * Gson payload for the recipe list: a count plus a nullable item list.
 */
package com.fq.android.fangtai.view.recipe.doyen.bean

import com.google.gson.annotations.SerializedName

data class DoyenBean(@SerializedName("count") val count: Int = 0,
                     @SerializedName("list") val list: List<ListItem>?
)
