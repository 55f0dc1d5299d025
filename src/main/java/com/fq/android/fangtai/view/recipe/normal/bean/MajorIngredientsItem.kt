/*
 * Gson mapping of one ingredient entry, holding its name and unit text.
 */
package com.fq.android.fangtai.view.recipe.normal.bean

import com.google.gson.annotations.SerializedName

data class MajorIngredientsItem(

        @field:SerializedName("unit")
        val unit: String = "",

        @field:SerializedName("name")
        val name: String = ""
)
