package com.fq.android.fangtai.view.recipe.normal.activity

import com.fq.android.fangtai.data.recipes.CookingStep

/**
 * Sorts cooking steps by their index field, lowest first; steps with equal indexes compare as 0.
 */
class CookingStepIndexComparator2<T : CookingStep> : Comparator<T> {
    override fun compare(lhs: T, rhs: T): Int {
        return lhs.index.compareTo(rhs.index)
    }
}
