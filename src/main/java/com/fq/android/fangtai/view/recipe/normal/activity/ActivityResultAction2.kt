/*
 * Handles one of several images picked together for consecutive cooking steps, placing each path
 * at index plus the path's position in photoList. The step first gets the local path. The upload
 * callback later stores the returned download URL and sets type 0, or sets type 2 on failure, and
 * each change refreshes adapter item 4.
 */
package com.fq.android.fangtai.view.recipe.normal.activity

import android.support.v7.widget.RecyclerView
import com.fq.android.fangtai.R
import com.fq.android.fangtai.http.CoreHttpApi
import com.fq.android.fangtai.listener.FotileRequestCallBack
import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation
import rx.functions.Action1

internal class ActivityResultAction2(private val activity: RecipeUpLoadActivity, private val index: Int, private val photoList: ArrayList<String>) : Action1<String> {

    override fun call(path: String) {
        activity.recipesBean!!.isChange = true
        // Example: with index 2 and photoList [a, b, c], path b targets cooking_steps[3]. A
        // duplicate path resolves to its first occurrence, so every copy writes that same step.
        activity.recipesBean!!.cooking_steps[index + photoList.indexOf(path)].images = ArrayList(listOf(path))
        activity.findViewById<RecyclerView>(R.id.rcy_recipe).post { activity.adapter!!.notifyItemChanged(4) }
        CoreHttpApi.uploadImageRGB565(path, null, "jpeg", object : FotileRequestCallBack() {
            override fun onError(code: Int, responseInfo: String?) {
                super.onError(code, responseInfo)
                activity.recipesBean!!.cooking_steps[index + photoList.indexOf(path)].type = 2
                activity.findViewById<RecyclerView>(R.id.rcy_recipe).post { activity.adapter!!.notifyItemChanged(4) }
            }

            override fun onResponse(code: Int, responseInfo: String?) {
                val response = NBSJSONObjectInstrumentation.init(responseInfo)
                val imagePath = response.getString("download_url")
                try {
                    // The position is recomputed from photoList. If that step or its image list no
                    // longer reaches it, the IndexOutOfBoundsException is caught and the reply is
                    // dropped.
                    activity.recipesBean!!.cooking_steps[index + photoList.indexOf(path)].images[0] = imagePath
                    activity.recipesBean!!.cooking_steps[index + photoList.indexOf(path)].type = 0
                    activity.findViewById<RecyclerView>(R.id.rcy_recipe).post { activity.adapter!!.notifyItemChanged(4) }
                } catch (e: IndexOutOfBoundsException) {
                }
            }
        })
    }
}
