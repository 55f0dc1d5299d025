/*
 * Gson mapping of a draft record with the same keys as DataItem, except that content is parsed
 * into a RecipesBean object.
 */
package com.fq.android.fangtai.view.recipe.normal.bean

import com.fq.android.fangtai.data.recipes.RecipesBean
import com.google.gson.annotations.SerializedName

/**
 * Content is non-null in Kotlin, so code reading it assumes the JSON supplied it.
 */
data class DraftBean(

        @field:SerializedName("modifyTime")
        val modifyTime: Long = 0,

        @field:SerializedName("id")
        val id: Int = 0,

        @field:SerializedName("userId")
        val userId: Int = 0,

        @field:SerializedName("content")
        val content: RecipesBean,

        @field:SerializedName("status")
        val status: Int = 0
)
