/*
 * Validates a recipe in a fixed order of checks, returning false at the first failure and true
 * only when all pass.
 */
package com.fq.android.fangtai.utils

import com.fq.android.fangtai.data.recipes.RecipesBean

object RecipeUtils {
    /**
     * 检查食谱信息是否填写完整
     */
    fun checkRecipe(recipesBean: RecipesBean): Boolean {
        if (recipesBean.name.trim().isEmpty()) {
            return false
        }

        if (recipesBean.images.isEmpty()) {
            return false
        }
        // At least one main ingredient is required, and every one needs a non-blank name and unit.
        if (recipesBean.major_ingredients.isNotEmpty()) {
            for (i in recipesBean.major_ingredients) {
                if (i.unit.trim().isEmpty() || i.name.trim().isEmpty()) {
                    return false
                }
            }
        } else {
            return false
        }
        if (recipesBean.cooking_steps.isEmpty()) {
            return false
        }

        // Requires three or more steps; a two-step recipe fails here.
        if (recipesBean.cooking_steps.size < 3) {
            return false
        }

        // Each step's first image must start with http, so a step whose first image is a local
        // path fails.
        for (i in recipesBean.cooking_steps) {
            if (i.description.trim().isEmpty() || i.images.isEmpty() || !i.images[0].startsWith("http")) {
                return false
            }
        }

        for (i in recipesBean.cooking_steps) {
            if (i.description.trim().isEmpty() || i.images.size == 0) {
                return false
            }
        }

        // The comparison is with an exact empty string, so a whitespace-only time or difficulty
        // passes.
        if (recipesBean.properties.cooking_time == "") {
            return false
        }
        if (recipesBean.properties.difficulty == "") {
            return false
        }
        if (recipesBean.fit_number == 0) {
            return false
        }
        return true
    }

}
