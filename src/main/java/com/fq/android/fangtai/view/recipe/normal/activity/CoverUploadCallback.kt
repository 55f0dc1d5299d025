/*
 * Finishes a cover image upload started for a CoverImageAction. On success the reply's
 * download_url replaces images[0] and imageType becomes 0. On failure imageType becomes 2 and the
 * local path is kept. Either way adapter item 0 is refreshed through a post to the list view.
 */
package com.fq.android.fangtai.view.recipe.normal.activity

import android.support.v7.widget.RecyclerView
import com.fq.android.fangtai.R
import com.fq.android.fangtai.listener.FotileRequestCallBack
import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation

internal class CoverUploadCallback(private val action: CoverImageAction) : FotileRequestCallBack() {
    override fun onError(code: Int, responseInfo: String?) {
        super.onError(code, responseInfo)

        action.activity.recipesBean!!.imageType = 2
        action.activity.findViewById<RecyclerView>(R.id.rcy_recipe).post { action.activity.adapter!!.notifyItemChanged(0) }
    }

    override fun onResponse(code: Int, responseInfo: String?) {
        val response = NBSJSONObjectInstrumentation.init(responseInfo)
        val imagePath = response.getString("download_url")
        // images must already hold at least one entry, since slot 0 is overwritten, not appended.
        action.activity.recipesBean!!.images[0] = (imagePath)
        action.activity.recipesBean!!.imageType = 0
        action.activity.findViewById<RecyclerView>(R.id.rcy_recipe).post { action.activity.adapter!!.notifyItemChanged(0) }
    }
}
