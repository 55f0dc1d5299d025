/*
 * Gson-mapped tab entry holding one name, empty by default.
 */
package com.fq.android.fangtai.view.recipe.normal.bean

import com.google.gson.annotations.SerializedName

data class TabItem(
        @SerializedName("name") val name: String = ""
)
