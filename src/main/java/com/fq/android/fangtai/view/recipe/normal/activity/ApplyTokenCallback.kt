/*
 * Continues an image upload once a preceding request succeeds: its reply goes to
 * SingleHTTP.updateRecipe, and then one image is uploaded. Type 0 uploads the cover in images[0];
 * any other type uploads images[0] of the cooking step at position. The nested callbacks set
 * status 0 with the download URL on success or 2 on failure, refreshing adapter item 0 for the
 * cover and item 4 for steps. If the preceding request fails, both statuses are set to 2 and
 * activity.login() is called.
 */
package com.fq.android.fangtai.view.recipe.normal.activity

import android.support.v7.widget.RecyclerView
import com.fq.android.fangtai.R
import com.fq.android.fangtai.http.CoreHttpApi
import com.fq.android.fangtai.http.SingleHTTP
import com.fq.android.fangtai.listener.FotileRequestCallBack
import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation

internal class ApplyTokenCallback(private val activity: RecipeUpLoadActivity, private val type: Int, private val position: Int) : FotileRequestCallBack() {

    override fun onResponse(code: Int, response: String?) {
        super.onResponse(code, response)
        SingleHTTP.getInstance().updateRecipe(response)
        if (type == 0) {
            // Uploads whatever images[0] holds at this moment, and a successful reply overwrites
            // that same slot with the download URL.
            CoreHttpApi.uploadImageRGB565(activity.recipesBean!!.images[0], null, "jpeg", object : FotileRequestCallBack() {
                override fun onError(code: Int, responseInfo: String?) {
                    super.onError(code, responseInfo)
                    activity.recipesBean!!.imageType = 2
                    activity.findViewById<RecyclerView>(R.id.rcy_recipe).post {
                        activity.adapter!!.notifyItemChanged(0)
                    }
                }

                override fun onResponse(code: Int, responseInfo: String?) {
                    val response = NBSJSONObjectInstrumentation.init(responseInfo)
                    val imagePath = response.getString("download_url")
                    activity.recipesBean!!.images.set(0, imagePath)
                    activity.recipesBean!!.imageType = 0
                    activity.findViewById<RecyclerView>(R.id.rcy_recipe).post {
                        activity.adapter!!.notifyItemChanged(0)
                    }
                }
            })
        } else {
            // position must index an existing step with at least one image, both now and when
            // either reply arrives.
            CoreHttpApi.uploadImageRGB565(activity.recipesBean!!.cooking_steps[position].images[0], null, "jpeg", object : FotileRequestCallBack() {
                override fun onError(code: Int, responseInfo: String?) {
                    super.onError(code, responseInfo)
                    activity.recipesBean!!.cooking_steps[position].type = 2
                    activity.findViewById<RecyclerView>(R.id.rcy_recipe).post {
                        activity.adapter!!.notifyItemChanged(4)
                    }
                }

                override fun onResponse(code: Int, responseInfo: String?) {
                    val response = NBSJSONObjectInstrumentation.init(responseInfo)
                    val imagePath = response.getString("download_url")
                    activity.recipesBean!!.cooking_steps[position].images.set(0, imagePath)
                    activity.recipesBean!!.cooking_steps[position].type = 0
                    activity.findViewById<RecyclerView>(R.id.rcy_recipe).post {
                        activity.adapter!!.notifyItemChanged(4)
                    }
                }
            })
        }
    }

    override fun onError(responseCode: Int, response: String?) {
        super.onError(responseCode, response)
        // Both the step at position and the cover are marked failed whatever the type, and both
        // adapter items are refreshed in one posted block.
        activity.recipesBean!!.cooking_steps[position].type = 2
        activity.recipesBean!!.imageType = 2
        activity.findViewById<RecyclerView>(R.id.rcy_recipe).post {
            activity.adapter!!.notifyItemChanged(4)
            activity.adapter!!.notifyItemChanged(0)
        }
        activity.login()
    }
}
