/*
 * Gson mapping of a recipe list response: the count field and a nullable RecipesBean list.
 */
package com.fq.android.fangtai.view.recipe.normal.bean

import com.fq.android.fangtai.data.recipes.RecipesBean
import com.google.gson.annotations.SerializedName

data class RecipeListBean(

        @field:SerializedName("count")
        val count: Int = 0,

        @field:SerializedName("list")
        val list: List<RecipesBean>?
)
