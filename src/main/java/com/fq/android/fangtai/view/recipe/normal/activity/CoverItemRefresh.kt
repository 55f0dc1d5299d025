package com.fq.android.fangtai.view.recipe.normal.activity

/**
 * When run, refreshes adapter item 0 of the activity held by the given CoverImageAction.
 */
internal class CoverItemRefresh(private val action: CoverImageAction) : Runnable {
    override fun run() {
        action.activity.adapter!!.notifyItemChanged(0)
    }
}
