/*
 * Mutable Gson-mapped tab label paired with a checked flag, both defaulted.
 */
package com.fq.android.fangtai.view.recipe.normal.bean

import com.google.gson.annotations.SerializedName

data class TabListBean(
        @SerializedName("tab") var tab: String = "",
        @SerializedName("check") var check: Boolean = false
)
