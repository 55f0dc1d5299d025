/*
 * Takes one picked image path for the recipe upload screen, stores it in the recipe bean, uploads
 * the file, and lets the upload callback replace the local path with the returned download URL or
 * mark the image failed. The activity's type picks the target: 1 writes the cover slot images[0],
 * and 2 appends a new cooking step. The status field runs 1 while uploading, 0 after success and 2
 * after failure. Each status change is followed by a refresh of adapter item 0 for the cover or
 * item 4 for steps.
 */
package com.fq.android.fangtai.view.recipe.normal.activity

import android.support.v7.widget.RecyclerView
import com.fq.android.fangtai.R
import com.fq.android.fangtai.data.recipes.CookingStep
import com.fq.android.fangtai.http.CoreHttpApi
import com.fq.android.fangtai.listener.FotileRequestCallBack
import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation
import rx.functions.Action1

internal class ActivityResultAction(private val activity: RecipeUpLoadActivity) : Action1<String> {

    override fun call(path: String) {
        // Stays -1 unless type is 2; the callbacks read it only in their type 2 branch, where it
        // holds the new step's position.
        var index = -1
        when (activity.type) {
            1 -> {
                // An absent or empty list is replaced by a new one-element list; otherwise only
                // the first entry is overwritten, so an earlier cover path is replaced rather than
                // kept.
                if (activity.recipesBean!!.images == null || activity.recipesBean!!.images!!.isEmpty() || activity.recipesBean!!.images!!.size == 0) {
                    activity.recipesBean!!.images = mutableListOf(path)
                } else {
                    activity.recipesBean!!.images!![0] = path
                }
                activity.recipesBean!!.imageType = 1
                activity.recipesBean!!.isChange = true
                activity.findViewById<RecyclerView>(R.id.rcy_recipe).post { activity.adapter!!.notifyItemChanged(0) }
            }
            2 -> {
                if (activity.recipesBean!!.cooking_steps == null) {
                    activity.recipesBean!!.cooking_steps = ArrayList()
                }
                // Read before the add, so it is the new step's position: with 3 existing steps,
                // index is 3 and the step lands at cooking_steps[3].
                index = activity.recipesBean!!.cooking_steps.size
                val cookingStep = CookingStep()
                cookingStep.images = ArrayList(listOf(path))
                cookingStep.type = 1
                activity.recipesBean!!.cooking_steps.add(cookingStep)
                activity.recipesBean!!.isChange = true
                activity.findViewById<RecyclerView>(R.id.rcy_recipe).post { activity.adapter!!.notifyItemChanged(4) }
            }
        }
        // The callbacks use the type read here, so a type change during the upload does not
        // switch the branch taken.
        val type = activity.type
        // The local state is set before the request starts, so the list already shows the pending
        // image while the upload runs.
        CoreHttpApi.uploadImageRGB565(path, null, "jpeg", object : FotileRequestCallBack() {
            override fun onError(code: Int, responseInfo: String?) {
                super.onError(code, responseInfo)
                when (type) {
                    1 -> {
                        activity.recipesBean!!.imageType = 2
                        activity.adapter!!.notifyItemChanged(0)
                    }
                    2 -> {
                        // index was fixed in call(), so this assumes no steps were inserted or
                        // removed before it while the upload ran.
                        activity.recipesBean!!.cooking_steps[index].type = 2
                        activity.findViewById<RecyclerView>(R.id.rcy_recipe).post { activity.adapter!!.notifyItemChanged(4) }
                    }
                }
            }

            override fun onResponse(code: Int, responseInfo: String?) {
                val response = NBSJSONObjectInstrumentation.init(responseInfo)
                // The reply is parsed as JSON, and its download_url value replaces the local path
                // in the same slot.
                val imagePath = response.getString("download_url")
                when (type) {
                    1 -> {
                        activity.recipesBean!!.images!![0] = imagePath
                        activity.recipesBean!!.imageType = 0
                        activity.findViewById<RecyclerView>(R.id.rcy_recipe).post { activity.adapter!!.notifyItemChanged(0) }
                    }
                    2 -> {
                        activity.recipesBean!!.cooking_steps[index].type = 0
                        activity.recipesBean!!.cooking_steps[index].images[0] = imagePath
                        activity.findViewById<RecyclerView>(R.id.rcy_recipe).post { activity.adapter!!.notifyItemChanged(4) }
                    }
                }
            }
        })
    }
}
