/*
 * Gson-mapped holder for the nullable list of tab labels under "tab".
 */
package com.fq.android.fangtai.view.recipe.normal.bean

import com.google.gson.annotations.SerializedName

data class TabBean(
        @SerializedName("tab") val tab: List<String>?
)
