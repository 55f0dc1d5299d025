package com.fq.android.fangtai.view.recipe.normal.activity

import android.support.v7.widget.RecyclerView
import com.fq.android.fangtai.R
import com.fq.android.fangtai.listener.FotileRequestCallBack
import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation

/**
 * Finishes an upload for a SecondImageAction: on success the reply's download_url is written to
 * images[1] and adapter item 1 is refreshed. A failure only runs the base handler and changes no
 * status field or item.
 */
internal class SecondImageUploadCallback(private val action: SecondImageAction) : FotileRequestCallBack() {
    override fun onError(code: Int, responseInfo: String?) {
        super.onError(code, responseInfo)
    }

    override fun onResponse(code: Int, responseInfo: String?) {
        val response = NBSJSONObjectInstrumentation.init(responseInfo)
        val imagePath = response.getString("download_url")
        // images must already hold at least two entries for this write to succeed.
        action.activity.recipesBean!!.images[1] = (imagePath)
        action.activity.findViewById<RecyclerView>(R.id.rcy_recipe).post { action.activity.adapter!!.notifyItemChanged(1) }
    }
}
