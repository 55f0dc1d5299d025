/*
 * Handles a replacement image for the cooking step at a fixed index. The step's image list is
 * reset to the local path, the list is refreshed, and the file is uploaded. On success the
 * callback stores the returned download URL and sets type 0; on failure it sets type 2. Each
 * change refreshes adapter item 4.
 */
package com.fq.android.fangtai.view.recipe.normal.activity

import android.support.v7.widget.RecyclerView
import com.fq.android.fangtai.R
import com.fq.android.fangtai.http.CoreHttpApi
import com.fq.android.fangtai.listener.FotileRequestCallBack
import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation
import rx.functions.Action1

internal class ActivityResultAction7(private val activity: RecipeUpLoadActivity, private val index: Int) : Action1<String> {

    override fun call(path: String) {
        activity.recipesBean!!.isChange = true
        // A fresh one-element list drops any earlier images of the step, so images[0] is the slot
        // the callback later overwrites.
        activity.recipesBean!!.cooking_steps[index].images = ArrayList(listOf(path))
        activity.findViewById<RecyclerView>(R.id.rcy_recipe).post { activity.adapter!!.notifyItemChanged(4) }
        CoreHttpApi.uploadImageRGB565(path, null, "jpeg", object : FotileRequestCallBack() {
            override fun onError(code: Int, responseInfo: String?) {
                super.onError(code, responseInfo)
                activity.recipesBean!!.cooking_steps[index].type = 2
                activity.findViewById<RecyclerView>(R.id.rcy_recipe).post { activity.adapter!!.notifyItemChanged(4) }
            }

            override fun onResponse(code: Int, responseInfo: String?) {
                val response = NBSJSONObjectInstrumentation.init(responseInfo)
                val imagePath = response.getString("download_url")
                try {
                    // If the step at index is gone by the time the reply arrives, the exception is
                    // caught and nothing is updated.
                    activity.recipesBean!!.cooking_steps[index].images[0] = imagePath
                    activity.recipesBean!!.cooking_steps[index].type = 0
                    activity.findViewById<RecyclerView>(R.id.rcy_recipe).post { activity.adapter!!.notifyItemChanged(4) }
                } catch (e: IndexOutOfBoundsException) {
                }
            }
        })
    }
}
